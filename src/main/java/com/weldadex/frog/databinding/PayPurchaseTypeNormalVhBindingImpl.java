/*
 * Binds a PayNormalVhModel and its OnItemEventListener to a row made of a RelativeLayout root and
 * four TextViews. setItem and setListener store the value, set a dirty bit (1 for the item, 2 for
 * the listener) and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the views they cover. Bit 4 comes from invalidateAll in the constructor and
 * installs the click listener, background and strike-through once; bit 1 or 4 refreshes the texts
 * and visibility read through item.getModel(). A click on the root goes through mCallback3 into
 * _internalCallbackOnClick, which passes the current item to the listener.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;

/**
 * Implements the callback Listener so the OnClickListener built with this instance can call back
 * into _internalCallbackOnClick.
 */
public class PayPurchaseTypeNormalVhBindingImpl extends PayPurchaseTypeNormalVhBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public PayPurchaseTypeNormalVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 makes mapBindings return an array holding the tagged views at indexes 0
        // to 4; with no includes and no id-only views, every view this class keeps is found by its
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayPurchaseTypeNormalVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.weldadex.frog.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 4 and schedules the first bind; without this call
        // the click listener and background would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet nothing is lost: 4 falls inside the 0x5 mask, so
                // the item block also runs, and bit 2 alone changes no view.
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
        // Id 2 sets the item and id 3 the listener; any other id returns false to tell the caller
        // this layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setItem((com.weldadex.frog.pay.model.PayNormalVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.pay.model.PayNormalVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weldadex.frog.pay.model.PayNormalVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.weldadex.frog.pay.model.PayNormalVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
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
            // Snapshot and clear under the lock, so a setter called during this pass sets fresh
            // bits and schedules another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelOriginalPrice = null;
        java.lang.String itemModelPrice = null;
        com.weldadex.frog.pay.model.PayNormalVhModel item = mItem;
        com.weldadex.frog.pay.model.PayCountModel itemModel = null;
        boolean itemModelShowOriginalPrice = false;
        java.lang.String itemModelPreferenceDesc = null;
        com.weldadex.frog.pay.model.PayNormalVhModel.OnItemEventListener listener = mListener;
        com.weldadex.frog.pay.ProductType itemModelProductType = null;
        boolean bindingIsGoneItemModelShowOriginalPrice = false;
        boolean bindingIsVisibleItemModelProductTypeIsFirstPurchase = false;

        // Mask 0x5 is item changed (1) or full invalidate (4); a listener change alone (2) skips
        // this block because the listener is read only at click time.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item or null model leaves all three texts null and showOriginalPrice
                // false.
                if (item != null) {
                    // read item.model
                    itemModel = item.getModel();
                }
                if (itemModel != null) {
                    itemModelOriginalPrice = itemModel.getOriginalPrice();
                    itemModelPrice = itemModel.getPrice();
                    itemModelShowOriginalPrice = itemModel.getShowOriginalPrice();
                    // read item.model.preferenceDesc
                    itemModelPreferenceDesc = itemModel.getPreferenceDesc();
                    // read item.model.productType
                    itemModelProductType = itemModel.getProductType();
                }


            // read (!item.model.showOriginalPrice)
            bindingIsGoneItemModelShowOriginalPrice = !itemModelShowOriginalPrice;
            // read item.model.productType.firstPurchase
            if (itemModelProductType != null) {
                // Example: with productType null this stays false, so mboundView4 is passed false
                // and the first-purchase text is not made visible.
                bindingIsVisibleItemModelProductTypeIsFirstPurchase = itemModelProductType.isFirstPurchase();
            }
        }

        // Runs only after invalidateAll, so the listener, background and strike-through are set
        // once per full invalidate, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.pt_1), getColorFromResource(this.mboundView0, R.color.color_eeeeee), getColorFromResource(this.mboundView0, R.color.colorWhite), this.mboundView0.getResources().getDimension(R.dimen.pt_6));
            // The strike-through on mboundView2 is fixed, so it sits in the one-time block; the
            // item block below changes only its text and visibility.
            com.weldadex.binding.BindingAdaptersKt.bindingPaintFlagThru(this.mboundView2, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemModelPrice);
            // Example: showOriginalPrice false gives bindingIsGone true, so mboundView2 is gone
            // while the price in mboundView1 still shows.
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView2, bindingIsGoneItemModelShowOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemModelOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemModelPreferenceDesc);
            com.weldadex.binding.BindingAdaptersKt.bindingIsVisible(this.mboundView4, bindingIsVisibleItemModelProductTypeIsFirstPurchase);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener.onNormalSelect()
        boolean listenerJavaLangObjectNull = false;
        // item
        com.weldadex.frog.pay.model.PayNormalVhModel item = mItem;
        // listener
        com.weldadex.frog.pay.model.PayNormalVhModel.OnItemEventListener listener = mListener;



        // With no listener the click does nothing; the item is passed as read, even when it is
        // null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onNormalSelect(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
