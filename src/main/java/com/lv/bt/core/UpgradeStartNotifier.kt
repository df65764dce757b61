/*
 * Holds an optional OTACallback and reports upgrade start from run(), doing nothing when the
 * callback is null.
 */
package com.lv.bt.core

import com.lv.bt.callback.OTACallback

class UpgradeStartNotifier(private val callback: OTACallback?) {
    fun run() {
        callback?.onUpgradeStart()
    }

}
