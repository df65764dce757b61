package com.lv.bt.util.customeq

import android.content.Context
import com.lv.bt.callback.eq.MBandInfo
import com.quaderia.campfire.mvp.application.CampfireApplication
import com.quaderia.campfire.mvp.utils.customeq.JsonBean
import com.quaderia.campfire.mvp.utils.customeq.PreservableGroup
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.Filter
import org.json.JSONArray
import org.json.JSONObject

/**
 * The EQs saved on the phone, by unique name, kept in the app's SharedPreferences as a JSON array
 * of {name, json} where json holds the bands.
 */
object EqDataManager {

    private const val PREFS = "custom_eq"
    private const val KEY = "eq_list"

    private fun prefs() = CampfireApplication.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * In the order they were added.
     */
    fun getEqDataList(): MutableList<PreservableGroup> {
        val array = JSONArray(prefs().getString(KEY, null) ?: "[]")
        return (0 until array.length()).mapTo(ArrayList()) { i ->
            val o = array.getJSONObject(i)
            val bean = JsonBean().apply { name = o.getString("name"); json = o.getString("json") }
            PreservableGroup().apply { name = bean.name; bandInfoList = jsonToBands(bean.json) }
        }
    }

    fun getEqDataByName(name: String): List<MBandInfo>? =
        getEqDataList().find { it.name == name }?.bandInfoList

    /**
     * False when the name is taken.
     */
    fun addEqData(name: String, bands: List<MBandInfo>): Boolean {
        val list = getEqDataList()
        if (list.any { it.name == name }) return false
        list.add(PreservableGroup().apply { this.name = name; bandInfoList = bands })
        return save(list)
    }

    fun editEqData(name: String, bands: List<MBandInfo>): Boolean {
        val list = getEqDataList()
        val group = list.find { it.name == name } ?: return false
        group.bandInfoList = bands
        return save(list)
    }

    /**
     * False when from is unknown or to is taken.
     */
    fun changeEqName(from: String, to: String): Boolean {
        val list = getEqDataList()
        val group = list.find { it.name == from } ?: return false
        if (list.any { it.name == to }) return false
        group.name = to
        return save(list)
    }

    fun deleteEqByName(name: String): Boolean {
        val list = getEqDataList()
        return list.removeAll { it.name == name } && save(list)
    }

    fun clear() {
        prefs().edit().remove(KEY).commit()
    }

    /**
     * The first free name of the form "Custom N".
     */
    fun genName(): String {
        val names = getEqDataList().map { it.name }
        var i = 1
        while ("Custom $i" in names) i++
        return "Custom $i"
    }

    /**
     * Equal when both lists hold the same number of bands and each pair is equal in order
     * (MBandInfo.equals: same frequency, gain within 0.1). A null list equals nothing.
     */
    fun groupEquals(a: List<MBandInfo>?, b: List<MBandInfo>?): Boolean =
        a != null && b != null && a == b

    private fun save(list: List<PreservableGroup>): Boolean {
        val array = JSONArray()
        list.forEach { g ->
            val bean = JsonBean().apply { name = g.name; json = bandsToJson(g.bandInfoList) }
            array.put(JSONObject().put("name", bean.name).put("json", bean.json))
        }
        return prefs().edit().putString(KEY, array.toString()).commit()
    }

    private fun bandsToJson(bands: List<MBandInfo>): String {
        val array = JSONArray()
        bands.forEach {
            array.put(JSONObject().put("id", it.id).put("frequency", it.frequency).put("q", it.q)
                .put("filter", it.filter.name).put("gain", it.gain).put("editable", it.editable))
        }
        return array.toString()
    }

    private fun jsonToBands(json: String): List<MBandInfo> {
        val array = JSONArray(json)
        return (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            MBandInfo(o.getInt("id"), o.getInt("frequency"), o.getDouble("q"),
                Filter.valueOf(o.getString("filter")), o.getDouble("gain"), o.getBoolean("editable"))
        }
    }
}
