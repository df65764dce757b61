/*
 * Exposes the option list and the cancel view of dialog_order_option as final fields on an
 * abstract ViewDataBinding. The static overloads inflate the layout or wrap a view already
 * inflated from it. Overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass this layout's resource id to the library.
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
 * Holds the option list and the cancel button of dialog_order_option.
 */
public abstract class DialogOrderOptionBinding extends ViewDataBinding {
    /**
     * The caller supplies the adapter and layout manager for this list; the binding only holds the
     * view.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerOption;
    @NonNull
    public final View tvCancel;

    /**
     * Subclasses pass the list and the cancel view found in the inflated tree; both fields are set
     * once.
     */
    protected DialogOrderOptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerOption
        , View tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerOption = recyclerOption;
        this.tvCancel = tvCancel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root, which may be null when nothing is
     * attached.
     */
    @NonNull
    public static DialogOrderOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOrderOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogOrderOptionBinding>inflateInternal(inflater, R.layout.dialog_order_option, root, attachToRoot, component);
    }
    @NonNull
    public static DialogOrderOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching; the caller attaches the returned root, for
     * example to a dialog.
     */
    @NonNull
    @Deprecated
    public static DialogOrderOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogOrderOptionBinding>inflateInternal(inflater, R.layout.dialog_order_option, null, false, component);
    }
    public static DialogOrderOptionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was inflated from dialog_order_option and casts the result to this type.
     */
    @Deprecated
    public static DialogOrderOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogOrderOptionBinding)bind(component, view, R.layout.dialog_order_option);
    }
}
