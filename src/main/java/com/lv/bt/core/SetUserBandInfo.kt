package com.lv.bt.core

import androidx.lifecycle.LifecycleOwner
import com.lv.bt.callback.eq.EQOptionData
import com.lv.bt.callback.eq.MBandInfo
import com.lv.bt.util.Logger
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSetType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Writes each band's gain in list order, 200 ms apart, and tallies the answers in caller-owned
 * refs. Once every band has answered, it selects the USER preset and passes cb along, or calls
 * cb(false) if any band failed. The caller must pass count at 0 and isSetSuccess as true, because
 * this code only increments or clears them.
 */
internal suspend fun setUserBandInfo(
    list: List<MBandInfo>,
    owner: LifecycleOwner,
    count: Ref.IntRef,
    isSetSuccess: Ref.BooleanRef,
    cb: (Boolean) -> Unit
) {
    list.forEachIndexed { index, _ ->
        delay(200)
        // The launch is not awaited, so the delay alone spaces out the requests; the answers may
        // arrive after this function returns.
        GlobalScope.launch(Dispatchers.Main) {
            BluetoothEngine.setCustomEq(owner, index, list[index].gain) {
                Logger.v("${count.element} band set $it")
                count.element = count.element + 1
                if (!it) isSetSuccess.element = false
                // 全部设置之后 选择eq模式 userdefined
                if (count.element == list.size) {
                    if (isSetSuccess.element) {
                        val option = EQOptionData(PreSetType.USER.value, null)
                        BluetoothEngine.selectEQMode(owner, option, cb)
                    } else {
                        cb(false)
                    }
                }
            }
        }
    }
}
