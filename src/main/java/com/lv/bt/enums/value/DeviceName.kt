package com.lv.bt.enums.value

/**
 * The headphones' name as a setting value.
 */
class DeviceName(val name: String) : SettingValue
