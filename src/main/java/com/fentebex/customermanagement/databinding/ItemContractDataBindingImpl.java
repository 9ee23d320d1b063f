/*
 * Finds the root ConstraintLayout and seventeen contract views by id and passes the seventeen
 * views to ItemContractDataBinding. It tracks pending rebinds in one dirty flag. The layout has no
 * variables or observed fields. So setVariable keeps nothing, onFieldChange never reports a
 * change, and a rebind just clears the flag.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fentebex.customermanagement.R;

public class ItemContractDataBindingImpl extends ItemContractDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seventeen ids take slots 1 to 17 in this order. With the root at slot 0, mapBindings
        // builds an 18-slot array.
        sViewsWithIds.put(R.id.stateTitle, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.aInfo, 3);
        sViewsWithIds.put(R.id.bInfo, 4);
        sViewsWithIds.put(R.id.cInfo, 5);
        sViewsWithIds.put(R.id.dInfo, 6);
        sViewsWithIds.put(R.id.eInfo, 7);
        sViewsWithIds.put(R.id.fInfo, 8);
        sViewsWithIds.put(R.id.gInfo, 9);
        sViewsWithIds.put(R.id.hInfo, 10);
        sViewsWithIds.put(R.id.iInfo, 11);
        sViewsWithIds.put(R.id.jInfo, 12);
        sViewsWithIds.put(R.id.context, 13);
        sViewsWithIds.put(R.id.fileContent, 14);
        sViewsWithIds.put(R.id.fileName, 15);
        sViewsWithIds.put(R.id.warnContent, 16);
        sViewsWithIds.put(R.id.warnRecyclerView, 17);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemContractDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemContractDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked out of sequence to match the parent's alphabetical parameters. aInfo to
        // cInfo are slots 3 to 5, then context jumps to 13 before dInfo at 6, and name at 2 and
        // stateTitle at 1 come near the end.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping. setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding dirty, and requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work done on a rebind: no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
