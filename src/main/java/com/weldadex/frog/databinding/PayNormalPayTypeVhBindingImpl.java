package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the pay type row. Each of the WeChat (mboundView1) and Alipay (mboundView2) rows is shown
 * by item.showWxPay / showAliPay and marked selected by item.wxSelect / aliSelect; a click calls
 * listener.onWxPaySelect(item) or listener.onAliPaySelect(item).
 */
public class PayNormalPayTypeVhBindingImpl extends PayNormalPayTypeVhBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PayNormalPayTypeVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PayNormalPayTypeVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldadex.frog.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.weldadex.frog.generated.callback.OnClickListener(this, 2);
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
            setItem((com.weldadex.frog.pay.model.PayNormalPayTypeVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.pay.model.PayNormalPayTypeVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.weldadex.frog.pay.model.PayNormalPayTypeVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.weldadex.frog.pay.model.PayNormalPayTypeVhModel.OnItemEventListener Listener) {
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
        boolean itemWxSelect = false;
        boolean itemAliSelect = false;
        int itemShowWxPayViewVISIBLEViewGONE = 0;
        int itemShowAliPayViewVISIBLEViewGONE = 0;
        com.weldadex.frog.pay.model.PayNormalPayTypeVhModel item = mItem;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 = item 0x1 | setup 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.wxSelect, aliSelect, showWxPay, showAliPay
                    itemWxSelect = item.getWxSelect();
                    itemAliSelect = item.getAliSelect();
                    itemShowWxPayViewVISIBLEViewGONE = item.getShowWxPay() ? android.view.View.VISIBLE : android.view.View.GONE;
                    itemShowAliPayViewVISIBLEViewGONE = item.getShowAliPay() ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setSelected(itemWxSelect);
            this.mboundView1.setVisibility(itemShowWxPayViewVISIBLEViewGONE);
            this.mboundView2.setSelected(itemAliSelect);
            this.mboundView2.setVisibility(itemShowAliPayViewVISIBLEViewGONE);
        }
    }
    /**
     * sourceId 1 is the WeChat row, 2 the Alipay row. A null listener ignores the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.weldadex.frog.pay.model.PayNormalPayTypeVhModel item = mItem;
        com.weldadex.frog.pay.model.PayNormalPayTypeVhModel.OnItemEventListener listener = mListener;
        if (listener == null) {
            return;
        }
        if (sourceId == 1) {
            listener.onWxPaySelect(item);
        } else {
            listener.onAliPaySelect(item);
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
