/*
 * Keeps the history detail screen in step with a HistoryVm: five LiveData values drive two images,
 * one image's visibility and two texts, and two text views get fixed background shapes. Setters
 * and LiveData observers only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads only the LiveData whose bit, the vm bit or the initial bit
 * is set, re-registers observers on them and writes the values into the views. Every read and
 * change of mDirtyFlags in the methods runs under the object's lock, so updates from other threads
 * are merged rather than lost.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class HistoryDetailFragmentBindingImpl extends HistoryDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions are found by id and placed in slots 7-9 of the
        // bindings array; slots 0-6 hold the root and the views located through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_src, 8);
        sViewsWithIds.put(R.id.tv_dst, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    // bits 0x1-0x10: vm's LiveData fields, 0x20: vm, 0x40: static bindings
    private long mDirtyFlags = -1L;

    public HistoryDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array: index 0 is the root
        // LinearLayout, 1-6 the bound views, 7-9 the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HistoryDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching cases 0-4 of onFieldChange; each
        // cast must match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views no
        // longer carry them after mapping.
        this.ivDetail.setTag(null);
        this.ivDetailDst.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvNext.setTag(null);
        this.tvPre.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with just 0x40, which is part of every mask in
        // executeBindings, so the first pass still runs every block, e.g. 0x40 & 0x61 = 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits, which loses nothing because
                // 0x40 alone makes every binding run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added after the last executeBindings, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller knows the variable was not set.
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
            // 0x20 lies in each per-field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model
            // makes the next pass re-read and re-observe all five LiveData; with null, all five
            // registrations are dropped and the views receive null or false values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so the
        // case numbers must match those calls; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDetailFile((androidx.lifecycle.MutableLiveData<java.io.File>) object, fieldId);
            case 1 :
                return onChangeVmShowDetailDstFile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmDetailDst((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDetailSrc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDetailDstFile((androidx.lifecycle.MutableLiveData<java.io.File>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDetailFile(androidx.lifecycle.MutableLiveData<java.io.File> VmDetailFile, int fieldId) {
        // A LiveData change arrives with fieldId 0; only then is bit 0x1 set and true returned,
        // which tells the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDetailDstFile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDetailDstFile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDetailDst(androidx.lifecycle.MutableLiveData<java.lang.String> VmDetailDst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDetailSrc(androidx.lifecycle.MutableLiveData<java.lang.String> VmDetailSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDetailDstFile(androidx.lifecycle.MutableLiveData<java.io.File> VmDetailDstFile, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that lands while
            // views are being updated sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.io.File> vmDetailFile = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowDetailDstFile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDetailDst = null;
        java.io.File vmDetailFileGetValue = null;
        java.lang.Boolean vmShowDetailDstFileGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowDetailDstFileGetValue = false;
        com.weldadex.frog.history.HistoryVm vm = mVm;
        java.io.File vmDetailDstFileGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDetailSrc = null;
        androidx.lifecycle.MutableLiveData<java.io.File> vmDetailDstFile = null;
        java.lang.String vmDetailSrcGetValue = null;
        java.lang.String vmDetailDstGetValue = null;

        // 0x7f covers all seven bits; when none is set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Example: a detailSrc change alone sets 0x8; 0x8 & 0x61 is 0, so this block is
                // skipped, while 0x8 & 0x68 is nonzero, so only the source text is re-read and
                // set.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (vm != null) {
                            // read vm.detailFile
                            vmDetailFile = vm.getDetailFile();
                        }
                    // Registration repeats every time the block runs, so the observer follows
                    // whichever LiveData vm currently returns; passing null removes the earlier
                    // observer for slot 0.
                    updateLiveDataRegistration(0, vmDetailFile);


                    if (vmDetailFile != null) {
                        // read vm.detailFile.getValue()
                        vmDetailFileGetValue = vmDetailFile.getValue();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (vm != null) {
                            // read vm.showDetailDstFile
                            vmShowDetailDstFile = vm.getShowDetailDstFile();
                        }
                    updateLiveDataRegistration(1, vmShowDetailDstFile);


                    if (vmShowDetailDstFile != null) {
                        // read vm.showDetailDstFile.getValue()
                        vmShowDetailDstFileGet = vmShowDetailDstFile.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showDetailDstFile.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowDetailDstFileGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowDetailDstFileGet);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.showDetailDstFile.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowDetailDstFileGetValue = !androidxDatabindingViewDataBindingSafeUnboxVmShowDetailDstFileGetValue;
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vm != null) {
                            // read vm.detailDst
                            vmDetailDst = vm.getDetailDst();
                        }
                    updateLiveDataRegistration(2, vmDetailDst);


                    if (vmDetailDst != null) {
                        // read vm.detailDst.getValue()
                        vmDetailDstGetValue = vmDetailDst.getValue();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vm != null) {
                            // read vm.detailSrc
                            vmDetailSrc = vm.getDetailSrc();
                        }
                    updateLiveDataRegistration(3, vmDetailSrc);


                    if (vmDetailSrc != null) {
                        // read vm.detailSrc.getValue()
                        vmDetailSrcGetValue = vmDetailSrc.getValue();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (vm != null) {
                            // read vm.detailDstFile
                            vmDetailDstFile = vm.getDetailDstFile();
                        }
                    updateLiveDataRegistration(4, vmDetailDstFile);


                    if (vmDetailDstFile != null) {
                        // read vm.detailDstFile.getValue()
                        vmDetailDstFileGetValue = vmDetailDstFile.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The write-back blocks reuse the read masks, so each view is touched only when its
            // source, the vm or the initial bit changed.
            com.weldadex.binding.BindingAdaptersKt.bindingFileToImage(this.ivDetail, vmDetailFileGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // ivDetailDst has two separate sources: its visibility argument follows
            // showDetailDstFile (bit 0x2) and its image follows detailDstFile (bit 0x10), each
            // updated independently.
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.ivDetailDst, androidxDatabindingViewDataBindingSafeUnboxVmShowDetailDstFileGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingFileToImage(this.ivDetailDst, vmDetailDstFileGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDetailSrcGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmDetailDstGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // These depend only on resources, so they run on invalidateAll's 0x40 bit and never on
            // setVm or LiveData changes.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvNext, getColorFromResource(this.tvNext, R.color.color_405BFF), this.tvNext.getResources().getDimension(R.dimen.pt_22));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.tvPre, this.tvPre.getResources().getDimension(R.dimen.pt_1), getColorFromResource(this.tvPre, R.color.color_405BFF), getColorFromResource(this.tvPre, R.color.colorWhite), this.tvPre.getResources().getDimension(R.dimen.pt_22));
        }
    }
}
