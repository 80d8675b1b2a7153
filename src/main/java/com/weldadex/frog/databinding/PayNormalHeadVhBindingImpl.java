/*
 * Binds a header row of a payment list: a RelativeLayout root with a fixed gradient background, a
 * clickable text view, a circular image loaded from the item's icon string, and two text views
 * showing the item's name and time description. Setters store the item or listener, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then clears the bits under the lock and
 * updates only the views whose bits were set. A click on the first text view goes through
 * mCallback16 to _internalCallbackOnClick, which hands the current item to the listener's
 * onPlatformSelect.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;
import com.weldadex.frog.generated.callback.OnClickListener;

public class PayNormalHeadVhBindingImpl extends PayNormalHeadVhBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public PayNormalHeadVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root's hierarchy into an array of 5 slots, indices 0 to 4, one per bound view; no
        // included layouts or id-only views are looked up because both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayNormalHeadVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared, which matches onFieldChange returning false for
        // every call.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag after capture removes the binding marker that mapBindings used to find
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Runs last so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant bit is set, yet that is enough for a full pass: item views are
                // tested against 0x5, and 0x4 & 0x5 is nonzero, so both blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit alone, even though that
            // bit changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the ones notified by setItem and setListener; any other id returns false
        // so the caller knows the variable does not belong to this layout.
        if (2 == variableId) {
            setItem((com.weldadex.frog.pay.model.PayNormalHeadVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.pay.model.PayNormalHeadVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.weldadex.frog.pay.model.PayNormalHeadVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // After only this call the flags are 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x4 is zero,
            // so the next pass refreshes the icon and both texts but skips the background and
            // click wiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.weldadex.frog.pay.model.PayNormalHeadVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The bit 0x2 matches neither mask in executeBindings, so no view is redrawn; the new
            // listener takes effect because the click handler reads mListener when the click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a setter that runs during the
            // rebind sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldadex.frog.pay.model.PayNormalHeadVhModel item = mItem;
        java.lang.String itemIcon = null;
        java.lang.String itemTimeDesc = null;
        java.lang.String itemName = null;
        com.weldadex.frog.pay.model.PayNormalHeadVhModel.OnItemEventListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item all three values stay null, and those nulls are still pushed to
                // the image and text views.
                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.timeDesc
                    itemTimeDesc = item.getTimeDesc();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // Constant work runs only after invalidateAll, so the gradient and click wiring are not
        // redone on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeGradual(this.mboundView0, getColorFromResource(mboundView0, R.color.color_f5f7ff), getColorFromResource(mboundView0, R.color.color_FFBFCCFF), 180, mboundView0.getResources().getDimension(R.dimen.pt_0));
            this.mboundView1.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.setCircleImageUrlWithPlaceHolder(this.mboundView2, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTimeDesc);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.weldadex.frog.pay.model.PayNormalHeadVhModel item = mItem;
        // listener
        com.weldadex.frog.pay.model.PayNormalHeadVhModel.OnItemEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // The item may be null here; only a null listener suppresses the call.
            listener.onPlatformSelect(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): constant bindings
    flag mapping end*/
}
