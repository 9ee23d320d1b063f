/*
 * Builds the item_my_contract binding. One mapBindings pass over the view tree collects the nine
 * id'd views plus the root into a ten-slot array, and the private constructor casts each slot into
 * the parent's matching field. The binding then tags the root view with itself and marks a rebind
 * as pending. Because the layout binds no variables and watches no fields, the dirty flag is the
 * only state, and executeBindings only clears it.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.R;

public class ItemMyContractBindingImpl extends ItemMyContractBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here decide which array entry each view lands in. Slot 0 is the root,
        // so the nine child ids fill slots 1 to 9 and the array needs length 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.icon, 2);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.moneyHint, 3);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.money, 4);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.term, 5);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.content, 6);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.company, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.signState, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMyContractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must equal one more than the highest slot in the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMyContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's alphabetical field order, so each view's slot comes from
        // the map: company is slot 7, content 6, icon 2 and money 4, while title is mapped first
        // to slot 1 but passed last.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        // Slot 0 holds the root layout, which mapBindings fills from the view passed in as root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to one pending rebind, so the first executeBindings after
        // construction clears it.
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
            // Any nonzero flag counts as pending; executeBindings is what returns it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
