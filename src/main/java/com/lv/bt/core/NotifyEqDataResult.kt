/*
 * Passes the result to the callback, and does nothing when the callback is null.
 */
package com.lv.bt.core

internal fun notifyEqDataResult(cb: ((success: Boolean) -> Unit)?, success: Boolean) {
    cb?.invoke(success)
}
