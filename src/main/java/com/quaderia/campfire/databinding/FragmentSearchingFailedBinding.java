/*
 * Holds typed references to the three LanguageChangedTextView buttons of the
 * fragment_searching_failed layout, along with the static factories that produce a binding for it.
 * Four inflate overloads and two bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_searching_failed, and the overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the button
 * views through the protected constructor.
 */
package com.quaderia.campfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaderia.campfire.R;

public abstract class FragmentSearchingFailedBinding extends ViewDataBinding {
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView btnMatchingTutorial;
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView btnTechnicalSupport;
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView btnTry;

    protected FragmentSearchingFailedBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView btnMatchingTutorial
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView btnTechnicalSupport
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView btnTry
    ) {
        // The parent uses _localFieldCount to size its table of observed fields; the subclass in
        // this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMatchingTutorial = btnMatchingTutorial;
        this.btnTechnicalSupport = btnTechnicalSupport;
        this.btnTry = btnTry;
    }

    @NonNull
    public static FragmentSearchingFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload below, called with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchingFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is the parent used for layout parameters and, when attachToRoot is true, the view
        // the inflated tree is added to.
        return ViewDataBinding.<FragmentSearchingFailedBinding>inflateInternal(inflater, R.layout.fragment_searching_failed, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchingFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchingFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new tree detached.
        return ViewDataBinding.<FragmentSearchingFailedBinding>inflateInternal(inflater, R.layout.fragment_searching_failed, null, false, component);
    }
    public static FragmentSearchingFailedBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchingFailedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a tree inflated from this layout.
        return (FragmentSearchingFailedBinding)bind(component, view, R.layout.fragment_searching_failed);
    }
}
