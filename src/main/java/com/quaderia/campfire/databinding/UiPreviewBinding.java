/*
 * Abstract binding for ui_preview that exposes its ViewPager as a final field, set by the subclass
 * constructor. Instances are built by inflate, which loads ui_preview through inflateInternal, or
 * by bind on a view already inflated from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.quaderia.campfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaderia.campfire.R;

/**
 * Holds the image pager of ui_preview.
 */
public abstract class UiPreviewBinding extends ViewDataBinding {
    /**
     * Only the reference is held; this class sets no adapter or page on it.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected UiPreviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    @NonNull
    public static UiPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UiPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UiPreviewBinding>inflateInternal(inflater, R.layout.ui_preview, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root's layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static UiPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UiPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UiPreviewBinding>inflateInternal(inflater, R.layout.ui_preview, null, false, component);
    }
    public static UiPreviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of the base bind, which looks up the binding for ui_preview.
     */
    @Deprecated
    public static UiPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (UiPreviewBinding)bind(component, view, R.layout.ui_preview);
    }
}
