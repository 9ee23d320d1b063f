/*
 * Looks up the views of one layout once, when the binding is built, and hands them to the fields
 * of its abstract base; the layout's root is a ConstraintLayout. The static id table places three
 * tagged views in slots 1 to 3 of a four-slot array, and the private constructor reads them by
 * index and casts each one to its type. The layout declares no variables and no observed fields,
 * so the only binding state is mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings
 * all read or write that flag under the instance lock.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lxj.xpopup.R;

public class ItemEvaluateInfoContentBindingImpl extends ItemEvaluateInfoContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives the array slot that mapBindings fills with the view carrying that id,
        // and slot 0 stays free for the root. A number changed here must also change in the
        // constructor's casts, or a view ends up in the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.content, 2);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.contentEdt, 3);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemEvaluateInfoContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root plus three tagged views. sIncludes is null because
        // this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEvaluateInfoContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (content, contentEdt, title), so the slots
        // are read as 2, 3, 1. The 0 is the local field count, since nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view. The root's own tag was cleared just
        // before.
        setRootTag(root);
        // Marks the binding dirty straight after construction, so a first executeBindings is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduled after the lock is released, so the monitor is held only while the flag is
        // written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs. The field starts as all ones,
            // invalidateAll sets it to 1, and any nonzero value counts as pending.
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
        // With a local field count of 0 nothing is observed, so every id falls through to false
        // and no field change causes a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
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
