package com.quaderia.campfire.mvp.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * fragment 替换，添加
 */
object FragmentChangeUtil {

    /**
     * 替换Fragment
     */
    fun replaceFragment(fm: FragmentManager, frameLayoutId: Int, newFragment: Fragment) {
        // Replace removes whatever fragments the container already holds before adding
        // newFragment. Results can arrive while the app is in the background, after the state
        // was saved.
        fm.beginTransaction().apply {
            replace(frameLayoutId, newFragment)
            commitAllowingStateLoss()
        }
    }

    /**
     * 显示新Fragment隐藏旧Fragment
     */
    fun showFragment(
        fm: FragmentManager, frameLayoutId: Int,
        oldFragment: Fragment?, newFragment: Fragment
    ) {
        // One transaction applies hide and show together; show never adds, so newFragment must
        // already be in fm.
        fm.beginTransaction().apply {
            oldFragment?.run {
                hide(this)
            }
            show(newFragment)
            commit()
        }
    }
}
