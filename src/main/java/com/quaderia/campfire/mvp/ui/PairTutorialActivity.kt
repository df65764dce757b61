/*
 * Shows a pairing tutorial image at full screen width with its aspect ratio kept, plus a back
 * button that closes the activity.
 */
package com.quaderia.campfire.mvp.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.LinearLayout

import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.ActivityPairTutorialBinding
import com.quaderia.campfire.mvp.base.PrinterBaseActivity
import com.quaderia.campfire.mvp.presenter.CampfirePresenter

import me.jessyan.autosize.utils.ScreenUtils

class PairTutorialActivity : PrinterBaseActivity<CampfirePresenter>() {
    override fun getLayoutResId() = R.layout.activity_pair_tutorial

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = dataBinding as ActivityPairTutorialBinding
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Posted to the title view so it runs from its message queue; inJustDecodeBounds fills
        // outWidth and outHeight without decoding any pixels.
        binding.rlTitle.post {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(resources, R.drawable.icon_pair_tutorial, options)
            val screenWidth = ScreenUtils.getScreenSize(this)[0]
            // Height scales by the width ratio: a 750 by 1500 image on a 1080-wide screen gets
            // 1500 * 1080 / 750 = 2160. The 1.0 keeps the division fractional until toInt
            // truncates it.
            val imageHeight = (options.outHeight * screenWidth * 1.0 / options.outWidth).toInt()
            val lp = binding.iv.layoutParams as LinearLayout.LayoutParams
            lp.width = screenWidth
            lp.height = imageHeight
            binding.iv.layoutParams = lp
        }
    }
}
