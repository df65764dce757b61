/*
 * Preview screen that pages through fifteen drawable images in a ViewPager from the ui_preview
 * binding. test() carries @NeedPermission for WRITE_CALENDAR and runs through PermissionAspect's
 * around advice. That advice reaches the empty testBody only by proceeding through
 * TestActivityTestClosure. The join point's static part is built once when the class loads.
 */
package com.quaderia.campfire.mvp.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaderia.base.lib.aop.NeedPermission;
import com.quaderia.base.lib.aop.PermissionAspect;
import com.quaderia.campfire.R;
import com.quaderia.campfire.databinding.UiPreviewBinding;
import com.quaderia.campfire.mvp.base.PrinterBaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TestActivity extends PrinterBaseActivity {

    private UiPreviewBinding binding;
    private static JoinPoint.StaticPart testStaticPart = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("TestActivity.java", TestActivity.class);
        // Describes test() for its join point; the static initializer ensures it exists before any
        // call to test().
        testStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1","test","com.quaderia.campfire.mvp.ui.TestActivity","","","","void"),49);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.ui_preview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The cast holds only while ui_preview is a data-binding layout whose binding class is
        // UiPreviewBinding.
        binding = (UiPreviewBinding) getDataBinding();
        binding.viewPager.setAdapter(new ImagePagerAdapter());
    }

    @Override
    protected void initListeners() {

    }

    @NeedPermission(value = Manifest.permission.WRITE_CALENDAR, requestCode = 0x101)
    public void test() {
        JoinPoint joinPoint = Factory.makeJP(testStaticPart, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        // TestActivityTestClosure reads this array as activity then join point, so the order must
        // match.
        Object[] args = {this, joinPoint};
        aspect.aroundRequestPermission(new TestActivityTestClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of test(); being static, it receives the activity as a parameter.
     */
    static final void testBody(TestActivity activity, JoinPoint joinPoint) {

    }

    private class ImagePagerAdapter extends PagerAdapter {

        private final int[] imgs = {
                R.drawable.img_1,
                R.drawable.img_2,
                R.drawable.img_3,
                R.drawable.img_4,
                R.drawable.img_5,
                R.drawable.img_6,
                R.drawable.img_7,
                R.drawable.img_8,
                R.drawable.img_9,
                R.drawable.img_10,
                R.drawable.img_11,
                R.drawable.img_12,
                R.drawable.img_13,
                R.drawable.img_14,
                R.drawable.img_15
        };

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView. The image is a background, so it stretches to the
            // view, which ViewPager.LayoutParams make fill the pager.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setBackgroundResource(imgs[position]);
            container.addView(imageView, new ViewPager.LayoutParams());
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the whole check.
            return view == object;
        }

    }

}
