/*
 * Mutable holder pairing a name with a list of MBandInfo entries.
 */
package com.quaderia.campfire.mvp.utils.customeq

import com.lv.bt.callback.eq.MBandInfo

class PreservableGroup(){
    var name: String = ""
    var bandInfoList: List<MBandInfo> = ArrayList()

}
