/*
 * Binds a payment screen layout to a PayVm view model, which drives the screen through six
 * LiveData properties feeding text, visibility and an icon. A new view model, a LiveData change or
 * a full invalidation each sets a bit in mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose masks
 * match. Each LiveData is registered again on every pass that reads it, so replacing the view
 * model moves observation to the new instance's LiveData.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;

public class FragmentPay2BindingImpl extends FragmentPay2Binding {

    /**
     * No included layouts exist, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 through 12 of the bindings array come from these view ids, while slots 0 through
        // 7 are found through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.ll_top, 9);
        sViewsWithIds.put(R.id.tv_setting, 10);
        sViewsWithIds.put(R.id.ll_protocol, 11);
        sViewsWithIds.put(R.id.ll_protocol_pay, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentPay2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an array of 13 slots, indices 0 to 12, which the
        // private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPay2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching ids 0 to 5 in onFieldChange. The
        // casts must follow the superclass constructor's parameter order, and a cast throws
        // ClassCastException if the layout holds a different view type in that slot.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.ivProtocol.setTag(null);
        this.ivRefuelingExpirePromotion.setTag(null);
        this.llPay.setTag(null);
        this.llSsRule.setTag(null);
        this.llSsRulePay.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // The root tag is set before invalidateAll. The first pass then runs with bit 0x80, which
        // draws the llPay background and, because every other mask also contains 0x80, evaluates
        // every view model block even while vm is still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags, leaving only 0x80. Every mask tested in
        // executeBindings contains 0x80, so this single bit forces all views to update on the next
        // pass.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any change is recorded until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6 is accepted; any other id leaves the binding unchanged and returns
        // false. A value of another type than PayVm throws ClassCastException at the cast, and
        // null is accepted and clears the view model.
        boolean variableSet = true;
        // 6 is the id of the "vm" variable
        if (6 == variableId) {
            setVm((com.weldadex.frog.pay.PayVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.weldadex.frog.pay.PayVm Vm) {
        // The view model is stored before bit 0x40 is set, so the requested pass reads the new
        // value. Bit 0x40 is in every view model mask, so all six properties are re-read and
        // re-registered, while the llPay background (mask 0x80 only) is not redrawn.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a LiveData registered under localFieldId changes, and sends each id from 0 to
        // 5 to the handler that marks its bit. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRefuelingPromotionDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowSubscribe((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShowRefuelingExpirePromotion((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmPayPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmProtocolAgreedLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmPayPriceDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRefuelingPromotionDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmRefuelingPromotionDesc, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets the base class request a
        // rebind; any other fieldId is ignored. The five handlers below repeat this with bits 0x2,
        // 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSubscribe(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowSubscribe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowRefuelingExpirePromotion(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowRefuelingExpirePromotion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPayPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmPayPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProtocolAgreedLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmProtocolAgreedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPayPriceDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmPayPriceDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, then works from the copy without holding it.
        // A change that arrives while views are being updated sets a fresh bit and requests
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRefuelingPromotionDesc = null;
        java.lang.String vmPayPriceVmPriceValue = null;
        java.lang.String vmPayPriceDescValue = null;
        boolean vmShowSubscribeValueGone = false;
        boolean vmProtocolAgreedLiveDataValue = false;
        com.weldadex.frog.pay.PayVm vm = mVm;
        java.lang.String vmRefuelingPromotionDescValue = null;
        java.lang.Boolean vmProtocolAgreedLiveDataValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPayPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowRefuelingExpirePromotion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPayPriceDesc = null;
        boolean vmShowSubscribeValueGoneVmShowSubscribeValueInverseBooleanVal = false;
        boolean vmShowSubscribeValueGoneInverse = false;
        java.lang.Boolean vmShowRefuelingExpirePromotionValueInverseBoolea = null;
        boolean vmShowRefuelingExpirePromotionValueInverseDirty = false;
        boolean vmShowRefuelingExpirePromotionValueInverse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowSubscribe = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmProtocolAgreedLiveData = null;
        android.graphics.drawable.Drawable vmProtocolAgreedLiveDataDrawable = null;

        // 0xff covers bits 0 to 7, so the view model is read only when one of its properties, the
        // vm itself or a full invalidation is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is bit 0x1 plus vm (0x40) plus full invalidation (0x80). With a null vm
            // the LiveData stays null, registering null under field 0 drops the earlier observer,
            // and the text becomes null.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        // read vm.refuelingPromotionDesc
                        vmRefuelingPromotionDesc = vm.getRefuelingPromotionDesc();
                    }
                    updateLiveDataRegistration(0, vmRefuelingPromotionDesc);


                    if (vmRefuelingPromotionDesc != null) {
                        // read vm.refuelingPromotionDesc.getValue()
                        vmRefuelingPromotionDescValue = vmRefuelingPromotionDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (vm != null) {
                        // read vm.showSubscribe
                        vmShowSubscribe = vm.getShowSubscribe();
                    }
                    updateLiveDataRegistration(1, vmShowSubscribe);


                    // safeUnbox turns a null value into false. Example: showSubscribe holding true
                    // gives true for llSsRulePay and false for llSsRule, and holding false or null
                    // gives false for llSsRulePay and true for llSsRule.
                    if (vmShowSubscribe != null) {
                        // read vm.showSubscribe.getValue()
                        vmShowSubscribeValueGoneVmShowSubscribeValueInverseBooleanVal = androidx.databinding.ViewDataBinding.safeUnbox(vmShowSubscribe.getValue());
                    }


                    // read !vm.showSubscribe.getValue()
                    vmShowSubscribeValueGoneInverse = !(vmShowSubscribeValueGoneVmShowSubscribeValueInverseBooleanVal);
                    vmShowSubscribeValueGone = androidx.databinding.ViewDataBinding.safeUnbox(vmShowSubscribeValueGoneInverse);
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (vm != null) {
                        // read vm.showRefuelingExpirePromotion
                        vmShowRefuelingExpirePromotion = vm.getShowRefuelingExpirePromotion();
                    }
                    updateLiveDataRegistration(2, vmShowRefuelingExpirePromotion);


                    // The value passed for ivRefuelingExpirePromotion is the negation of
                    // showRefuelingExpirePromotion, with null counted as false: true gives false,
                    // and false or null gives true.
                    if (vmShowRefuelingExpirePromotion != null) {
                        // read vm.showRefuelingExpirePromotion.getValue()
                        vmShowRefuelingExpirePromotionValueInverseBoolea = vmShowRefuelingExpirePromotion.getValue();
                    }


                    // read !vm.showRefuelingExpirePromotion.getValue()
                    vmShowRefuelingExpirePromotionValueInverseDirty = !androidx.databinding.ViewDataBinding.safeUnbox(vmShowRefuelingExpirePromotionValueInverseBoolea);
                    vmShowRefuelingExpirePromotionValueInverse = androidx.databinding.ViewDataBinding.safeUnbox(vmShowRefuelingExpirePromotionValueInverseDirty);
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (vm != null) {
                        // read vm.payPrice
                        vmPayPrice = vm.getPayPrice();
                    }
                    updateLiveDataRegistration(3, vmPayPrice);


                    // The price string is passed on as read and is null whenever vm, the LiveData
                    // or its value is null.
                    if (vmPayPrice != null) {
                        // read vm.payPrice.getValue()
                        vmPayPriceVmPriceValue = vmPayPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (vm != null) {
                        // read vm.protocolAgreedLiveData
                        vmProtocolAgreedLiveData = vm.getProtocolAgreedLiveData();
                    }
                    updateLiveDataRegistration(4, vmProtocolAgreedLiveData);


                    if (vmProtocolAgreedLiveData != null) {
                        // read vm.protocolAgreedLiveData.getValue()
                        vmProtocolAgreedLiveDataValue1 = vmProtocolAgreedLiveData.getValue();
                    }


                    // Null maps to false here, so an unset agreement value shows
                    // login_protocol_unselected and only a true value shows
                    // login_protocol_selected.
                    vmProtocolAgreedLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(vmProtocolAgreedLiveDataValue1);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(vmProtocolAgreedLiveDataValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.protocolAgreedLiveData.getValue() ? selected : unselected drawable
                    vmProtocolAgreedLiveDataDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivProtocol.getContext(), vmProtocolAgreedLiveDataValue ? R.drawable.login_protocol_selected : R.drawable.login_protocol_unselected);
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (vm != null) {
                        // read vm.payPriceDesc
                        vmPayPriceDesc = vm.getPayPriceDesc();
                    }
                    updateLiveDataRegistration(5, vmPayPriceDesc);


                    // payPriceDesc follows the same pattern as payPrice: it is null when vm, the
                    // LiveData or its value is null.
                    if (vmPayPriceDesc != null) {
                        // read vm.payPriceDesc.getValue()
                        vmPayPriceDescValue = vmPayPriceDesc.getValue();
                    }
            }
        }
        // View updates run after all reads and reuse each read block's mask, so a view is touched
        // only when its source may have changed.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivProtocol, vmProtocolAgreedLiveDataDrawable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.ivRefuelingExpirePromotion, vmShowRefuelingExpirePromotionValueInverse);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivRefuelingExpirePromotion, vmRefuelingPromotionDescValue);
        }
        // Only the full invalidation bit reaches this block. The llPay background takes its color
        // and dimension from resources, so it is applied after construction or invalidateAll but
        // not on view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llPay, getColorFromResource(this.llPay, R.color.color_405AFE), this.llPay.getResources().getDimension(R.dimen.pt_25));
        }
        // The two rows always receive opposite values, so exactly one of llSsRule and llSsRulePay
        // gets true.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.llSsRule, vmShowSubscribeValueGone);
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.llSsRulePay, vmShowSubscribeValueGoneVmShowSubscribeValueInverseBooleanVal);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmPayPriceVmPriceValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmPayPriceDescValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.refuelingPromotionDesc
        flag 1 (0x2L): vm.showSubscribe
        flag 2 (0x4L): vm.showRefuelingExpirePromotion
        flag 3 (0x8L): vm.payPrice
        flag 4 (0x10L): vm.protocolAgreedLiveData
        flag 5 (0x20L): vm.payPriceDesc
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): !vm.protocolAgreedLiveData.getValue() ? @drawable/login_protocol_unselected : @drawable/login_protocol_selected
        flag 9 (0x200L): !vm.protocolAgreedLiveData.getValue() ? @drawable/login_protocol_unselected : @drawable/login_protocol_selected
    flag mapping end*/
}
