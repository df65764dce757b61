/*
 * Hosts the main screen, where four fragments share one container and a bottom radio group picks
 * which one is visible. All fragments are added and hidden once in initData, then each switch goes
 * through FragmentChangeUtil. The presenter watches the device connection. A disconnect shows a
 * non-cancelable dialog whose only button opens SearchActivity, and a reconnect dismisses that
 * dialog. Battery listening on the homepage fragment starts whenever index 0 is shown or the
 * device reconnects while it is shown. It stops when another tab is chosen or on disconnect.
 */
package com.quaderia.campfire.mvp.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.base.PrinterBaseActivity
import com.quaderia.campfire.mvp.contract.CampfireContract
import com.quaderia.campfire.mvp.presenter.CampfirePresenter
import com.quaderia.campfire.mvp.utils.FragmentChangeUtil

class CampfireActivity : PrinterBaseActivity<CampfirePresenter>(), CampfireContract.CampfireView {

    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always shows
     * the hint instead of closing.
     */
    private var touchBackTime: Long = 0
    private val fm = supportFragmentManager
    private val frameLayoutId = R.id.fl_main
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * Index into fragmentList of the visible fragment. It starts at 0 to match the first
     * showFragment(0) call.
     */
    private var currentFragmentIndex = 0
    private var dialog: AlertDialog? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        initRadioGroup()
        mPresenter.listenConnection()
        // Insertion order fixes the indices used by the radio buttons: 0 homepage, 1 equalizer, 2
        // settings, 3 more.
        fragmentList.add(HomepageFragment())
        fragmentList.add(EqualizerFragment())
        fragmentList.add(SettingsFragment())
        fragmentList.add(MoreFragment())
        // Every fragment is attached and hidden up front, so later switches only change visibility
        // between existing instances.
        for (fragment in fragmentList) {
            supportFragmentManager.beginTransaction()
                .add(frameLayoutId, fragment)
                .hide(fragment)
                .commit()
        }
        // On this first call the current and target index are both 0, so the homepage passes as
        // both sides and battery listening starts.
        showFragment(0)
    }

    private fun initRadioGroup() {
        val mainMenu = findViewById<RadioGroup>(R.id.main_menu)
        mainMenu.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_homepage -> showFragment(0)
                R.id.rb_equalizer -> showFragment(1)
                // The "more" and "settings" buttons map to 3 and 2, matching the list order rather
                // than the button order.
                R.id.rb_more -> showFragment(3)
                R.id.rb_settings -> showFragment(2)
                else -> showFragment(0)
            }
        }
    }

    /**
     * The index must be 0..3. The homepage is cast directly, so index 0 must stay a
     * HomepageFragment.
     */
    private fun showFragment(index: Int) {
        FragmentChangeUtil.showFragment(
            supportFragmentManager, frameLayoutId,
            fragmentList[currentFragmentIndex],
            fragmentList[index]
        )
        // Battery updates stop only when leaving the homepage. Reselecting 0 calls listenBattery
        // again without stopping first.
        if (currentFragmentIndex == 0 && index != 0) {
            (fragmentList[0] as HomepageFragment).stopListenBattery()
        }
        currentFragmentIndex = index
        if (index == 0) {
            (fragmentList[0] as HomepageFragment).listenBattery()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Example: a press at t=10000 shows the hint; a second at 11000 (1000 ms later)
                // finishes. A press at 12000 (2000 ms later) shows the hint again and resets the
                // timestamp.
                if (System.currentTimeMillis() - touchBackTime > 1500) {
                    showMsg(resources.getString(R.string.double_click_to_close))
                    touchBackTime = System.currentTimeMillis()
                } else {
                    finish()
                }
                // Consuming the back key keeps the default handling from closing the activity on
                // the first press.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initPresenter(): CampfirePresenter {
        return CampfirePresenter()
    }

    override fun onLangChanged() {

    }

    override fun onDisconnected() {
        showChoiceDialog()
        if (currentFragmentIndex == 0) {
            (fragmentList[0] as HomepageFragment).stopListenBattery()
        }
    }

    override fun onConnected() {
        dialog?.dismiss()
        if (currentFragmentIndex == 0) {
            (fragmentList[0] as HomepageFragment).listenBattery()
        }
    }

    /**
     * The dialog is built once and reused, so repeated disconnects only re-show it. Since it can't
     * be cancelled, its button, which opens SearchActivity and finishes this screen, is the only
     * way out.
     */
    private fun showChoiceDialog() {
        if (dialog == null) {
            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setTitle(resources.getString(R.string.tips))
            dialogBuilder.setMessage(resources.getString(R.string.device_disconnected))
            dialogBuilder.setCancelable(false)
            dialogBuilder.setNegativeButton(
                resources.getString(R.string.close)
            ) { d, which ->
                d.dismiss()
                startActivity(Intent(this, SearchActivity::class.java))
                finish()
            }
            dialog = dialogBuilder.create()
            dialog?.show()
        } else {
            dialog?.show()
        }

    }

    override fun onGotBattery(which: Int, level: Int) {

    }
}
