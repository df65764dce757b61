/*
 * Exposes the audio format list of fragment_homepage as a final RecyclerView field on an abstract
 * ViewDataBinding. The static overloads either inflate the layout or wrap a view already inflated
 * from it. The forms without a component fill in DataBindingUtil's default component and forward
 * to the deprecated forms, which pass this layout's resource id to the library.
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
 * Holds the audio format list of fragment_homepage.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAudioFormat;

    /**
     * Subclasses pass the list found in the inflated tree; the field is set once and never
     * reassigned.
     */
    protected FragmentHomepageBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvAudioFormat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAudioFormat = rvAudioFormat;
    }

    /**
     * With attachToRoot true the inflated tree is added to root, which may be null when nothing is
     * attached.
     */
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    @Deprecated
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
    }
    public static FragmentHomepageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was inflated from fragment_homepage and casts the result to this type.
     */
    @Deprecated
    public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
    }
}
