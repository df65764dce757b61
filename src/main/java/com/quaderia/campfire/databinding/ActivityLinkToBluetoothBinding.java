/*
 * Abstract ViewDataBinding for activity_link_to_bluetooth with no view fields, only static ways to
 * get a binding. The three-argument inflate, the one-argument inflate and the one-argument bind
 * fill in DataBindingUtil's default component and forward to their deprecated overloads, which
 * pass this layout's resource id to the library.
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
 * Binding of activity_link_to_bluetooth; its views are reached by id, so it has no view fields.
 */
public abstract class ActivityLinkToBluetoothBinding extends ViewDataBinding {
    /**
     * Takes no view arguments because the layout exposes no views.
     */
    protected ActivityLinkToBluetoothBinding(Object _bindingComponent, View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the inflated tree is added to root, which may be null when nothing is
     * attached.
     */
    @NonNull
    public static ActivityLinkToBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLinkToBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLinkToBluetoothBinding>inflateInternal(inflater, R.layout.activity_link_to_bluetooth, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLinkToBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching; the caller places the returned root view.
     */
    @NonNull
    @Deprecated
    public static ActivityLinkToBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLinkToBluetoothBinding>inflateInternal(inflater, R.layout.activity_link_to_bluetooth, null, false, component);
    }
    public static ActivityLinkToBluetoothBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from activity_link_to_bluetooth.
     */
    @Deprecated
    public static ActivityLinkToBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLinkToBluetoothBinding)bind(component, view, R.layout.activity_link_to_bluetooth);
    }
}
