/*
 * Exposes the title bar, title text and settings list of the fragment_settings layout as final
 * fields, and provides the static ways to obtain a binding for that layout. The inflate and bind
 * overloads without a component forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_settings.
 */
package com.quaderia.campfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaderia.campfire.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSettings;
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvTitle;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , RelativeLayout rlTitle
        , androidx.recyclerview.widget.RecyclerView rvSettings
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvTitle
    ) {
        // The parent constructor has to run before the fields are assigned; the subclass passes 0
        // as the observed field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTitle = rlTitle;
        this.rvSettings = rvSettings;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with root null, no layout
        // parameters come from a parent.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }
    public static FragmentSettingsBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from fragment_settings without inflating it again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
