/*
 * Concrete binding that pushes an AccessibilityVm's four LiveData values into the
 * accessibility_app_fragment views. setVm and LiveData changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears the bits, re-reads only the
 * LiveData whose own bit or the vm bit is set, re-registers observers for them and updates the
 * matching views. onFieldChange links each observed LiveData, identified by the slot index given
 * to updateLiveDataRegistration, to its own bit. A separate bit set by invalidateAll also applies
 * the fixed rounded backgrounds, which no LiveData change repaints.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.BR;
import com.weldadex.frog.R;

public class AccessibilityAppFragmentBindingImpl extends AccessibilityAppFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only six views have ids; the other bound views occupy slots 1 to 10 without an entry
        // here, so the bindings array is 17 long with the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.ll_full, 12);
        sViewsWithIds.put(R.id.ll_area, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.ll_classroom, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public AccessibilityAppFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AccessibilityAppFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observer slots 0 to 3 for the LiveData registered in executeBindings. The
        // casts follow the superclass parameter order, so for example bindings[8] becomes ivAuto
        // and bindings[1] becomes llSrcLanguage.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.ivAuto.setTag(null);
        this.ivDstCountry.setTag(null);
        this.ivFixed.setTag(null);
        this.ivSrcCountry.setTag(null);
        this.llDstLanguage.setTag(null);
        this.llSrcLanguage.setTag(null);
        // Slots 0 and 7 are views with bindings but no public field; mboundView7 receives one of
        // the rounded backgrounds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDstCountry.setTag(null);
        this.tvSrcCountry.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Triggers the first bind, which includes every LiveData section and the static
        // backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is flag 5, and every LiveData mask (0x31, 0x32,
                // 0x34, 0x38) contains 0x20, so this single bit makes the next executeBindings
                // re-read all four LiveData and also apply the backgrounds.
                mDirtyFlags = 0x20L;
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
        // Only id 6, the vm variable, is accepted. Any other id returns false, so the caller can
        // tell the variable was not set.
        boolean variableSet = true;
        // variable id of vm
        if (6 == variableId) {
            setVm((com.weldadex.frog.accessibility.AccessibilityVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.weldadex.frog.accessibility.AccessibilityVm Vm) {
        // Assigned before the flag so the next executeBindings sees the new model. Flag 0x10 is in
        // all four LiveData masks but not in 0x20, so a new model refreshes icons, labels and
        // selection states yet leaves the backgrounds alone.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of the vm property (id 6) before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 is dstLanguage, 1
        // areaSelected, 2 srcLanguage and 3 fullSelected. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDstLanguage((androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType>) object, fieldId);
            case 1 :
                return onChangeVmAreaSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSrcLanguage((androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType>) object, fieldId);
            case 3 :
                return onChangeVmFullSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDstLanguage(androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> VmDstLanguage, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit, and returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, a new dstLanguage value sets 0x1. In executeBindings 0x1
                    // matches only the 0x31 mask, so only ivDstCountry and tvDstCountry are
                    // updated.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAreaSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAreaSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same pattern with bit 0x2, which feeds the ivFixed selection.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSrcLanguage(androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> VmSrcLanguage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same pattern with bit 0x4, which feeds ivSrcCountry and tvSrcCountry.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFullSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFullSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same pattern with bit 0x8, which feeds the ivAuto selection.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being updated
        // sets its bit again and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, null, 0) are what the views receive when vm, a LiveData, or its
        // value is null.
        java.lang.Boolean vmAreaSelectedGet = false;
        com.weldadex.frog.common.LanguageType vmSrcLanguageGet = null;
        java.lang.String vmDstLanguageGetDesc = null;
        java.lang.String vmSrcLanguageGetDesc = null;
        int vmSrcLanguageGetNationalRes = 0;
        java.lang.Boolean vmFullSelectedGet = false;
        androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> vmDstLanguage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAreaSelected = null;
        androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> vmSrcLanguage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFullSelected = null;
        com.weldadex.frog.common.LanguageType vmDstLanguageGet = null;
        // Read once into a local, so the whole pass works against a single model even if setVm
        // runs meanwhile.
        com.weldadex.frog.accessibility.AccessibilityVm vm = mVm;
        int vmDstLanguageGetNationalRes = 0;

        // 0x3f covers all six flags, so any set bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.dstLanguage
                    vmDstLanguage = vm.getDstLanguage();
                }
                // Called even when vm is null. A null LiveData drops the observer in slot 0, and a
                // different LiveData replaces the previous registration, so an old model's data
                // stops triggering rebinds.
                updateLiveDataRegistration(0, vmDstLanguage);

                if (vmDstLanguage != null) {
                    // read vm.dstLanguage.getValue()
                    vmDstLanguageGet = vmDstLanguage.getValue();
                }

                // A null language value leaves the icon resource at 0 and the description null.
                if (vmDstLanguageGet != null) {
                    // read vm.dstLanguage.getValue().nationalRes
                    vmDstLanguageGetNationalRes = vmDstLanguageGet.getNationalRes();
                    // read vm.dstLanguage.getValue().desc
                    vmDstLanguageGetDesc = vmDstLanguageGet.getDesc();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.areaSelected
                    vmAreaSelected = vm.getAreaSelected();
                }
                // Slot 1 observes areaSelected. getValue may return null, which safeUnbox turns
                // into false further down.
                updateLiveDataRegistration(1, vmAreaSelected);

                if (vmAreaSelected != null) {
                    // read vm.areaSelected.getValue()
                    vmAreaSelectedGet = vmAreaSelected.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                    // read vm.srcLanguage
                    vmSrcLanguage = vm.getSrcLanguage();
                }
                // Slot 2 observes srcLanguage, with the same null handling as the destination
                // language.
                updateLiveDataRegistration(2, vmSrcLanguage);

                if (vmSrcLanguage != null) {
                    // read vm.srcLanguage.getValue()
                    vmSrcLanguageGet = vmSrcLanguage.getValue();
                }

                if (vmSrcLanguageGet != null) {
                    // read vm.srcLanguage.getValue().desc
                    vmSrcLanguageGetDesc = vmSrcLanguageGet.getDesc();
                    // read vm.srcLanguage.getValue().nationalRes
                    vmSrcLanguageGetNationalRes = vmSrcLanguageGet.getNationalRes();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                    // read vm.fullSelected
                    vmFullSelected = vm.getFullSelected();
                }
                // Slot 3 observes fullSelected.
                updateLiveDataRegistration(3, vmFullSelected);

                if (vmFullSelected != null) {
                    // read vm.fullSelected.getValue()
                    vmFullSelectedGet = vmFullSelected.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // safeUnbox maps a null Boolean to false, so a missing value passes false to
            // bindingIsSelect.
            com.weldadex.binding.BindingAdaptersKt.bindingIsSelect(this.ivAuto, androidx.databinding.ViewDataBinding.safeUnbox(vmFullSelectedGet));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The destination icon and label update together under the same mask that guarded
            // their read, so they never disagree.
            com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.ivDstCountry, vmDstLanguageGetNationalRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDstCountry, vmDstLanguageGetDesc);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.weldadex.binding.BindingAdaptersKt.bindingIsSelect(this.ivFixed, androidx.databinding.ViewDataBinding.safeUnbox(vmAreaSelectedGet));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.ivSrcCountry, vmSrcLanguageGetNationalRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSrcCountry, vmSrcLanguageGetDesc);
        }
        // Only flag 5 reaches here, so this runs after invalidateAll. The colour comes from
        // resources via getColorFromResource and the corner radius from the pt_6 or pt_28
        // dimension, so these backgrounds are set once per invalidation and not on data changes.
        if ((dirtyFlags & 0x20L) != 0) {
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llDstLanguage, getColorFromResource(this.llDstLanguage, R.color.color_F6F6F6), this.llDstLanguage.getResources().getDimension(R.dimen.pt_6));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llSrcLanguage, getColorFromResource(this.llSrcLanguage, R.color.color_F6F6F6), this.llSrcLanguage.getResources().getDimension(R.dimen.pt_6));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView7, getColorFromResource(this.mboundView7, R.color.color_F6F6F6), this.mboundView7.getResources().getDimension(R.dimen.pt_6));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvStart, getColorFromResource(this.tvStart, R.color.color_405BFF), this.tvStart.getResources().getDimension(R.dimen.pt_28));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dstLanguage
        flag 1 (0x2L): vm.areaSelected
        flag 2 (0x4L): vm.srcLanguage
        flag 3 (0x8L): vm.fullSelected
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
