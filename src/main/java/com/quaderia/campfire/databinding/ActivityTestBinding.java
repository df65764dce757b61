package com.quaderia.campfire.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_test; the portrait and the landscape Impl share it. No view fields.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
    protected ActivityTestBinding(Object _bindingComponent, View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
