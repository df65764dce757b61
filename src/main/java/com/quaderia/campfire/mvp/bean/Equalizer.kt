/*
 * Named equalizer setting, optionally customized, with optional integer parameters.
 */
package com.quaderia.campfire.mvp.bean

class Equalizer(var name:String = "自定义",var isCustomized:Boolean = false,var parameters:List<Int>?) {
    constructor(name:String, isCustomized:Boolean) : this(name, isCustomized, null)
}
