/*
 * Binds item_member_ad_vh rows: it maps the root ConstraintLayout and the ivUnlimitedPrefix
 * TextView, keeps a bit mask of pending changes and routes clicks on the root to the adapter
 * listener. Setters and invalidateAll set bits and request a rebind; executeBindings later takes
 * and clears the mask under the object lock. Only the full-invalidate bit leads to view work,
 * which is installing the click callback, so item and listener changes take effect only through
 * what the click handler reads when it runs.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.generated.callback.OnClickListener;

public class ItemMemberAdVhBindingImpl extends ItemMemberAdVhBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The prefix TextView is found by this id and stored in slot 1 of the bindings array; slot
        // 0 is the root.
        sViewsWithIds.put(R.id.iv_unlimited_prefix, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single callback with source id 1; a click on the root forwards to _internalCallbackOnClick
     * on this object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    //mDirtyFlags
    private long mDirtyFlags = -1L;

    public ItemMemberAdVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root and the prefix TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMemberAdVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Leaves only the 0x4 bit set, so the first executeBindings attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose change updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 match the ids passed to notifyPropertyChanged in setItem and setListener;
        // any other id returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setItem((com.weldadex.frog.pay.model.MemberAdVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.pay.BuyMemberAdapter.OnAdapterEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.weldadex.frog.pay.model.MemberAdVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.weldadex.frog.pay.BuyMemberAdapter.OnAdapterEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there are no field
        // changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during binding sets its bit
        // again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldadex.frog.pay.model.MemberAdVhModel item = mItem;
        com.weldadex.frog.pay.BuyMemberAdapter.OnAdapterEventListener listener = mListener;
        // Example: after setItem alone the mask is 0x1, 0x1 & 0x4 is 0, and no view is touched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldadex.frog.pay.model.MemberAdVhModel item = mItem;
        // The fields are read at click time, so the latest item and listener are used even if no
        // rebind has run since they were set.
        com.weldadex.frog.pay.BuyMemberAdapter.OnAdapterEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is ignored; a null item is passed on as it is.
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(item);
        }
    }
}
