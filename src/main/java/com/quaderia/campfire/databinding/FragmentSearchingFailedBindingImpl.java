/*
 * Fills the searching-failed binding from an inflated tree whose root is a NestedScrollView: three
 * tagged views are gathered into a four-slot array and handed to the parent as its three buttons.
 * No variables or observable fields exist, so rebinding only clears mDirtyFlags, which is read and
 * written under synchronized(this).
 */
package com.quaderia.campfire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchingFailedBindingImpl extends FragmentSearchingFailedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root; these three ids fill slots 1 to 3 in the order written.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296350, 1);
        sViewsWithIds.put(2131296345, 2);
        sViewsWithIds.put(2131296348, 3);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public FragmentSearchingFailedBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private FragmentSearchingFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: slot 2 becomes btnMatchingTutorial, slot 3 btnTechnicalSupport and slot 1 btnTry,
        // so reordering these casts swaps which view each field refers to.
        super(bindingComponent, root, 0
            , (com.quaderia.campfire.mvp.widgets.LanguageChangedTextView) bindings[2]
            , (com.quaderia.campfire.mvp.widgets.LanguageChangedTextView) bindings[3]
            , (com.quaderia.campfire.mvp.widgets.LanguageChangedTextView) bindings[1]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the root's inflation tag before setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, whether the all-ones start value or 0x1, means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
