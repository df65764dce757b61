/*
 * Abstract row binding for item_equalizer that publishes five views as final fields: three as
 * plain View and two as LanguageChangedTextView. The concrete subclass finds them in the inflated
 * tree and passes them to the constructor in its fixed order, after which callers read them
 * directly. Rows are made with inflate, which loads item_equalizer through inflateInternal, or
 * with bind on a view already inflated from that layout.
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
 * Row binding for item_equalizer: the preset button, its name and default mark, and the customize button.
 */
public abstract class ItemEqualizerBinding extends ViewDataBinding {
    /**
     * Declared only as View, so callers need no cast for clicks or visibility but must cast for
     * anything type-specific.
     */
    @NonNull
    public final View btnEqualizer;
    @NonNull
    public final View btnMore;
    @NonNull
    public final View clMore;
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvDefault;
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvEq;

    /**
     * The subclass must pass its slots in this parameter order: btnEqualizer, btnMore, clMore,
     * tvDefault, tvEq.
     */
    protected ItemEqualizerBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , View btnEqualizer
        , View btnMore
        , View clMore
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvDefault
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvEq
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEqualizer = btnEqualizer;
        this.btnMore = btnMore;
        this.clMore = clMore;
        this.tvDefault = tvDefault;
        this.tvEq = tvEq;
    }

    /**
     * Passing the parent with attachToRoot false gives the row its layout params without adding it
     * to that parent.
     */
    @NonNull
    public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEqualizerBinding>inflateInternal(inflater, R.layout.item_equalizer, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEqualizerBinding>inflateInternal(inflater, R.layout.item_equalizer, null, false, component);
    }
    public static ItemEqualizerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEqualizerBinding)bind(component, view, R.layout.item_equalizer);
    }
}
