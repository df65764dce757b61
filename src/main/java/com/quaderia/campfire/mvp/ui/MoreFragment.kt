/*
 * More screen fragment that only supplies its layout resource to the base fragment.
 */
package com.quaderia.campfire.mvp.ui

import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.base.PrinterBaseFragment
import com.quaderia.campfire.mvp.presenter.CampfirePresenter

class MoreFragment : PrinterBaseFragment<CampfirePresenter>() {
    override fun getLayoutResId() = R.layout.fragment_more

}
