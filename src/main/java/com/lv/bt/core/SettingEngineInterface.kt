/*
 * Declares the two operations a setting engine offers: reading the current value of a setting, or
 * writing one, for a given request model. Each result comes back through the callback.
 */
package com.lv.bt.core

import android.content.Context

import com.lv.bt.callback.SettingCallback
import com.lv.bt.enums.SettingKey
import com.lv.bt.enums.value.SettingValue
import com.qualcomm.qti.gaiaclient.core.requests.gemo.RequestModel

interface SettingEngineInterface {

    fun getCurrentValue(
        context: Context,
        requestModel: RequestModel,
        getKey: SettingKey?,
        callback: SettingCallback.GotCurrentValueCallback?
    )

    fun setValueByKey(
        context: Context,
        requestModel: RequestModel,
        setKey: SettingKey,
        setValue: SettingValue?,
        callback: SettingCallback.ChangeSettingValueCallback?
    )
}
