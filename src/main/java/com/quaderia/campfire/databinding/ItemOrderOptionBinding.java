/*
 * Abstract row binding for item_order_option that exposes a single LanguageChangedTextView, set
 * once by the subclass constructor. Rows are produced by inflate, which loads item_order_option
 * through inflateInternal, or by bind on an existing view of that layout. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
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
 * Row binding for item_order_option: the option text.
 */
public abstract class ItemOrderOptionBinding extends ViewDataBinding {
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tv;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
     * 0.
     */
    protected ItemOrderOptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    /**
     * With attachToRoot false the parent only lends layout params, and the returned root is not
     * yet in that parent.
     */
    @NonNull
    public static ItemOrderOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderOptionBinding>inflateInternal(inflater, R.layout.item_order_option, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrderOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A deprecated overload that passes the component through to inflateInternal unchanged.
     */
    @NonNull
    @Deprecated
    public static ItemOrderOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderOptionBinding>inflateInternal(inflater, R.layout.item_order_option, null, false, component);
    }
    /**
     * Reuses a view already inflated from item_order_option instead of inflating a new one.
     */
    public static ItemOrderOptionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderOptionBinding)bind(component, view, R.layout.item_order_option);
    }
}
