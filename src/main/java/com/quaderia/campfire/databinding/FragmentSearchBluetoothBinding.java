/*
 * Abstract binding for fragment_search_bluetooth that exposes its two LanguageChangedTextView
 * views as final fields, set once in the constructor. Callers create it either by inflating the
 * layout through inflateInternal with the layout id, or by bind on a view already inflated from
 * it. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones.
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
 * Holds the title and the searching tips of fragment_search_bluetooth.
 */
public abstract class FragmentSearchBluetoothBinding extends ViewDataBinding {
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvSearchingTips;
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvTitle;

    /**
     * The subclass passes in the views it found in the inflated tree, and the final fields keep
     * these references.
     */
    protected FragmentSearchBluetoothBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvSearchingTips
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSearchingTips = tvSearchingTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates under the given parent; with attachToRoot false the parent only supplies layout
     * params and the view is not added to it.
     */
    @NonNull
    public static FragmentSearchBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchBluetoothBinding>inflateInternal(inflater, R.layout.fragment_search_bluetooth, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes from the XML are not
     * applied.
     */
    @NonNull
    public static FragmentSearchBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchBluetoothBinding>inflateInternal(inflater, R.layout.fragment_search_bluetooth, null, false, component);
    }
    public static FragmentSearchBluetoothBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds because bind resolves the binding for fragment_search_bluetooth.
     */
    @Deprecated
    public static FragmentSearchBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchBluetoothBinding)bind(component, view, R.layout.fragment_search_bluetooth);
    }
}
