/*
 * Exposes the VerticalSeekbar and progress TextView of the item_customize_equalizer layout, along
 * with the static factories that create a binding for it. The overloads without a component
 * forward with DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_customize_equalizer; the subclass passes the two views
 * to the protected constructor.
 */
package com.quaderia.campfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaderia.campfire.R;

public abstract class ItemCustomizeEqualizerBinding extends ViewDataBinding {
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.VerticalSeekbar sbNormal;
    @NonNull
    public final TextView tvProgress;

    protected ItemCustomizeEqualizerBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , com.quaderia.campfire.mvp.widgets.VerticalSeekbar sbNormal
        , TextView tvProgress
    ) {
        // The subclass passes 0 observed fields, so the parent tracks none.
        super(_bindingComponent, _root, _localFieldCount);
        this.sbNormal = sbNormal;
        this.tvProgress = tvProgress;
    }

    @NonNull
    public static ItemCustomizeEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as calling the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCustomizeEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the tree is added to root; a non-null root supplies layout
        // parameters either way.
        return ViewDataBinding.<ItemCustomizeEqualizerBinding>inflateInternal(inflater, R.layout.item_customize_equalizer, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCustomizeEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCustomizeEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false: the tree is returned detached.
        return ViewDataBinding.<ItemCustomizeEqualizerBinding>inflateInternal(inflater, R.layout.item_customize_equalizer, null, false, component);
    }
    public static ItemCustomizeEqualizerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCustomizeEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an item_customize_equalizer tree.
        return (ItemCustomizeEqualizerBinding)bind(component, view, R.layout.item_customize_equalizer);
    }
}
