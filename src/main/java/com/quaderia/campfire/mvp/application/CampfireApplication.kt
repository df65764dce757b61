/*
 * Sets up shared config, screen scaling, Bluetooth and the saved app language at startup, and
 * passes configuration changes on to the language helper. attachBaseContext runs before onCreate,
 * so the system language is recorded before the saved choice is reapplied. The companion context
 * is only assigned in onCreate and must not be read before it.
 */
package com.quaderia.campfire.mvp.application

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDex
import com.quaderia.base.CommonConfig
import com.quaderia.campfire.mvp.utils.LocalManageUtil
import com.lv.bt.core.BluetoothEngine
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

class CampfireApplication : Application() {
    override fun onTerminate() {
        super.onTerminate()
        BluetoothEngine.releaseOnApplicationTerminate(this)
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        CommonConfig.init(this)
        CommonConfig.setHostUrl("http://printer_base_url/")
        //配置autosize
        AutoSizeConfig.getInstance().log = false
        // Scaling works only in pt subunits, with dp and sp adaptation off, so dp and sp sizes
        // keep their normal system values.
        AutoSizeConfig.getInstance().unitsManager
            .setSupportDP(false)
            .setSupportSP(false)
            .supportSubunits = Subunits.PT
        AutoSizeConfig.getInstance().setCustomFragment(true)
        BluetoothEngine.initOnApplicationCreate(this)
        // 将当前语言状态切换为上次关闭时选择的语言
        LocalManageUtil.setApplicationLanguage(this)
    }

    companion object {
        lateinit var context: Context
    }

    override fun attachBaseContext(base: Context) {
        //保存系统当前语言
        LocalManageUtil.saveSystemCurrentLanguage(base)
        super.attachBaseContext(base)
        //初始化 Multidex 支持
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Gives LocalManageUtil the new configuration, for example after a system locale change.
        LocalManageUtil.onConfigurationChanged(applicationContext)
    }
}
