/*
 * Abstract row binding for item_settings that holds three views as final fields: the row container
 * as a plain View and two LanguageChangedTextView texts. The subclass constructor passes them in
 * clSettings, tvSettings, tvValue order. Rows are then obtained with inflate, which loads
 * item_settings through inflateInternal, or with bind on a view already inflated from that layout.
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
 * Row binding for item_settings: the clickable row, its key and its value.
 */
public abstract class ItemSettingsBinding extends ViewDataBinding {
    /**
     * The plain View type is enough for click listeners and visibility; anything specific to its
     * layout class needs a cast.
     */
    @NonNull
    public final View clSettings;
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvSettings;
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvValue;

    /**
     * The views arrive already located in the inflated tree, and this constructor only stores
     * them.
     */
    protected ItemSettingsBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , View clSettings
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvSettings
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSettings = clSettings;
        this.tvSettings = tvSettings;
        this.tvValue = tvValue;
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent(); attachToRoot false leaves the row
     * outside the parent while still applying the parent's layout params.
     */
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSettingsBinding>inflateInternal(inflater, R.layout.item_settings, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSettingsBinding>inflateInternal(inflater, R.layout.item_settings, null, false, component);
    }
    public static ItemSettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSettingsBinding)bind(component, view, R.layout.item_settings);
    }
}
