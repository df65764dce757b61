/*
 * Abstract binding for the activity_main layout with no view fields; its constructor only forwards
 * to ViewDataBinding.
 */
package com.quaderia.campfire.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_main; no view fields.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    protected ActivityMainBinding(Object _bindingComponent, View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
