/*
 * Binds one points record row: the item's name and time go into two TextViews, and a click on the
 * root layout is forwarded to the listener together with the current item. setItem and setListener
 * set bits in mDirtyFlags and request a rebind. executeBindings takes those bits and either
 * rewrites the texts or attaches the click callback. The callback reads mItem and mListener only
 * when a click happens, so a new listener takes effect without any view being rewritten.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldadex.frog.generated.callback.OnClickListener;
import com.weldadex.frog.points.records.PointsRecordVhModel;

public class PointsRecordVhBindingImpl extends PointsRecordVhBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once with source id 1 and attached to the root in executeBindings; it routes clicks to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback27;
    private final LinearLayoutCompat mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * Bits: 1 item changed, 2 listener changed, 4 full invalidation. All access goes through
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PointsRecordVhBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private PointsRecordVhBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 0 observer slots: the item and listener are plain variables, so onFieldChange never has
        // anything to handle.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the callback exists by the time a pass with bit 4
        // attaches it to the root.
        this.mCallback27 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that attaches the click callback, and it is also inside mask
            // 5, so a full pass rewrites both texts too.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the item and id 3 the listener; any other id returns false without touching
        // state.
        if (2 == variableId) {
            setItem((PointsRecordVhModel) variable);
        } else if (3 != variableId) {
            return false;
        } else {
            setListener((PointsRecordVhModel.OnItemEventListener) variable);
        }
        return true;
    }

    public void setItem(@Nullable PointsRecordVhModel pointsRecordVhModel) {
        this.mItem = pointsRecordVhModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setListener(@Nullable PointsRecordVhModel.OnItemEventListener onItemEventListener) {
        this.mListener = onItemEventListener;
        synchronized (this) {
            // Bit 2 alone passes the 7 check but neither mask 5 nor bit 4, so a listener change
            // rewrites no views; the new listener is used at the next click.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observer slots registered, no field change can belong to this
        // binding.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String time;
        String name;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PointsRecordVhModel pointsRecordVhModel = this.mItem;
        PointsRecordVhModel.OnItemEventListener onItemEventListener = this.mListener;
        // Example: after setItem, flags are 1, which matches 7 and 5, so name and time are read
        // from the item and both texts are set. A null item gives null for both and clears the two
        // TextViews.
        if ((7 & dirtyFlags) != 0) {
            if ((dirtyFlags & 5) == 0 || pointsRecordVhModel == null) {
                name = null;
                time = null;
            } else {
                name = pointsRecordVhModel.getName();
                time = pointsRecordVhModel.getTime();
            }
        } else {
            name = null;
            time = null;
        }
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback27);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
            TextViewBindingAdapter.setText(this.mboundView2, time);
        }
    }

    /**
     * sourceId is not checked because the row has one callback. The item passed is whatever is
     * bound at click time and may be null; with no listener the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View view) {
        PointsRecordVhModel pointsRecordVhModel = this.mItem;
        PointsRecordVhModel.OnItemEventListener onItemEventListener = this.mListener;
        if (onItemEventListener != null) {
            onItemEventListener.onRecordClick(pointsRecordVhModel);
        }
    }
}
