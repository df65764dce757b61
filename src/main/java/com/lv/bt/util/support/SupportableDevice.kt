package com.lv.bt.util.support

/**
 * A headphone model the app knows: its id, 2-byte product id, name suffix and image.
 */
interface SupportableDevice {
    fun deviceModel(): DeviceID

    fun deviceProductId(): ByteArray

    /**
     * False when the model cannot be told by its product id.
     */
    fun supportProductId(): Boolean

    fun deviceSuffix(): String

    fun deviceImageResId(): Int
}
