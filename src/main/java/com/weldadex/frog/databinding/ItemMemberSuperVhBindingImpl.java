/*
 * Binds item_member_super_vh rows: it maps the root ConstraintLayout and the ivUnlimitedPrefix
 * TextView, tracks pending changes in a bit mask and forwards root clicks to the adapter listener.
 * Setters and invalidateAll set bits and request a rebind, and executeBindings takes and clears
 * the mask under the object lock. The only view work is attaching the click callback on a full
 * invalidate, so new items and listeners show up solely through the values the click handler reads
 * when it fires.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.generated.callback.OnClickListener;

public class ItemMemberSuperVhBindingImpl extends ItemMemberSuperVhBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The prefix TextView is located by this id and stored at index 1 of the bindings array.
        sViewsWithIds.put(R.id.iv_unlimited_prefix, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root's only click callback, source id 1, routed to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public ItemMemberSuperVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the prefix TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMemberSuperVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first binding pass attaches the click callback.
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
            // Any set bit reports pending work, even if binding will change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the same ids the setters pass to notifyPropertyChanged; other ids return
        // false, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setItem((com.weldadex.frog.pay.model.MemberSuperVhModel) variable);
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
    public void setItem(@Nullable com.weldadex.frog.pay.model.MemberSuperVhModel Item) {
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
        // The local field count is 0, so no observable field ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock means a setter that runs during binding sets its bit again and is
        // handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldadex.frog.pay.model.MemberSuperVhModel item = mItem;
        com.weldadex.frog.pay.BuyMemberAdapter.OnAdapterEventListener listener = mListener;
        // Example: setListener alone leaves mask 0x2, 0x2 & 0x4 is 0, and the pass does nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldadex.frog.pay.model.MemberSuperVhModel item = mItem;
        // Read when the click happens, so the current item and listener apply without waiting for
        // a rebind.
        com.weldadex.frog.pay.BuyMemberAdapter.OnAdapterEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is dropped; a null item is forwarded as it is.
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(item);
        }
    }
}
