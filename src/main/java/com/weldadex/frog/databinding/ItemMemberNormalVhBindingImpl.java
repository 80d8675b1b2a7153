/*
 * Binds item_member_normal_vh rows: it shows the model's times count in ivUnlimitedPrefix and
 * sends clicks on the root ConstraintLayout to the adapter listener. Setters and invalidateAll
 * record change bits and request a rebind; executeBindings takes the bits under the object lock,
 * recomputes the text when the item or everything is dirty, and attaches the click callback only
 * on a full invalidate. The click handler reads the current item and listener each time it fires.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.generated.callback.OnClickListener;

public class ItemMemberNormalVhBindingImpl extends ItemMemberNormalVhBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings locates both views by their tags rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root's click callback, source id 1, forwarding to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public ItemMemberNormalVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root, index 1 the prefix TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMemberNormalVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that marked the TextView for mapping, as is done for the root below.
        this.ivUnlimitedPrefix.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Sets bit 0x4, so the first pass both writes the text and attaches the click callback.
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
            // Any set bit counts as pending, even 0x2 alone, which leads to no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 match those used by notifyPropertyChanged in the setters; any other id
        // returns false, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setItem((com.weldadex.frog.pay.model.MemberNormalVhModel) variable);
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
    public void setItem(@Nullable com.weldadex.frog.pay.model.MemberNormalVhModel Item) {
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
        // No observable fields are tracked (the local field count is 0), so nothing here reacts to
        // field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock keeps a setter that runs mid-binding from
        // being lost; its bit waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldadex.frog.pay.model.MemberNormalVhModel item = mItem;
        int itemModelTimes = 0;
        java.lang.String ivUnlimitedPrefixJavaLangStringValueOfItemModelTimes = null;
        com.weldadex.frog.pay.model.PayCountModel itemModel = null;
        com.weldadex.frog.pay.BuyMemberAdapter.OnAdapterEventListener listener = mListener;

        // Mask 0x5 covers the item bit and the full-invalidate bit. Example: an item whose model
        // has times 3 gives "3"; a null item or a null model leaves times at 0 and gives "0". A
        // listener-only change, 0x2, skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
                // item == null ? null : item.getModel()
                itemModel = ((item == null) ? (null) : (item.getModel()));
                // item.model.times
                if (itemModel != null) {
                    itemModelTimes = itemModel.getTimes();
                }
                // String.valueOf(item.model.times)
                ivUnlimitedPrefixJavaLangStringValueOfItemModelTimes = java.lang.String.valueOf(itemModelTimes);
        }
        // Uses the same mask as above, so the text is written exactly when it was recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivUnlimitedPrefix, ivUnlimitedPrefixJavaLangStringValueOfItemModelTimes);
        }
        // The callback stays attached across rebinds, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldadex.frog.pay.model.MemberNormalVhModel item = mItem;
        // Read at click time so the latest values apply even without a rebind.
        com.weldadex.frog.pay.BuyMemberAdapter.OnAdapterEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // A null listener drops the click; a null item is still passed on.
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(item);
        }
    }
}
