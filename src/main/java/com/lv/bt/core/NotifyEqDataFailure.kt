/*
 * Reports failure by passing false to the optional callback.
 */
package com.lv.bt.core

internal fun notifyEqDataFailure(cb: ((success: Boolean) -> Unit)?) {
    notifyEqDataResult(cb = cb, success = false)
}
