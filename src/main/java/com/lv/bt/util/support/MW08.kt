package com.lv.bt.util.support

import com.qualcomm.qti.gaiaclient.core.R

/**
 * The fallback model; it is not matched by product id.
 */
object MW08 : SupportableDevice {
    override fun deviceModel() = DeviceID.MW08

    override fun deviceProductId() = ByteArray(0)

    override fun supportProductId() = false

    override fun deviceSuffix() = "MW08"

    override fun deviceImageResId() = R.drawable.icon_mw08
}
