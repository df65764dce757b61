/*
 * Lets an adapter keep a row's binding with its holder, so convert can set values without looking
 * views up again.
 */
package com.quaderia.base.lib.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row and its binding.
 */
public class DataBindVH extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public DataBindVH(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
