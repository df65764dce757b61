/*
 * Each run asks BluetoothEngine for the battery level once and hands every reported pair of values
 * to the callback on the main thread.
 */
package com.lv.bt.core

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BatteryLevelTask(
        private val owner: LifecycleOwner,
        private val applicationContext: Context,
        private val cb: (which: Int, level: Int) -> Unit
) : TimerTask() {
    override fun run() {
        BluetoothEngine.getBatteryLevelOnce(owner, applicationContext) { which, level ->
            GlobalScope.launch(Dispatchers.Main) {
                cb.invoke(which, level);
            }
        }
    }
}
