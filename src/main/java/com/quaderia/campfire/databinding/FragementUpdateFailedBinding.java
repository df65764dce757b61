/*
 * Abstract binding for the fragement_update_failed layout with no view fields; its constructor
 * only forwards to ViewDataBinding.
 */
package com.quaderia.campfire.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragement_update_failed; no view fields.
 */
public abstract class FragementUpdateFailedBinding extends ViewDataBinding {
    protected FragementUpdateFailedBinding(Object _bindingComponent, View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
