/*
 * Gives typed access to the item_audio_format layout's plain View, GradientTextView and
 * LanguageChangedTextView, and supplies the static factories for that layout. Every factory
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_audio_format,
 * and uses DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.quaderia.campfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaderia.campfire.R;

public abstract class ItemAudioFormatBinding extends ViewDataBinding {
    /**
     * Declared as a plain View, so code using it gets only View methods without a cast.
     */
    @NonNull
    public final View lAudioFormat;
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.GradientTextView tvAudioFormat;
    @NonNull
    public final com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvType;

    protected ItemAudioFormatBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , View lAudioFormat
        , com.quaderia.campfire.mvp.widgets.GradientTextView tvAudioFormat
        , com.quaderia.campfire.mvp.widgets.LanguageChangedTextView tvType
    ) {
        // The fields are set after the parent constructor, and only once since they are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.lAudioFormat = lAudioFormat;
        this.tvAudioFormat = tvAudioFormat;
        this.tvType = tvType;
    }

    @NonNull
    public static ItemAudioFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAudioFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false gives the root that parent's layout parameters
        // without adding it.
        return ViewDataBinding.<ItemAudioFormatBinding>inflateInternal(inflater, R.layout.item_audio_format, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAudioFormatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAudioFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree stays detached.
        return ViewDataBinding.<ItemAudioFormatBinding>inflateInternal(inflater, R.layout.item_audio_format, null, false, component);
    }
    public static ItemAudioFormatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAudioFormatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an item_audio_format tree.
        return (ItemAudioFormatBinding)bind(component, view, R.layout.item_audio_format);
    }
}
