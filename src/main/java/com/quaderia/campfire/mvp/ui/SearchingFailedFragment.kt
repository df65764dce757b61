/*
 * Shown after a device search fails. It offers three actions: retry the search, open the pairing
 * tutorial, or open a support page in the browser.
 */
package com.quaderia.campfire.mvp.ui

import androidx.fragment.app.FragmentManager

import com.quaderia.base.lib.utils.SystemUtil
import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.base.PrinterBaseFragment
import com.quaderia.campfire.mvp.presenter.SearchingPresenter
import com.quaderia.campfire.mvp.utils.FragmentChangeUtil
import com.quaderia.campfire.mvp.widgets.LanguageChangedTextView

class SearchingFailedFragment : PrinterBaseFragment<SearchingPresenter>() {
    private var fm: FragmentManager? = null
    /**
     * This is the same container id that SearchActivity uses, so a retry swaps this fragment for a
     * new SearchingFragment in place.
     */
    private val frameLayoutId = R.id.fl_link_to_bluetooth
    override fun getLayoutResId() = R.layout.fragment_searching_failed
    override fun initListener() {
        super.initListener()
        requireView().findViewById<LanguageChangedTextView>(R.id.btn_try).setOnClickListener {
            // The manager is read at click time. If the fragment is no longer attached, activity
            // is null and the click does nothing.
            fm = activity?.supportFragmentManager
            fm?.run {
                FragmentChangeUtil.replaceFragment(this, frameLayoutId, SearchingFragment())
            }
        }
        requireView().findViewById<LanguageChangedTextView>(R.id.btn_matching_tutorial).setOnClickListener {
            startAct(PairTutorialActivity::class.java)
        }
        requireView().findViewById<LanguageChangedTextView>(R.id.btn_technical_support).setOnClickListener {
            SystemUtil.callBrowser(mContext, "https://vendor-support.example/product-support")
        }
    }
}
