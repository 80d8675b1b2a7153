/*
 * Concrete binding for home_fragment that copies a HomeViewModel's three ObservableField strings
 * (start, dstString, srcString) into TextViews and attaches one click handler to three views.
 * Setting a variable, or a change in one of the observed fields, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock, re-reads only
 * the parts whose bits are set, and writes them to the views. The three fields are watched through
 * observable registration slots 0 to 2, which executeBindings re-points to the current vm's fields
 * on every read.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.google.android.gms.ads.AdView;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 1 vm.start value changed, 2 vm.dstString changed, 4 vm.srcString changed, 8 vm
     * replaced, 16 clickHandler replaced, 32 full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the spinners and the ad view are found by id; slots 1 to 5 are views that
        // mapBindings locates by their binding tags, and the constructor later clears those tags.
        sViewsWithIds.put(R.id.src_spinner, 6);
        sViewsWithIds.put(R.id.dst_spinner, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 9 slots: the root at 0, five tagged views at 1 to 5, and the three id-mapped views at 6
        // to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the registration slots 0, 1 and 2 that executeBindings fills with vm.start,
        // vm.dstString and vm.srcString.
        super(bindingComponent, root, 3
                , (AdView) bindings[8]
                , (Spinner) bindings[7]
                , (Spinner) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags on the tagged views so they are not mistaken for binding markers
        // later.
        this.start.setTag(null);
        this.translateDst.setTag(null);
        this.translateIcon.setTag(null);
        this.translateSrc.setTag(null);
        this.tvRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 falls inside every mask in executeBindings, so the next pass re-reads all three
            // fields and reapplies the click handler.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the vm variable, 2 the clickHandler variable
        if (3 == variableId) {
            setVm((com.weldadex.frog.home.HomeViewModel) variable);
        } else if (2 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            // Any id other than vm or clickHandler returns false, which tells the caller that this
            // layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.weldadex.frog.home.HomeViewModel Vm) {
        // Bit 8 makes the next pass re-read all three fields from the new vm but leaves the click
        // listeners alone; notifyPropertyChanged(3) informs observers of this binding.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // Bit 16 matches only mask 48, so a new handler is re-attached to start, translateIcon and
        // tvRv without touching any text.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; when a helper returns true,
        // ViewDataBinding schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmDstString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmSrcString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmStart(androidx.databinding.ObservableField<java.lang.String> VmStart
            , int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; any other id leaves
        // the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDstString(androidx.databinding.ObservableField<java.lang.String> VmDstString
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSrcString(androidx.databinding.ObservableField<java.lang.String> VmSrcString
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when vm or a field is null, so the matching TextView then gets
        // null text.
        java.lang.String vmStartGet = null;
        java.lang.String vmDstStringGet = null;
        com.weldadex.frog.home.HomeViewModel vm = mVm;
        java.lang.String vmSrcStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmStart = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        androidx.databinding.ObservableField<java.lang.String> vmDstString = null;
        androidx.databinding.ObservableField<java.lang.String> vmSrcString = null;

        // 47 is bits 1, 2, 4, 8 and 32 together, so all reads are skipped when only the click
        // handler changed (flags 16).
        if ((dirtyFlags & 47) != 0) {


            // 41 = 32|8|1. After setVm the flags are 8, and 8 & 41 = 8, so start is re-read; after
            // only dstString changed they are 2, and 2 & 41 = 0, so this block is skipped.
            if ((dirtyFlags & 41) != 0) {
                    if (vm != null) {
                        // read vm.start
                        vmStart = vm.getStart();
                    }
                // Moves the slot 0 listener onto the current field, so a replaced vm's old field
                // stops triggering rebinds; a null field only drops the old listener.
                updateRegistration(0, vmStart);


                if (vmStart != null) {
                    // read vm.start.get()
                    vmStartGet = vmStart.get();
                }
            }
            // 42 = 32|8|2: dstString is re-read on full invalidation, a new vm, or a change in its
            // own value.
            if ((dirtyFlags & 42) != 0) {

                    if (vm != null) {
                        // read vm.dstString
                        vmDstString = vm.getDstString();
                    }
                // Slot 1 must stay in step with case 1 in onFieldChange.
                updateRegistration(1, vmDstString);


                if (vmDstString != null) {
                    // read vm.dstString.get()
                    vmDstStringGet = vmDstString.get();
                }
            }
            // 44 = 32|8|4, the same rule for srcString.
            if ((dirtyFlags & 44) != 0) {

                    if (vm != null) {
                        // read vm.srcString
                        vmSrcString = vm.getSrcString();
                    }
                // Slot 2 matches case 2 in onFieldChange.
                updateRegistration(2, vmSrcString);


                if (vmSrcString != null) {
                    // read vm.srcString.get()
                    vmSrcStringGet = vmSrcString.get();
                }
            }
        }
        // 48 = 32|16: the listeners are reset only on full invalidation or a new clickHandler.
        if ((dirtyFlags & 48) != 0) {

            this.start.setOnClickListener(clickHandler);
            this.translateIcon.setOnClickListener(clickHandler);
            this.tvRv.setOnClickListener(clickHandler);
        }
        // Uses the same mask as the read above, so a text is written only in a pass that freshly
        // read it; otherwise the still-null local would wipe the current text.
        if ((dirtyFlags & 41) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start, vmStartGet);
        }
        if ((dirtyFlags & 42) != 0) {

            // Runs in the same passes as the dstString read under mask 42.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translateDst, vmDstStringGet);
        }
        if ((dirtyFlags & 44) != 0) {

            // Mirrors the srcString read under mask 44; once this runs, all dirty bits taken at
            // the start of the pass have been applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translateSrc, vmSrcStringGet);
        }
    }
}
