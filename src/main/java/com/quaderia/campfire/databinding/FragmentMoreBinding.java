/*
 * Abstract base that only passes the component, the root and the observed-field count on to
 * ViewDataBinding.
 */
package com.quaderia.campfire.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_more; no view fields.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
    protected FragmentMoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
