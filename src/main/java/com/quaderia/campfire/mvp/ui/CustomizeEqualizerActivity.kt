/*
 * Edits one named custom equalizer preset. start passes the name and whether the preset is the one
 * applied on the device, and the presenter then loads its bands into userBandInfo and, once, into
 * the oldDatas copy used as the reset target. When a slider is released, the current preset writes
 * the gain to the device and saves it locally only after onSetEQInfo reports back. Any other
 * preset changes the band in memory and saves at once. Rename and delete go straight through
 * EqDataManager and announce the change on EventBus.
 */
package com.quaderia.campfire.mvp.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderia.base.lib.base.BaseFragment
import com.quaderia.base.lib.utils.BarUtils
import com.quaderia.base.lib.utils.Logger
import com.quaderia.base.lib.utils.MBundle
import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.ActivityCustomizeEqualizerBinding
import com.quaderia.campfire.mvp.adapter.CustomizeEqualizerAdapter
import com.quaderia.campfire.mvp.base.PrinterBaseActivity
import com.quaderia.campfire.mvp.contract.CustomizeEqualizerContract
import com.quaderia.campfire.mvp.event.EqDeletedEvent
import com.quaderia.campfire.mvp.event.EqNameChangeEvent
import com.quaderia.campfire.mvp.presenter.CustomizeEqualizerPresenter
import com.quaderia.campfire.mvp.utils.ViewUtils
import com.quaderia.campfire.mvp.widgets.LanguageChangedTextView
import com.quaderia.campfire.widgets.DialogBuilder
import com.lv.bt.callback.eq.MBandInfo
import com.lv.bt.util.customeq.EqDataManager
import org.greenrobot.eventbus.EventBus

class CustomizeEqualizerActivity :
    PrinterBaseActivity<CustomizeEqualizerPresenter>(),
    CustomizeEqualizerContract.CustomizeEqualizerView,
    CustomizeEqualizerAdapter.OnProgressChangedListener {
    /**
     * Replaced with a new adapter each time initRecycleView runs.
     */
    private var adapter: CustomizeEqualizerAdapter? = null
    lateinit var binding: ActivityCustomizeEqualizerBinding
    /**
     * Chooses between writing to the device first and saving only to local storage, for both
     * slider edits and reset.
     */
    private var isCurrentEq: Boolean = false
    /**
     * Band held at the slider position before a device write, put back into the list if the write
     * fails.
     */
    private var lastBandInfo: MBandInfo? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_customize_equalizer
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, R.color.bg_start)
        BarUtils.setLightStatusBar(this, false, true)
        binding = getDataBinding() as ActivityCustomizeEqualizerBinding
        ViewUtils.addUnderLine(binding.tvEqName)
    }

    /**
     * Live band list, handed by reference to each adapter and passed to saveEqToLocal.
     */
    private val userBandInfo: MutableList<MBandInfo> = mutableListOf()
    /**
     * Snapshot of the first loaded bands, used as the reset target.
     */
    private val oldDatas: MutableList<MBandInfo> = mutableListOf()
    override fun initData() {
        // Missing extras fall back to an empty name and false.
        eqName = getExtraBundle()?.getString("eqName") ?: ""
        isCurrentEq = getExtraBundle()?.getBoolean("isCurrentEq") == true
        binding.tvEqName.text = eqName
        initRecycleView()
        getUserBands()
    }

    /**
     * Changes on rename and is the key used with the presenter and EqDataManager.
     */
    var eqName = ""
    private fun getUserBands() {
        mPresenter.getEQInformation(eqName)

    }

    override fun initPresenter(): CustomizeEqualizerPresenter {
        return CustomizeEqualizerPresenter()
    }

    private fun initRecycleView() {
        Logger.v("initRecycleView")
        findViewById<RecyclerView>(R.id.rv_customize_equalizer).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter reads userBandInfo, and its progress cache is cleared before it is attached.
        adapter = CustomizeEqualizerAdapter(this, userBandInfo)
        adapter?.resetProgressCache()
        findViewById<RecyclerView>(R.id.rv_customize_equalizer).adapter = adapter
        adapter?.onProgressChangedListener = this
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        binding.btnDelete.setOnClickListener {
            DialogBuilder.showConfirmDialog(
                this,
                getString(R.string.delete),
                getString(R.string.delete_eq_confirm),
                getString(R.string.cancel),
                getString(R.string.delete)
            ) {
                // The screen closes only if the delete succeeds. Otherwise it stays open with an
                // error message.
                if (EqDataManager.deleteEqByName(eqName)) {
                    EventBus.getDefault().post(EqDeletedEvent(eqName))
                    finish()
                } else {
                    showMsg(getString(R.string.delete_eq_failed))
                }
            }
        }
        findViewById<LanguageChangedTextView>(R.id.btn_reset).setOnClickListener {
            if (isCurrentEq) {
                // A copy of the current bands goes to the presenter, which reports back through
                // onResetStart and onResetDone.
                mPresenter.resetUserInfo(ArrayList(userBandInfo), oldDatas)
            } else {
                // No device write is needed, so the stored snapshot is applied directly through
                // the same success path.
                onResetDone(true, oldDatas)
            }
        }
        binding.tvEqName.setOnClickListener {
            DialogBuilder.showInputDialog(
                this,
                getString(R.string.hint_input_eq_name),
                eqName,
                getString(R.string.cancel),
                getString(R.string.confirm)
            ) {
                // An empty name is rejected and the old name stays.
                if (it.isEmpty()) {
                    showMsg(getString(R.string.hint_input_eq_name))
                    return@showInputDialog
                }
                if (EqDataManager.changeEqName(eqName, it)) {
                    // The event is posted before eqName is updated, so it carries the old name and
                    // then the new one.
                    EventBus.getDefault().post(EqNameChangeEvent(eqName, it))
                    eqName = it
                    binding.tvEqName.text = it
                } else {
                    showMsg(getString(R.string.edit_name_failed))
                }
            }
        }
    }

    override fun onProgressChanged(progress: Int) {
        findViewById<TextView>(R.id.tv_sounds).visibility = View.VISIBLE
        // Integer math where progress * 15 / 15 equals progress, so 0 shows -12dB, 12 shows 0dB
        // and 24 shows 12dB.
        findViewById<TextView>(R.id.tv_sounds).text = "${(progress * 15 / 15 - 12)}dB"
    }

    // Slider position to gain in dB, centred at 12
    private fun progressToGain(progress: Int): Double {
        // Same arithmetic as the label, for example 20 gives 8.0.
        return ((progress * 15 / 15 - 12).toDouble())
    }

    override fun onProgressStopChange(progress: Int, position: Int) {
        findViewById<TextView>(R.id.tv_sounds).visibility = View.INVISIBLE
        if (isCurrentEq) {
            lastBandInfo = userBandInfo.get(position)
            showLoading("设置自定义音效参数")
            mPresenter.setEQInformation(position, progressToGain(progress))
        } else {
            // The band is changed in place and the whole list is persisted under the current name.
            userBandInfo.get(position).gain = progressToGain(progress)
            mPresenter.saveEqToLocal(eqName, userBandInfo)
        }


    }

    override fun onGotUserBands(userBands: List<MBandInfo>) {
        userBandInfo.clear()
        userBandInfo.addAll(userBands)
        // Only the first load fills the snapshot, so later reloads keep the reset target from when
        // the screen opened. Each band is copied, so gain edits never reach it.
        if (oldDatas.isEmpty()) {
            userBandInfo.forEach {
                oldDatas.add(MBandInfo(it))
            }
        }
        Logger.v("oldData初始化：$oldDatas")
        // The list is rebuilt so the sliders reflect the loaded gains.
        initRecycleView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a loading dialog left open if the screen is destroyed while a device write or
        // reset is pending.
        if (loadingDialog.isShowing) {
            hideLoading()
        }
    }

    override fun onSetEQInfo(isSuccess: Boolean, bandIndex: Int, gain: Double) {
        if (loadingDialog.isShowing) {
            hideLoading()
        }
        if (isSuccess) {
            // The gain is stored only after the device confirms it, then the list is redrawn and
            // saved.
            userBandInfo.get(bandIndex).gain = gain
            initRecycleView()
            showMsg(resources.getString(R.string.success))
            mPresenter.saveEqToLocal(eqName, userBandInfo)
        } else {
            // Relies on lastBandInfo having been set in onProgressStopChange before the device
            // write.
            userBandInfo[bandIndex] = lastBandInfo!!
            // Redraws the sliders so they go back to the previous gain.
            initRecycleView()
            showMsg(resources.getString(R.string.failed))
        }
    }

    override fun onResetStart() {
        showLoading("开始重置")
    }

    override fun onResetDone(isSuccess: Boolean, data: List<MBandInfo>) {
        if (loadingDialog.isShowing) {
            hideLoading()
        }
        if (isSuccess) {
            showMsg(resources.getString(R.string.reset_success))
        } else {
            showMsg(resources.getString(R.string.reset_failed))
        }
        Logger.v("重置后的数据：$data")
        // Bands are copied rather than shared, so when data is oldDatas, later edits leave the
        // snapshot intact.
        userBandInfo.clear()
        data.forEach {
            userBandInfo.add(MBandInfo(it))
        }
        initRecycleView()
        // Saved whether or not the device reset succeeded.
        mPresenter.saveEqToLocal(eqName, userBandInfo)
    }

    companion object {
        /**
         * The keys must match those read in initData.
         */
        fun start(fragment: BaseFragment<*>, eqName: String, isCurrentEq: Boolean) {
            fragment.startAct(
                CustomizeEqualizerActivity::class.java, MBundle.getInstance()
                    .put("eqName", eqName)
                    .put("isCurrentEq", isCurrentEq)
                    .genBundle()
            )
        }
    }
}
