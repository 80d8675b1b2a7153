/*
 * Keeps the delete and export text views of the history screen in step with two LiveData strings
 * from HistoryVm. setVm and the two LiveData observers only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, re-reads the affected
 * LiveData, re-registers observers in slots 0 and 1, and writes the strings into tvDelete and
 * tvExport. There are no fixed resource-based bindings here, so the initial bit serves only to
 * force the first full pass.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class HistoryFragmentBindingImpl extends HistoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views are found by id in slots 3-8; slots 0-2 hold the root, tvExport and
        // tvDelete, located through their binding tags.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
        sViewsWithIds.put(R.id.sc, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.ll_edit, 7);
        sViewsWithIds.put(R.id.tv_all, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // bits 0x1-0x2: vm's LiveData fields, 0x4: vm, 0x8: initial binding
    private long mDirtyFlags = -1L;

    public HistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array that mapBindings fills from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDelete.setTag(null);
        this.tvExport.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, so the first executeBindings fills both texts: 0x8 & 0xd and 0x8
        // & 0xe are both nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Variable id 6 is the only one accepted; other ids return false and change nothing.
        if (6 == variableId) {
            setVm((com.weldadex.frog.history.HistoryVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.weldadex.frog.history.HistoryVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new vm re-reads both strings; a null vm drops
            // both observers and sets both texts to null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmExportDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDeleteDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmExportDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmExportDesc, int fieldId) {
        // A LiveData change is reported with fieldId 0; only then is bit 0x1 set and a rebind
        // requested through the true result.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeleteDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmDeleteDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock the setters use means a change arriving mid-pass leaves
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmExportDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDeleteDesc = null;
        java.lang.String vmExportDescGetValue = null;
        com.weldadex.frog.history.HistoryVm vm = mVm;
        java.lang.String vmDeleteDescGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 0x8 | 0x4 | 0x1, covering the initial pass, a new vm or an exportDesc
                // change; a deleteDesc change alone (0x2) skips this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.exportDesc
                            vmExportDesc = vm.getExportDesc();
                        }
                    updateLiveDataRegistration(0, vmExportDesc);


                    if (vmExportDesc != null) {
                        // read vm.exportDesc.getValue()
                        vmExportDescGetValue = vmExportDesc.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.deleteDesc
                            vmDeleteDesc = vm.getDeleteDesc();
                        }
                    updateLiveDataRegistration(1, vmDeleteDesc);


                    if (vmDeleteDesc != null) {
                        // read vm.deleteDesc.getValue()
                        vmDeleteDescGetValue = vmDeleteDesc.getValue();
                    }
                }
        }
        // Each text is set under the same mask that read it, so no value is written here without
        // having been read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDelete, vmDeleteDescGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExport, vmExportDescGetValue);
        }
    }
}
