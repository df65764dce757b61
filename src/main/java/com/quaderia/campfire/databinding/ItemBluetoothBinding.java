/*
 * Holds typed references to the five views of the item_bluetooth layout, including its root
 * ConstraintLayout as clBluetooth, and offers static factories that inflate or bind that layout.
 * The component-less inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_bluetooth.
 */
package com.quaderia.campfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaderia.campfire.R;

public abstract class ItemBluetoothBinding extends ViewDataBinding {
    /**
     * Filled from slot 0 of the mapped views, which holds the root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBluetooth;
    @NonNull
    public final ImageView ivBluetooth;
    @NonNull
    public final TextView tvBluetoothName;
    @NonNull
    public final TextView tvIp;
    @NonNull
    public final View vLine;

    protected ItemBluetoothBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBluetooth
        , ImageView ivBluetooth
        , TextView tvBluetoothName
        , TextView tvIp
        , View vLine
    ) {
        // The parent has to be constructed before these five final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBluetooth = clBluetooth;
        this.ivBluetooth = ivBluetooth;
        this.tvBluetoothName = tvBluetoothName;
        this.tvIp = tvIp;
        this.vLine = vLine;
    }

    @NonNull
    public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then follows the same path as the four-argument call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false only uses root for layout parameters.
        return ViewDataBinding.<ItemBluetoothBinding>inflateInternal(inflater, R.layout.item_bluetooth, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, which leaves the root detached.
        return ViewDataBinding.<ItemBluetoothBinding>inflateInternal(inflater, R.layout.item_bluetooth, null, false, component);
    }
    public static ItemBluetoothBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from item_bluetooth.
        return (ItemBluetoothBinding)bind(component, view, R.layout.item_bluetooth);
    }
}
