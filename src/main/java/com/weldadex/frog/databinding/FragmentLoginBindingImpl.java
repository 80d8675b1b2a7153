/*
 * Binds a LoginVm to the login layout: the ivProtocol image follows the vm's
 * protocolAgreedLiveData, and llLoginQq and llLoginWx get fixed background shapes. Three dirty
 * bits drive executeBindings: 0x1 when the observed LiveData reports a change, 0x2 when setVm
 * stores a vm, and 0x4 from invalidateAll. Any of the three redraws ivProtocol, but only 0x4
 * reapplies the two backgrounds. The LiveData is observed as local field 0, and each pass
 * re-registers whichever LiveData the current vm returns.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are listed by id, at slots 4 to 7. Slots 1 to 3 are the
        // views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_login_skip, 4);
        sViewsWithIds.put(R.id.ll_protocol, 5);
        sViewsWithIds.put(R.id.tv_service, 6);
        sViewsWithIds.put(R.id.tv_privacy, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, for indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the protocolAgreedLiveData registration at index 0, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.ivProtocol.setTag(null);
        this.llLoginQq.setTag(null);
        this.llLoginWx.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidate bit. It falls inside the 0x7 mask, so the first pass both
            // reads the vm and sets the backgrounds.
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
        // 6 is the id of the "vm" variable
        if (6 == variableId) {
            // The cast throws ClassCastException if id 6 is given anything other than a LoginVm or
            // null.
            setVm((com.weldadex.frog.login.LoginVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.weldadex.frog.login.LoginVm Vm) {
        // The field is written before the flag, so the pass scheduled by requestRebind reads the
        // new vm. Passing null is allowed and leads to the unselected drawable.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 only ever holds the LiveData registered in executeBindings, so
                // this cast matches what was stored there.
                return onChangeVmProtocolAgreedLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProtocolAgreedLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmProtocolAgreedLiveData, int fieldId) {
        switch (fieldId) {
            // For a LiveData registration, the library reports each value change with fieldId 0.
            // Setting 0x1 and returning true makes the base class schedule a rebind; any other id
            // returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setVm call or LiveData change during the
            // pass sets fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmProtocolAgreedLiveData = null;
        java.lang.Boolean vmProtocolAgreedLiveDataInt0 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmProtocolAgreedLiveDataInt0 = false;
        com.weldadex.frog.login.LoginVm vm = mVm;
        android.graphics.drawable.Drawable ivProtocolAndroidDataBindingIncludedDynamicDrawableAndroidxAppcompatContentResResourcesGetDrawableIvProtocolGetContext = null;

        // Any of the three bits means the vm, its LiveData or everything may have changed, so the
        // value is read again from scratch.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.protocolAgreedLiveData
                    vmProtocolAgreedLiveData = vm.getProtocolAgreedLiveData();
                }
                // Runs even when vm is null. Registering null drops observation of the previous
                // LiveData, and registering a different instance moves observation to it.
                updateLiveDataRegistration(0, vmProtocolAgreedLiveData);


                if (vmProtocolAgreedLiveData != null) {
                    // read vm.protocolAgreedLiveData.getValue()
                    vmProtocolAgreedLiveDataInt0 = vmProtocolAgreedLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.protocolAgreedLiveData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmProtocolAgreedLiveDataInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmProtocolAgreedLiveDataInt0);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmProtocolAgreedLiveDataInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // safeUnbox turns null into false, so a null vm, a null LiveData or an unset value
                // all pick the unselected image. Example: if vm is null, vmProtocolAgreedLiveData
                // stays null, the boxed value stays null, the boolean is false, and
                // login_protocol_unselected is loaded.
                if (androidxDatabindingViewDataBindingSafeUnboxVmProtocolAgreedLiveDataInt0) {
                        // AppCompatResources resolves the drawable through ivProtocol's context,
                        // which also handles vector drawables on older API levels.
                        ivProtocolAndroidDataBindingIncludedDynamicDrawableAndroidxAppcompatContentResResourcesGetDrawableIvProtocolGetContext = AppCompatResources.getDrawable(ivProtocol.getContext(), R.drawable.login_protocol_selected);
                    }
                    else {
                        ivProtocolAndroidDataBindingIncludedDynamicDrawableAndroidxAppcompatContentResResourcesGetDrawableIvProtocolGetContext = AppCompatResources.getDrawable(ivProtocol.getContext(), R.drawable.login_protocol_unselected);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same 0x7 mask as the block above, so the drawable chosen there is the one
            // applied.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivProtocol, ivProtocolAndroidDataBindingIncludedDynamicDrawableAndroidxAppcompatContentResResourcesGetDrawableIvProtocolGetContext);
        }
        // Only the 0x4 bit applies here. These arguments come from fixed resource ids and do not
        // depend on the vm, so setVm and LiveData changes skip both calls.
        if ((dirtyFlags & 0x4L) != 0) {
            // Values are read through llLoginQq's own resources and passed to bindingBgShapeStroke
            // in the order pt_1, color_979797, colorWhite, pt_30.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.llLoginQq, llLoginQq.getResources().getDimension(R.dimen.pt_1), getColorFromResource(llLoginQq, R.color.color_979797), getColorFromResource(llLoginQq, R.color.colorWhite), llLoginQq.getResources().getDimension(R.dimen.pt_30));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llLoginWx, getColorFromResource(llLoginWx, R.color.color_405BFF), llLoginWx.getResources().getDimension(R.dimen.dp_30));
        }
    }
    /**
     * The initializer runs before the constructor body, so this value is replaced by 0x4 when the
     * constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
