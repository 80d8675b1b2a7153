/*
 * Binds the benefits row, which shows one text taken from the model's times value. setItem raises
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x4. executeBindings reads times whenever
 * either bit is set and writes it to the single text view. The listener is only stored, so it
 * never causes a rebind.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PayNormalBenefitsVhBindingImpl extends PayNormalBenefitsVhBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public PayNormalBenefitsVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root container at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PayNormalBenefitsVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x5 mask that executeBindings checks, so the first pass
                // after construction fills the text.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 takes the model and id 3 the listener; other ids return false.
        if (2 == variableId) {
            setItem((com.weldadex.frog.pay.model.PayNormalBenefitsVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.pay.model.PayNormalBenefitsVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then sets the text to null.
     */
    public void setItem(@Nullable com.weldadex.frog.pay.model.PayNormalBenefitsVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * No flag is raised for the listener, and executeBindings reads none.
     */
    public void setListener(@Nullable com.weldadex.frog.pay.model.PayNormalBenefitsVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a setItem call made during the pass schedules
     * a new one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldadex.frog.pay.model.PayNormalBenefitsVhModel item = mItem;
        java.lang.String itemTimes = null;

        // Mask 0x5 covers a model change (0x1) or a full invalidation (0x4). A listener-only
        // state, with flags of 0x2, would skip both blocks.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves itemTimes null, which clears the text view.
                if (item != null) {
                    // read item.times
                    itemTimes = item.getTimes();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTimes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
