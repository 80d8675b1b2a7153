/*
 * Binds an AsrVm to the ASR settings views. Five LiveData values flow into the views: app id, key,
 * secret, a password-visibility flag and a language type. They fill the etId, etTranslate and
 * mboundView4 text fields, an eye icon, and a country icon with its label. The three text fields
 * write typed text back into the same LiveData. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * refreshes just the views whose masks match. Each of the five value masks includes 0x20 (vm
 * replaced) and 0x40 (full invalidate), so either bit refreshes every value-driven view.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class AsrFragmentBindingImpl extends AsrFragmentBinding  {

    /**
     * Null means the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots 10–14 in the
        // bindings array. Slots 0–9 are found through the views' binding tags, which the
        // constructor then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_course, 11);
        sViewsWithIds.put(R.id.rv_asr, 12);
        sViewsWithIds.put(R.id.tv_reg_asr, 13);
        sViewsWithIds.put(R.id.ll_src_language, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // etId text back into vm.asrAppId
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etId);
            com.weldadex.frog.asr.AsrVm vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmAsrAppId = vm.getAsrAppId();
                if (vmAsrAppId != null) {
                    vmAsrAppId.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as etId's listener, but between etTranslate and vm.asrKey, observed as local
     * field 2.
     */
    private androidx.databinding.InverseBindingListener etTranslateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // etTranslate text back into vm.asrKey
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTranslate);
            com.weldadex.frog.asr.AsrVm vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmAsrKey = vm.getAsrKey();
                if (vmAsrKey != null) {
                    vmAsrKey.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for mboundView4 and vm.asrSecret, observed as local field 4; this EditText
     * has no public field in the base class.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView4 text back into vm.asrSecret
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            com.weldadex.frog.asr.AsrVm vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmAsrSecret = vm.getAsrSecret();
                if (vmAsrSecret != null) {
                    vmAsrSecret.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree once and fills a 15-slot array from binding tags and
     * sViewsWithIds before the private constructor casts the slots.
     */
    public AsrFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AsrFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching registration ids 0–4 used by
        // executeBindings and onFieldChange. The slot order passed here must match the base class
        // constructor's parameter order.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.etId.setTag(null);
        this.etTranslate.setTag(null);
        this.ivAsrEye.setTag(null);
        this.ivSrcCountry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSave.setTag(null);
        this.tvShare.setTag(null);
        this.tvSrcCountry.setTag(null);
        this.tvStart.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then requests the first
        // full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with only the full-invalidate bit. Because every value mask
                // contains 0x40, the next pass still reads all five LiveData, and 0x40 alone also
                // installs the text watchers and background shapes.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, while a requested rebind has not yet run
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same id setVm announces through notifyPropertyChanged; any other id returns
        // false so the caller knows this binding has no such variable.
        if (6 == variableId) {
            setVm((com.weldadex.frog.asr.AsrVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.weldadex.frog.asr.AsrVm Vm) {
        // The field is written before the dirty bit so the next pass reads the new vm. Bit 0x20 is
        // in every value mask, so all five LiveData are read and registered again from the new vm,
        // replacing the observers on the old one.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 password, 1 app id, 2 key,
        // 3 language type, 4 secret. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAsrPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmAsrAppId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAsrKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAsrLanguageTypeLiveData((androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType>) object, fieldId);
            case 4 :
                return onChangeVmAsrSecret((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAsrPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAsrPassword, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Bit 0x1 falls only in mask 0x61,
        // so only the eye icon and mboundView4's input type are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAsrAppId(androidx.lifecycle.MutableLiveData<java.lang.String> VmAsrAppId, int fieldId) {
        // Bit 0x2 falls only in mask 0x62, so only etId's text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAsrKey(androidx.lifecycle.MutableLiveData<java.lang.String> VmAsrKey, int fieldId) {
        // Bit 0x4 falls only in mask 0x64, so only etTranslate's text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAsrLanguageTypeLiveData(androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> VmAsrLanguageTypeLiveData, int fieldId) {
        // Bit 0x8 falls only in mask 0x68, so only the country icon and label are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAsrSecret(androidx.lifecycle.MutableLiveData<java.lang.String> VmAsrSecret, int fieldId) {
        // Bit 0x10 falls only in mask 0x70, so only mboundView4's text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int vmAsrEyeBindingAdapterResVmAsrPasswordGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAsrPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAsrAppId = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAsrKey = null;
        androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> vmAsrLanguageTypeLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAsrSecret = null;
        java.lang.String vmAsrKeyGetValue = null;
        java.lang.String vmAsrSecretGetValue = null;
        java.lang.String vmAsrAppIdGetValue = null;
        com.weldadex.frog.common.LanguageType vmAsrLanguageTypeLiveDataGetValue = null;
        java.lang.String vmAsrLanguageTypeLiveDataGetValueDesc = null;
        boolean vmAsrPasswordGetValue = false;
        com.weldadex.frog.asr.AsrVm vm = mVm;
        int vmAsrLanguageTypeLiveDataGetValueNationalRes = 0;

        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change arriving while this pass
            // runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7f covers bits 0–6: any LiveData change, a vm change or a full invalidate.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: asrPassword turns true and onChangeVmAsrPassword sets 0x1. Since 0x1 & 0x61
            // is nonzero, this section reads true, the eye gets password_close, and setInputType
            // receives true.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.asrPassword
                        vmAsrPassword = vm.getAsrPassword();
                    }
                    // Registering id 0 on every pass keeps this binding observing the current
                    // LiveData; with no vm the registration is given null.
                    updateLiveDataRegistration(0, vmAsrPassword);

                    // safeUnbox turns a missing LiveData or a null value into false, which selects
                    // the password_open drawable.
                    vmAsrPasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAsrPassword != null ? vmAsrPassword.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmAsrPasswordGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

                // read vmAsrPasswordGetValue ? @drawable/password_close : @drawable/password_open
                vmAsrEyeBindingAdapterResVmAsrPasswordGetValue = ((vmAsrPasswordGetValue) ? (R.drawable.password_close) : (R.drawable.password_open));

            // The app id section runs for bits 0x2, 0x20 or 0x40 and feeds etId below.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.asrAppId
                        vmAsrAppId = vm.getAsrAppId();
                    }
                    updateLiveDataRegistration(1, vmAsrAppId);

                    if (vmAsrAppId != null) {
                        vmAsrAppIdGetValue = vmAsrAppId.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.asrKey
                        vmAsrKey = vm.getAsrKey();
                    }
                    updateLiveDataRegistration(2, vmAsrKey);

                    if (vmAsrKey != null) {
                        vmAsrKeyGetValue = vmAsrKey.getValue();
                    }
            }
            // The language section reads the LiveData and then two properties of its value, for
            // the icon and the label.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.asrLanguageTypeLiveData
                        vmAsrLanguageTypeLiveData = vm.getAsrLanguageTypeLiveData();
                    }
                    updateLiveDataRegistration(3, vmAsrLanguageTypeLiveData);

                    if (vmAsrLanguageTypeLiveData != null) {
                        vmAsrLanguageTypeLiveDataGetValue = vmAsrLanguageTypeLiveData.getValue();
                    }


                    // With a null language type the label stays null and the icon resource stays
                    // 0, and both are still passed to the views below.
                    if (vmAsrLanguageTypeLiveDataGetValue != null) {
                        // read vm.asrLanguageTypeLiveData.getValue().desc
                        vmAsrLanguageTypeLiveDataGetValueDesc = vmAsrLanguageTypeLiveDataGetValue.getDesc();
                        // read vm.asrLanguageTypeLiveData.getValue().getNationalRes()
                        vmAsrLanguageTypeLiveDataGetValueNationalRes = vmAsrLanguageTypeLiveDataGetValue.getNationalRes();
                    }
            }
            // The secret section runs for bits 0x10, 0x20 or 0x40 and feeds mboundView4's text.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.asrSecret
                        vmAsrSecret = vm.getAsrSecret();
                    }
                    updateLiveDataRegistration(4, vmAsrSecret);

                    if (vmAsrSecret != null) {
                        vmAsrSecretGetValue = vmAsrSecret.getValue();
                    }
            }
        }
        // Each view update is guarded by the same mask as the read that produced its value, so
        // default locals are never written to a view.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etId, vmAsrAppIdGetValue);
        }
        // Runs only on a full invalidate, which the constructor requests. It attaches the three
        // text-to-LiveData listeners and sets background shapes built only from color and
        // dimension resources, none of which depend on vm.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTranslate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTranslateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            // tvSave and tvStart get bindingBgShape with color_405BFF and the pt_22 and pt_28
            // dimensions. tvShare gets bindingBgShapeStroke with pt_1, color_405BFF, colorWhite
            // and pt_22.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvSave, getColorFromResource(this.tvSave,R.color.color_405BFF), this.tvSave.getResources().getDimension(R.dimen.pt_22));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.tvShare, this.tvShare.getResources().getDimension(R.dimen.pt_1), getColorFromResource(this.tvShare,R.color.color_405BFF), getColorFromResource(this.tvShare,R.color.colorWhite), this.tvShare.getResources().getDimension(R.dimen.pt_22));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvStart, getColorFromResource(this.tvStart,R.color.color_405BFF), this.tvStart.getResources().getDimension(R.dimen.pt_28));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTranslate, vmAsrKeyGetValue);
        }
        // The eye image and mboundView4's input type depend on the same boolean, so they always
        // change together.
        if ((dirtyFlags & 0x61L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.ivAsrEye, vmAsrEyeBindingAdapterResVmAsrPasswordGetValue);
            com.weldadex.binding.BindingAdaptersKt.setInputType(this.mboundView4, vmAsrPasswordGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // When no language type is set, bindingImageResource receives resource 0.
            com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.ivSrcCountry, vmAsrLanguageTypeLiveDataGetValueNationalRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSrcCountry, vmAsrLanguageTypeLiveDataGetValueDesc);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmAsrSecretGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.asrPassword
        flag 1 (0x2L): vm.asrAppId
        flag 2 (0x4L): vm.asrKey
        flag 3 (0x8L): vm.asrLanguageTypeLiveData
        flag 4 (0x10L): vm.asrSecret
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.asrPassword.getValue() is false
        flag 8 (0x100L): vm.asrPassword.getValue() is true
    flag mapping end*/
}
