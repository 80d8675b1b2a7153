/*
 * Implements the pay method binding. It resolves the two option rows and two image views. In
 * executeBindings it passes true to bindingSelected for the first image when the pay type is
 * PayType.WeChat, and for the second when it is PayType.Ali. setPayType sets flag 0x1 and requests
 * a rebind. invalidateAll sets 0x2, which the same 0x3 mask also matches, so both paths rerun the
 * same selection code. This binding installs no click handlers.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.pay.PayType;

public class LayoutPayMethodsBindingImpl extends LayoutPayMethodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_pay_wx, 3);
        // ll_pay_wx fills slot 3 and ll_pay_ali slot 4. The constructor must pass bindings[4] as
        // llPayAli and bindings[3] as llPayWx, or the two rows would swap.
        sViewsWithIds.put(R.id.ll_pay_ali, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public LayoutPayMethodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 for the bound views, and 3 and 4 for the id lookups above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPayMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1 bit, which does no harm because the selection
                // check uses mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only id 4 belongs to this layout; any other id returns false.
        if (4 == variableId) {
            setPayType((com.weldadex.frog.pay.PayType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayType(@Nullable com.weldadex.frog.pay.PayType PayType) {
        this.mPayType = PayType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean flag_payTypeAli = false;
        boolean flag_payTypeW_ = false;
        com.weldadex.frog.pay.PayType payType = this.mPayType;

        // Comparison is by reference. A null pay type makes both flags false, so neither image is
        // passed true. For example, PayType.Ali gives false for mboundView1 and true for
        // mboundView2.
        if ((dirtyFlags & 0x3L) != 0) {
                // read payType == PayType.WeChat
                flag_payTypeW_ = (payType) == (PayType.WeChat);
                // read payType == PayType.Ali
                flag_payTypeAli = (payType) == (PayType.Ali);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read BindingAdaptersKt.bindingSelected(mboundView1, payType == PayType.WeChat)
            com.weldadex.binding.BindingAdaptersKt.bindingSelected(this.mboundView1, flag_payTypeW_);
            // read BindingAdaptersKt.bindingSelected(mboundView2, payType == PayType.Ali)
            com.weldadex.binding.BindingAdaptersKt.bindingSelected(this.mboundView2, flag_payTypeAli);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payType
        flag 1 (0x2L): null
    flag mapping end*/
}
