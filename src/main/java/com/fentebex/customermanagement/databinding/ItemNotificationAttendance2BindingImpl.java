/*
 * Builds the item_notification_attendance2 binding. The public constructor walks the view tree
 * once with mapBindings, collecting the root and the 21 id'd views into a 22-slot array. The
 * private constructor casts each slot into the parent's field for that view, tags the root with
 * this binding and requests a first rebind. No variables or observed fields exist, so the dirty
 * flag is the whole state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, all under the object's lock.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

public class ItemNotificationAttendance2BindingImpl extends ItemNotificationAttendance2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings keeps slot 0 for the root layout. The text views
        // take slots 1 to 17 in the order listed, and the guidelines follow in 18 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_kuanggong_laybel, 1);
        sViewsWithIds.put(R.id.tv_queka, 2);
        sViewsWithIds.put(R.id.tv_queka_label, 3);
        sViewsWithIds.put(R.id.tv_qingjia_laybel, 4);
        sViewsWithIds.put(R.id.tv_waiqin_laybel, 5);
        sViewsWithIds.put(R.id.tv_zaotui2, 6);
        sViewsWithIds.put(R.id.tv_zaotui, 7);
        sViewsWithIds.put(R.id.tv_kuanggong, 8);
        sViewsWithIds.put(R.id.tv_qingjia, 9);
        sViewsWithIds.put(R.id.tv_chidao_laybel, 10);
        sViewsWithIds.put(R.id.tv_chidao, 11);
        sViewsWithIds.put(R.id.tv_neiqin_laybel, 12);
        sViewsWithIds.put(R.id.tv_chuqin_label, 13);
        sViewsWithIds.put(R.id.tv_waiqin, 14);
        sViewsWithIds.put(R.id.tv_neiqin, 15);
        sViewsWithIds.put(R.id.tv_chuqin, 16);
        sViewsWithIds.put(R.id.tv_date, 17);
        sViewsWithIds.put(R.id.guideline22, 18);
        sViewsWithIds.put(R.id.guideline23, 19);
        sViewsWithIds.put(R.id.guideline25, 20);
        sViewsWithIds.put(R.id.guideline27, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemNotificationAttendance2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length, the root plus 21 mapped views; it must stay one above the
        // highest slot in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemNotificationAttendance2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the guidelines first and then the text views alphabetically, so slots
        // are read out of order. tv_chidao is slot 11 and goes fifth, tv_kuanggong_laybel is slot
        // 1 and goes eleventh, and tv_zaotui2 is slot 6 and goes last.
        super(bindingComponent, root, 0
            , (Guideline) bindings[18]
            , (Guideline) bindings[19]
            , (Guideline) bindings[20]
            , (Guideline) bindings[21]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves this binding as the tag that later
        // lookups on the root view find.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit stands for one pending rebind; there are no variables that
                // would need separate bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Returns false because the local field count passed up is 0, so no observed field can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset, since nothing in this layout is bound to data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
