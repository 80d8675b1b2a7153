/*
 * Implements the pay product row binding: it resolves the row's views from the inflated hierarchy,
 * records which inputs changed in the mDirtyFlags bitmask, and copies fields of item.getModel()
 * into the views when executeBindings runs. setItem and setListener set their flag bits and
 * request a rebind. invalidateAll sets the setup bit that installs the click listener and fixed
 * styling. A click on the root goes through mCallback26 to _internalCallbackOnClick, which hands
 * the current item to the listener's onItemClick. After construction, mDirtyFlags is read and
 * written only under the instance lock.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.generated.callback.OnClickListener;
import com.weldadex.frog.pay.ProductType;

public class ItemPayProductVhBindingImpl extends ItemPayProductVhBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only money_unit is found by id, into slot 5; the other bound views fill slots 0 to 4,
        // which is why mapBindings is asked for six slots.
        sViewsWithIds.put(R.id.money_unit, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * A single listener, created in the constructor with source id 1, is reused on every setup
     * pass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback26;

    public ItemPayProductVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPayProductVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 5 and 3 become moneyAmount, moneyUnit and productInfo. A local field count of 0
        // means no observable fields are watched, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.moneyAmount.setTag(null);
        this.productInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        // Sets the setup bit, so the first executeBindings both wires the click listener and fills
        // the item-dependent views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending item or listener bits are dropped. The item
                // checks still run because their mask 0x5 includes 0x4 (0x4 & 0x5 = 0x4).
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
        // Id 2 maps to the item and 3 to the listener; any other id returns false, telling the
        // caller this layout has no such variable.
        if (2 == variableId) {
            setItem((com.weldadex.frog.pay.model.PayVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.pay.PayAdapter2.OnAdapterEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weldadex.frog.pay.model.PayVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.weldadex.frog.pay.PayAdapter2.OnAdapterEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No check in executeBindings tests 0x2, so a new listener alone changes no view; the
            // click callback reads mListener when the row is clicked.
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
            // Snapshots and clears the flags under the lock, so a setter that runs during binding
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean flag_item_productType_isFirstPurchase = false;
        java.lang.String itemModelPrice = null;
        ProductType flag_item_productType = null;
        java.lang.String itemModelOriginalPrice = null;
        java.lang.String itemModelPreferenceDesc = null;
        com.weldadex.frog.pay.model.PayCountModel itemModel = null;
        com.weldadex.frog.pay.model.PayVhModel item = this.mItem;
        boolean itemModelShowOriginalPrice = false;
        boolean itemModelShowOriginalPriceInvert = false;
        java.lang.String itemModelPreferenceDescJavaLangObjectNull = null;
        java.lang.String itemModelPriceJavaLangObjectNull = null;
        java.lang.String itemModelOriginalPriceJavaLangObjectNull = null;

        // Mask 0x5 matches a new item (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item or model leaves every string null and every boolean false, so
                // bindingIsGone receives true for the original price view and bindingIsVisible
                // receives false.
                if (item != null) {
                    // read item.model
                    itemModel = item.getModel();
                }


                if (itemModel != null) {
                    // read item.model.originalPrice
                    itemModelOriginalPrice = itemModel.getOriginalPrice();
                    // read item.model.price
                    itemModelPrice = itemModel.getPrice();
                    // read item.model.showOriginalPrice
                    itemModelShowOriginalPrice = itemModel.getShowOriginalPrice();
                    // read item.model.preferenceDesc
                    itemModelPreferenceDesc = itemModel.getPreferenceDesc();
                    // read item.model.productType
                    flag_item_productType = itemModel.getProductType();
                }


                // read !item.model.showOriginalPrice
                itemModelShowOriginalPriceInvert = !itemModelShowOriginalPrice;
                if (flag_item_productType != null) {
                    // read item.model.productType.firstPurchase
                    flag_item_productType_isFirstPurchase = flag_item_productType.isFirstPurchase();
                }
        }
        // Runs only when bit 0x4 is set, which happens on construction and on invalidateAll. It
        // attaches the shared click listener, applies the background adapter with the pt_1 and
        // pt_6 dimensions and two colour resources, and applies bindingPaintFlagThru to the
        // original price view.
        if ((dirtyFlags & 0x4L) != 0) {



                this.mboundView0.setOnClickListener(mCallback26);
                // read BindingAdaptersKt.bindingBgShapeStroke(mboundView0, @dimen/pt_1, @color/color_eeeeee, @color/colorWhite, @dimen/pt_6)
                com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.pt_1), getColorFromResource(this.mboundView0, R.color.color_eeeeee), getColorFromResource(this.mboundView0, R.color.colorWhite), this.mboundView0.getResources().getDimension(R.dimen.pt_6));
                // read BindingAdaptersKt.bindingPaintFlagThru(mboundView2, true)
                com.weldadex.binding.BindingAdaptersKt.bindingPaintFlagThru(this.mboundView2, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // read item.model.originalPrice
            itemModelOriginalPriceJavaLangObjectNull = (itemModelOriginalPrice);

                // read BindingAdaptersKt.bindingIsGone(mboundView2, !item.model.showOriginalPrice)
                com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView2, itemModelShowOriginalPriceInvert);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemModelOriginalPriceJavaLangObjectNull);
            // read BindingAdaptersKt.bindingIsVisible(mboundView4, item.model.productType.firstPurchase)
            com.weldadex.binding.BindingAdaptersKt.bindingIsVisible(this.mboundView4, flag_item_productType_isFirstPurchase);

            // read item.model.price
            itemModelPriceJavaLangObjectNull = (itemModelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyAmount, itemModelPriceJavaLangObjectNull);
            // read item.model.preferenceDesc
            itemModelPreferenceDescJavaLangObjectNull = (itemModelPreferenceDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productInfo, itemModelPreferenceDescJavaLangObjectNull);
        }
    }
    // callbacks
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Item and listener are read at click time, so a click uses the latest values even if no
        // rebind has run since they were set.
        com.weldadex.frog.pay.model.PayVhModel item = mItem;
        com.weldadex.frog.pay.PayAdapter2.OnAdapterEventListener listener = mListener;
        boolean flag_listener_onItemClick = (listener) != (null);
        // With no listener the click is ignored; a null item is still passed on when a listener
        // exists.
        if (flag_listener_onItemClick) {




            listener.onItemClick(item);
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
