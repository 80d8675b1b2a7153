/*
 * Binds one recommendation row: executeBindings copies the PointsRecommendVhModel's product name,
 * time, gold and nickname into four TextViews and gives mboundView2 a fixed-color background
 * shape. setItem sets bit 0x1 in mDirtyFlags under the instance lock and requests a rebind;
 * executeBindings snapshots and clears the flags and refreshes only what they cover. The listener
 * is stored, but nothing in this class reads it.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;

public class PointsRecommendVhBindingImpl extends PointsRecommendVhBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public PointsRecommendVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's five views into bindings[0] to bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PointsRecommendVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes tvName in the superclass; the other four stay private here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which both the item check (mask 0x5) and the background check
                // (mask 0x4) match, so the next pass redraws every view; for example 0x4 & 0x5 =
                // 0x4, nonzero.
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
        if (2 == variableId) {
            setItem((com.weldadex.frog.points.recommended.PointsRecommendVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.points.recommended.PointsRecommendVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weldadex.frog.points.recommended.PointsRecommendVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Stores the listener without touching mDirtyFlags or requesting a rebind; no binding step
     * here reads mListener, so a rebind would change nothing.
     */
    public void setListener(@Nullable com.weldadex.frog.points.recommended.PointsRecommendVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means an item set during this pass raises 0x1 again and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProductName = null;
        java.lang.String itemTime = null;
        java.lang.String itemGold = null;
        java.lang.String itemNickname = null;
        com.weldadex.frog.points.recommended.PointsRecommendVhModel item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item all four texts are set to null.
                if (item != null) {
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.gold
                    itemGold = item.getGold();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemGold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemNickname);
        }
        // Reached only after invalidateAll, since setItem raises just 0x1; the background uses
        // color_FFE4E8FF and dimension pt_7 from mboundView2's resources.
        if ((dirtyFlags & 0x4L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView2, getColorFromResource(mboundView2, R.color.color_FFE4E8FF), this.mboundView2.getResources().getDimension(R.dimen.pt_7));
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
