/*
 * Exposes the EQ name text and the delete button of the activity_customize_equalizer layout as
 * final view fields on an abstract ViewDataBinding. The static overloads either inflate the layout
 * or wrap a view that is already inflated. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which pass this layout's
 * resource id to the library.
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

/**
 * Holds the EQ name and the delete button of activity_customize_equalizer.
 */
public abstract class ActivityCustomizeEqualizerBinding extends ViewDataBinding {
    @NonNull
    public final View btnDelete;
    @NonNull
    public final TextView tvEqName;

    /**
     * Subclasses pass in the views they found in the inflated tree; each field is set once here
     * and never reassigned.
     */
    protected ActivityCustomizeEqualizerBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , View btnDelete
        , TextView tvEqName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.tvEqName = tvEqName;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; root may be null when nothing is
     * to be attached.
     */
    @NonNull
    public static ActivityCustomizeEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCustomizeEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCustomizeEqualizerBinding>inflateInternal(inflater, R.layout.activity_customize_equalizer, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCustomizeEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    @Deprecated
    public static ActivityCustomizeEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCustomizeEqualizerBinding>inflateInternal(inflater, R.layout.activity_customize_equalizer, null, false, component);
    }
    public static ActivityCustomizeEqualizerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was inflated from activity_customize_equalizer; the result is cast to this
     * abstract type.
     */
    @Deprecated
    public static ActivityCustomizeEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCustomizeEqualizerBinding)bind(component, view, R.layout.activity_customize_equalizer);
    }
}
