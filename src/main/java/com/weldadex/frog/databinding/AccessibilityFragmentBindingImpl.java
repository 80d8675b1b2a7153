/*
 * Keeps the accessibility screen's views in step with an AccessibilityVm by recording what changed
 * as bits in mDirtyFlags and then applying only the affected bindings. setVm, invalidateAll and
 * the four LiveData change callbacks set bits under this object's lock. executeBindings later
 * takes and clears the mask, re-registers observers on the view model's LiveData, reads their
 * values and hands them to binding adapters. The bits are 0x1 destination language, 0x2 source
 * language, 0x4 fixed selection, 0x8 auto selection, 0x10 new view model and 0x20 full refresh.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class AccessibilityFragmentBindingImpl extends AccessibilityFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids to array slots 9 to 12 for the four views found by id; none of them is
        // touched in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.sc_open, 10);
        sViewsWithIds.put(R.id.ll_auto, 11);
        sViewsWithIds.put(R.id.ll_fixed, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // update flags
    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills a 13-slot array: slot 0 holds the root LinearLayout, slots 1 to 8 the
     * views driven by bindings, and slots 9 to 12 the views listed in sViewsWithIds.
     */
    public AccessibilityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AccessibilityFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields, matching local ids 0 to 3 in
        // onFieldChange and updateLiveDataRegistration. Each cast must match the view type at its
        // slot; for example, slot 7 is ivAuto.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags these bound views carried, leaving the tag free for other use.
        this.ivAuto.setTag(null);
        this.ivDstCountry.setTag(null);
        this.ivFixed.setTag(null);
        this.ivSrcCountry.setTag(null);
        this.llDstLanguage.setTag(null);
        this.llSrcLanguage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDstCountry.setTag(null);
        this.tvSrcCountry.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Sets 0x20 so that the first executeBindings pass runs every block, including the
        // one-time row backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing loses nothing, because 0x20 is inside every mask that
                // executeBindings tests (0x31, 0x32, 0x34, 0x38 and 0x20 itself).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work to do; for example, the mask is 0x4 after
            // only the fixed selection changed.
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
            setVm((com.weldadex.frog.accessibility.AccessibilityVm) variable);
        }
        else {
            // An unknown id returns false, so callers can tell that the variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.weldadex.frog.accessibility.AccessibilityVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 lies inside masks 0x31, 0x32, 0x34 and 0x38 but not 0x20. A new view model
            // therefore re-reads and re-observes all four LiveData fields but skips the background
            // block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for dstLanguage, 1 for
        // srcLanguage, 2 for getAreaSelected() and 3 for getFullSelected(). Any other id marks
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDstLanguage((androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType>) object, fieldId);
            case 1 :
                return onChangeVmSrcLanguage((androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType>) object, fieldId);
            case 2 :
                return onChangeVmFixedSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmAutoSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDstLanguage(androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> VmDstLanguage, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, marks the binding dirty; returning
        // true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSrcLanguage(androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> VmSrcLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFixedSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFixedSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAutoSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAutoSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so a change that arrives while the views
        // are updating sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when vm, its LiveData or the value is null: 0 for a
        // resource, null for text, false for a selection.
        int javaLangIntegerVmDstLanguageNationalRes = 0;
        java.lang.Boolean vmFixedSelectedGetValue = false;
        java.lang.String javaLangStringVmSrcLanguageDesc = null;
        com.weldadex.frog.common.LanguageType vmDstLanguageGetValue = null;
        java.lang.Boolean vmAutoSelectedGetValue = false;
        com.weldadex.frog.common.LanguageType vmSrcLanguageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFixedSelected = null;
        java.lang.String javaLangStringVmDstLanguageDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAutoSelected = null;
        int javaLangIntegerVmSrcLanguageNationalRes = 0;
        com.weldadex.frog.accessibility.AccessibilityVm vm = mVm;
        androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> vmDstLanguage = null;
        androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> vmSrcLanguage = null;

        // 0x3f is the union of all six bits, so model values are read only when something is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines this field's own change (0x1), a new vm (0x10) and a full refresh
            // (0x20). If only the source language changed, the mask is 0x2 and 0x2 & 0x31 = 0, so
            // this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.dstLanguage
                        vmDstLanguage = vm.getDstLanguage();
                    }
                    // Runs even when vmDstLanguage is null, so the slot-0 observer moves to the
                    // new LiveData or is dropped when there is none.
                    updateLiveDataRegistration(0, vmDstLanguage);


                    if (vmDstLanguage != null) {
                        // read vm.dstLanguage.getValue()
                        vmDstLanguageGetValue = vmDstLanguage.getValue();
                    }


                    // A null language leaves the flag resource at 0 and the text null.
                    if (vmDstLanguageGetValue != null) {
                        // read vm.dstLanguage.getValue().nationalRes
                        javaLangIntegerVmDstLanguageNationalRes = vmDstLanguageGetValue.getNationalRes();
                        // read vm.dstLanguage.getValue().desc
                        javaLangStringVmDstLanguageDesc = vmDstLanguageGetValue.getDesc();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.srcLanguage
                        vmSrcLanguage = vm.getSrcLanguage();
                    }
                    updateLiveDataRegistration(1, vmSrcLanguage);


                    if (vmSrcLanguage != null) {
                        // read vm.srcLanguage.getValue()
                        vmSrcLanguageGetValue = vmSrcLanguage.getValue();
                    }


                    if (vmSrcLanguageGetValue != null) {
                        // read vm.srcLanguage.getValue().desc
                        javaLangStringVmSrcLanguageDesc = vmSrcLanguageGetValue.getDesc();
                        // read vm.srcLanguage.getValue().nationalRes
                        javaLangIntegerVmSrcLanguageNationalRes = vmSrcLanguageGetValue.getNationalRes();
                    }
            }
            // Reads getAreaSelected() for the fixed selection, which uses slot 2 and bit 0x4.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.fixedSelected
                        vmFixedSelected = vm.getAreaSelected();
                    }
                    updateLiveDataRegistration(2, vmFixedSelected);


                    if (vmFixedSelected != null) {
                        // read vm.fixedSelected.getValue()
                        vmFixedSelectedGetValue = vmFixedSelected.getValue();
                    }
            }
            // Reads getFullSelected() for the auto selection, which uses slot 3 and bit 0x8.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.autoSelected
                        vmAutoSelected = vm.getFullSelected();
                    }
                    updateLiveDataRegistration(3, vmAutoSelected);


                    if (vmAutoSelected != null) {
                        // read vm.autoSelected.getValue()
                        vmAutoSelectedGetValue = vmAutoSelected.getValue();
                    }
            }
        }
        // View updates use the same masks as the reads, so a view is set only when its source was
        // re-read; otherwise the local default would overwrite it.
        if ((dirtyFlags & 0x38L) != 0) {

            // safeUnbox turns a null Boolean into false.
            com.weldadex.binding.BindingAdaptersKt.bindingIsSelect(this.ivAuto, ViewDataBinding.safeUnbox(vmAutoSelectedGetValue));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.ivDstCountry, javaLangIntegerVmDstLanguageNationalRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDstCountry, javaLangStringVmDstLanguageDesc);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsSelect(this.ivFixed, ViewDataBinding.safeUnbox(vmFixedSelectedGetValue));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.ivSrcCountry, javaLangIntegerVmSrcLanguageNationalRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSrcCountry, javaLangStringVmSrcLanguageDesc);
        }
        // Only a full refresh (0x20) draws the two language rows' backgrounds, because they come
        // from resources and not from the view model; setVm alone never reaches this block.
        if ((dirtyFlags & 0x20L) != 0) {

            // getDimension returns pt_6 in pixels, and bindingBgShape receives it together with
            // the resolved color_F6F6F6.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llDstLanguage, getColorFromResource(this.llDstLanguage, R.color.color_F6F6F6), this.llDstLanguage.getResources().getDimension(R.dimen.pt_6));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llSrcLanguage, getColorFromResource(this.llSrcLanguage, R.color.color_F6F6F6), this.llSrcLanguage.getResources().getDimension(R.dimen.pt_6));
        }
    }
}
