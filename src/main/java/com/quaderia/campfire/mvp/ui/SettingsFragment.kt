/*
 * Builds a settings list from the setting_array strings, shows it in a RecyclerView and handles
 * taps by row position. Row 0 opens HeadPhoneControlActivity, row 1 opens FirmwareUpdateActivity,
 * row 2 shows the version name and code, and row 3 opens a language picker. The code relies on the
 * order of setting_array: index 2 carries the version text and index 3 the language. Picking a
 * language updates row 3 in place, stores the choice through LocalManageUtil and posts
 * LanguageChangedEvent on the default EventBus.
 */
package com.quaderia.campfire.mvp.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaderia.base.lib.utils.AppUtil
import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.adapter.SettingItem
import com.quaderia.campfire.mvp.adapter.SettingsAdapter
import com.quaderia.campfire.mvp.base.PrinterBaseFragment
import com.quaderia.campfire.mvp.event.LanguageChangedEvent
import com.quaderia.campfire.mvp.presenter.CampfirePresenter
import com.quaderia.campfire.mvp.utils.LocalManageUtil
import com.quaderia.campfire.mvp.widgets.OptionDialog

import org.greenrobot.eventbus.EventBus

class SettingsFragment : PrinterBaseFragment<CampfirePresenter>(), SettingsAdapter.OnItemClickListener{
    private lateinit var adapter: SettingsAdapter
    /**
     * The adapter gets this same list, so changing an entry and then calling notifyItemChanged is
     * enough to redraw that row.
     */
    var settings: MutableList<SettingItem> = arrayListOf()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_settings
    }

    override fun initData() {
        initSettingsList()
        initRecycleView()
    }

    private fun initSettingsList(){
        // Only index 3 gets a value array (lang_array) and the stored language index as its
        // selection. Every other row has null for both.
        resources.getStringArray(R.array.setting_array).forEachIndexed { index, s ->
            settings.add(SettingItem(
                keyArrayId = R.array.setting_array,
                keyIndex = index,
                valueArrayId =
                if(index == 3)
                    R.array.lang_array
                else null,
                valueIndex = if (index == 3) LocalManageUtil.getSelectLanguageIndex(mContext) else null))
        }
        //版本号
        settings[2].valueText = AppUtil.getAppVersionName(mContext)
    }

    private fun initRecycleView(){
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_settings)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = SettingsAdapter(settings, mContext)
        requireView().findViewById<RecyclerView>(R.id.rv_settings).adapter = adapter
        // Set after the adapter is built, so that row taps reach onItemClick with their position.
        adapter.onItemClickListener = this
    }

    override fun onItemClick(position: Int, view: View) {
        when(position){
            0 ->{
                startAct(HeadPhoneControlActivity().javaClass)
            }
            1 -> {
                startAct(FirmwareUpdateActivity().javaClass)
            }
            2 -> {
                showMsg(AppUtil.getAppVersionName(mContext) + " - " + AppUtil.getAppVersionCode(mContext))
            }
            3 ->{
                val langArr = resources.getStringArray(R.array.lang_array)
                // One option per lang_array entry; each holds only the array id and its index, not
                // the text.
                val optionList: Array<OptionDialog.IOption> = Array(langArr.size) {index ->
                    OptionDialog.SampleTextOption(
                        arrayId = R.array.lang_array,
                        index = index
                    )
                }
                val dialog = OptionDialog<OptionDialog.IOption>()
                // The dialog reports the picked index i. Row 3 shows i directly, and only that row
                // is refreshed before the saved value is written and listeners are told.
                dialog.show(mContext, requireView().findViewById(R.id.rv_settings), optionList, clickListener = { i, _ ->
                    val curSelectLanguage = when(i){
                        // The stored language value is offset from the dialog index. Index 0 saves
                        // 1, index 1 saves 2 and any other index falls back to 1, so picking the
                        // second language shows index 1 but stores 2.
                        0 -> 1
                        1 -> 2
                        else -> 1
                    }
                    settings[3].valueIndex = i
                    adapter.notifyItemChanged(3)

                    LocalManageUtil.saveSelectLanguage(mContext, curSelectLanguage)
                    EventBus.getDefault().post(LanguageChangedEvent())
                })
            }
        }
    }
}
