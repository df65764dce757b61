/*
 * Describes the LV01 model, which is matched by its two-byte product id; its image is the same
 * drawable MW08 uses.
 */
package com.lv.bt.util.support

import com.qualcomm.qti.gaiaclient.core.R

object LV01 : SupportableDevice {
    override fun deviceModel() = DeviceID.LV01

    override fun deviceProductId() = byteArrayOf(0x4C, 0x01)

    override fun supportProductId() = true

    override fun deviceSuffix() = "C078"

    override fun deviceImageResId() = R.drawable.icon_mw08
}
