/*
 * Exposes the tutorial image, back button and title bar of activity_pair_tutorial as final View
 * fields on an abstract ViewDataBinding. The static overloads inflate the layout or wrap a view
 * already inflated from it. The forms without a component fill in DataBindingUtil's default
 * component and forward to the deprecated forms, which give the library this layout's resource id.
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
 * Holds the back button, the title bar and the tutorial image of activity_pair_tutorial.
 */
public abstract class ActivityPairTutorialBinding extends ViewDataBinding {
    @NonNull
    public final View iv;
    @NonNull
    public final View ivBack;
    @NonNull
    public final View rlTitle;

    /**
     * Subclasses supply the three views from the inflated tree, in the order iv, ivBack, rlTitle;
     * the fields are never reassigned.
     */
    protected ActivityPairTutorialBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , View iv
        , View ivBack
        , View rlTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; a null root means nothing is
     * attached.
     */
    @NonNull
    public static ActivityPairTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPairTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPairTutorialBinding>inflateInternal(inflater, R.layout.activity_pair_tutorial, root, attachToRoot, component);
    }
    /**
     * Same as inflating with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityPairTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPairTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPairTutorialBinding>inflateInternal(inflater, R.layout.activity_pair_tutorial, null, false, component);
    }
    public static ActivityPairTutorialBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was inflated from activity_pair_tutorial and casts the result to this
     * type.
     */
    @Deprecated
    public static ActivityPairTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPairTutorialBinding)bind(component, view, R.layout.activity_pair_tutorial);
    }
}
