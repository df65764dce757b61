/*
 * Abstract row binding for item_headphone_control that keeps the row's CompoundButton and
 * LanguageChangedTextView as final fields, filled by the subclass constructor. Instances come from
 * inflate, which loads item_headphone_control via inflateInternal, or from bind on a view already
 * inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
 * Row binding for item_headphone_control: the label and its switch.
 */
public abstract class ItemHeadphoneControlBinding extends ViewDataBinding {
    /**
     * Typed as CompoundButton, so the checked state and its change listener are reachable without
     * a cast.
     */
    @NonNull
    public final android.widget.CompoundButton swHeadphoneControl;
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvHeadphoneControlItem;

    /**
     * The switch comes before the label here, the reverse of their slot order in the subclass.
     */
    protected ItemHeadphoneControlBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.CompoundButton swHeadphoneControl
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvHeadphoneControlItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swHeadphoneControl = swHeadphoneControl;
        this.tvHeadphoneControlItem = tvHeadphoneControlItem;
    }

    @NonNull
    public static ItemHeadphoneControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHeadphoneControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHeadphoneControlBinding>inflateInternal(inflater, R.layout.item_headphone_control, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root's layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static ItemHeadphoneControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHeadphoneControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHeadphoneControlBinding>inflateInternal(inflater, R.layout.item_headphone_control, null, false, component);
    }
    public static ItemHeadphoneControlBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHeadphoneControlBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHeadphoneControlBinding)bind(component, view, R.layout.item_headphone_control);
    }
}
