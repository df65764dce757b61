/*
 * Groups two listener contracts for device settings: one reports the outcome of changing a value,
 * and one delivers a value that was read.
 */
package com.lv.bt.callback

import com.lv.bt.enums.SettingKey
import com.lv.bt.enums.value.SettingValue

interface SettingCallback {
    interface ChangeSettingValueCallback {
        fun onSetCallback(
            key: SettingKey,
            newValue: SettingValue,
            success: Boolean
        )
    }

    interface GotCurrentValueCallback {
        fun onGotCurrentValue(key: SettingKey, value: SettingValue)
    }
}
