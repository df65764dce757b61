/*
 * Names the headphone models the app knows; SupportableDevice.deviceModel returns one.
 */
package com.lv.bt.util.support

enum class DeviceID {
    LV01, MW08
}
