package com.lv.bt.enums.value

/**
 * @Description: 设置值类型
 */
interface SettingValue {}
