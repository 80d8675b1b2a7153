/*
 * Keeps the home screen's views in step with a NewHomeVm through a bitmask of dirty flags. setVm
 * and the eight LiveData observers each set their own bit and ask for a rebind; the observers sit
 * in slots 0 to 7 and are routed through onFieldChange. invalidateAll sets a separate bit that
 * also repaints the fixed background shapes. executeBindings then snapshots and clears the mask
 * and re-reads and re-registers only the LiveData whose groups are dirty. It finally writes text,
 * images, visibility and backgrounds to the matching views, under the same masks.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class HomeNewFragmentBindingImpl extends HomeNewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have ids but no binding expressions, keyed by resource id to their slot in
        // the bindings array; they take slots 18 to 25, after the bound views in slots 0 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_welcome, 18);
        sViewsWithIds.put(R.id.ll_marquee, 19);
        sViewsWithIds.put(R.id.tv_marquee, 20);
        sViewsWithIds.put(R.id.tv_enhanced_desc, 21);
        sViewsWithIds.put(R.id.sc_enhanced, 22);
        sViewsWithIds.put(R.id.fl_ad_container, 23);
        sViewsWithIds.put(R.id.ll_classroom, 24);
        sViewsWithIds.put(R.id.iv_close, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 13 has no public field in the superclass, so it is kept here for executeBindings to
     * write the vm.vpnStatus value into.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Slot 16, kept privately for the vm.ttsStatus text.
     */
    @NonNull
    private final android.widget.TextView mboundView16;

    /**
     * mapBindings walks the root and fills a 26-element array, slots 0 to 25, which the private
     * constructor then unpacks.
     */
    public HomeNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private HomeNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, matching slots 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange. Each bindings slot is cast to the view
        // type the superclass constructor takes, in its parameter order, so a view whose type
        // changes in the layout fails here with ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.ivDstCountry.setTag(null);
        this.ivSrcCountry.setTag(null);
        this.llDstLanguage.setTag(null);
        this.llMode.setTag(null);
        this.llSrcLanguage.setTag(null);
        this.llStoryEnhancedMode.setTag(null);
        this.llStyle.setTag(null);
        this.llTextSize.setTag(null);
        this.llTts.setTag(null);
        this.llVpnMode.setTag(null);
        // Slots 0, 13 and 16 have no superclass field and are stored in this class instead.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.tv.setTag(null);
        this.tvDstCountry.setTag(null);
        this.tvMode.setTag(null);
        this.tvSrcCountry.setTag(null);
        this.tvStart.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // Queues the first pass; this replaces the all-ones initial value of mDirtyFlags with just
        // the invalidate bit before any pass runs.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of OR-ing it in. One bit is enough because every mask in
     * executeBindings includes 0x200, so a single pass re-reads all LiveData and also paints the
     * backgrounds, which only this bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, meaning executeBindings has not yet consumed the latest
     * change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted, the same id setVm passes to notifyPropertyChanged. Any other
     * id returns false and stores nothing, and a value of the wrong type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.weldadex.frog.home.NewHomeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x100, which every 0x3xx mask in executeBindings matches. The next pass therefore
     * re-reads all eight LiveData from the new vm and moves the observers onto them, but it does
     * not repaint backgrounds, since 0x200 stays clear. A null vm leaves every text null and both
     * image resources 0.
     */
    @Override
    public void setVm(@Nullable com.weldadex.frog.home.NewHomeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Routes an observer slot to its handler; the case numbers must match the first argument of
     * each updateLiveDataRegistration call in executeBindings. Unknown slots return false, so no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVpnStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDstLanguage((androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType>) object, fieldId);
            case 3 :
                return onChangeVmSrcLanguage((androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType>) object, fieldId);
            case 4 :
                return onChangeVmStartDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmTextSizeStyle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmShowStoryEnhancedMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmTtsStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a rebind;
     * any other fieldId is ignored. The seven handlers below follow the same pattern with bits 0x2
     * through 0x80.
     */
    private boolean onChangeVmMode(androidx.lifecycle.MutableLiveData<java.lang.String> VmMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVpnStatus(androidx.lifecycle.MutableLiveData<java.lang.String> VmVpnStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDstLanguage(androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> VmDstLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSrcLanguage(androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> VmSrcLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmStartDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextSizeStyle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTextSizeStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowStoryEnhancedMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowStoryEnhancedMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTtsStatus(androidx.lifecycle.MutableLiveData<java.lang.String> VmTtsStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first read values for each group whose bits are set, then write views
     * under the same masks. A view is touched only when its source, the vm or the invalidate bit
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change arriving while views are being
        // written sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> vmDstLanguage = null;
        int vmDstLanguageGetValueNationalRes = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTtsStatus = null;
        java.lang.String vmDstLanguageGetValueDesc = null;
        java.lang.String vmModeGetValue = null;
        int vmSrcLanguageGetValueNationalRes = 0;
        boolean vmShowStoryEnhancedMode = false;
        java.lang.String vmSrcLanguageGetValueDesc = null;
        androidx.lifecycle.MutableLiveData<com.weldadex.frog.common.LanguageType> vmSrcLanguage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTextSizeStyle1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowStoryEnhancedMode2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVpnStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStartDesc = null;
        com.weldadex.frog.home.NewHomeVm vm = mVm;
        com.weldadex.frog.common.LanguageType vmDstLanguageValue = null;
        com.weldadex.frog.common.LanguageType vmSrcLanguageValue = null;
        java.lang.String vmTextSizeStyleValue = null;
        java.lang.Boolean vmShowStoryEnhancedModeValue = null;
        java.lang.String vmVpnStatusValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMode1 = null;
        java.lang.String vmTtsStatusValue = null;
        java.lang.String vmStartDescValue = null;

        // 0x3ff covers all ten flag bits, bits 0 through 9.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask ORs one LiveData bit with 0x100 (vm) and 0x200 (invalidate), as in 0x301 =
            // 0x200 | 0x100 | 0x1. For example, a new value on mode sets only 0x1, so this block
            // and the tvMode write run while the other seven groups leave their views untouched.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (vm != null) {
                        // read vm.mode
                        vmMode1 = vm.getMode();
                    }
                    // Slot 0 is re-pointed at whichever mode object the current vm returns, even
                    // null; the slot number is what ties later change callbacks back to
                    // onChangeVmMode.
                    updateLiveDataRegistration(0, vmMode1);


                    if (vmMode1 != null) {
                        // read vm.mode.value
                        vmModeGetValue = vmMode1.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (vm != null) {
                        // read vm.vpnStatus
                        vmVpnStatus = vm.getVpnStatus();
                    }
                    updateLiveDataRegistration(1, vmVpnStatus);


                    if (vmVpnStatus != null) {
                        // read vm.vpnStatus.value
                        vmVpnStatusValue = vmVpnStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (vm != null) {
                        // read vm.dstLanguage
                        vmDstLanguage = vm.getDstLanguage();
                    }
                    updateLiveDataRegistration(2, vmDstLanguage);


                    if (vmDstLanguage != null) {
                        // read vm.dstLanguage.value
                        vmDstLanguageValue = vmDstLanguage.getValue();
                    }


                    // With a null language value the description stays null and the image resource
                    // stays 0, and those defaults are still written to the views below.
                    if (vmDstLanguageValue != null) {
                        // read vm.dstLanguage.value.desc
                        vmDstLanguageGetValueDesc = vmDstLanguageValue.getDesc();
                        // read vm.dstLanguage.value.nationalRes
                        vmDstLanguageGetValueNationalRes = vmDstLanguageValue.getNationalRes();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (vm != null) {
                        // read vm.srcLanguage
                        vmSrcLanguage = vm.getSrcLanguage();
                    }
                    updateLiveDataRegistration(3, vmSrcLanguage);


                    if (vmSrcLanguage != null) {
                        // read vm.srcLanguage.value
                        vmSrcLanguageValue = vmSrcLanguage.getValue();
                    }


                    if (vmSrcLanguageValue != null) {
                        // read vm.srcLanguage.value.desc
                        vmSrcLanguageGetValueDesc = vmSrcLanguageValue.getDesc();
                        // read vm.srcLanguage.value.nationalRes
                        vmSrcLanguageGetValueNationalRes = vmSrcLanguageValue.getNationalRes();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (vm != null) {
                        // read vm.startDesc
                        vmStartDesc = vm.getStartDesc();
                    }
                    updateLiveDataRegistration(4, vmStartDesc);


                    if (vmStartDesc != null) {
                        // read vm.startDesc.value
                        vmStartDescValue = vmStartDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (vm != null) {
                        // read vm.textSizeStyle
                        vmTextSizeStyle1 = vm.getTextSizeStyle();
                    }
                    updateLiveDataRegistration(5, vmTextSizeStyle1);


                    if (vmTextSizeStyle1 != null) {
                        // read vm.textSizeStyle.value
                        vmTextSizeStyleValue = vmTextSizeStyle1.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (vm != null) {
                        // read vm.showStoryEnhancedMode
                        vmShowStoryEnhancedMode2 = vm.getShowStoryEnhancedMode();
                    }
                    updateLiveDataRegistration(6, vmShowStoryEnhancedMode2);


                    // safeUnbox turns a null Boolean into false, so a missing value gives true
                    // after the negation, the same as an explicit false; the negated value is what
                    // goes to bindingIsGone.
                    if (vmShowStoryEnhancedMode2 != null) {
                        // read vm.showStoryEnhancedMode.value
                        vmShowStoryEnhancedModeValue = vmShowStoryEnhancedMode2.getValue();
                    }


                    // read !(vm.showStoryEnhancedMode.value)
                    vmShowStoryEnhancedMode = !(androidx.databinding.ViewDataBinding.safeUnbox(vmShowStoryEnhancedModeValue));
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    if (vm != null) {
                        // read vm.ttsStatus
                        vmTtsStatus = vm.getTtsStatus();
                    }
                    updateLiveDataRegistration(7, vmTtsStatus);


                    if (vmTtsStatus != null) {
                        // read vm.ttsStatus.value
                        vmTtsStatusValue = vmTtsStatus.getValue();
                    }
            }
        }
        // For example, a new dstLanguage value sets 0x4 and 0x4 & 0x304 is nonzero, so the flag
        // image and the description text are both written from the same LanguageType.
        if ((dirtyFlags & 0x304L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.ivDstCountry, vmDstLanguageGetValueNationalRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDstCountry, vmDstLanguageGetValueDesc);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.ivSrcCountry, vmSrcLanguageGetValueNationalRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSrcCountry, vmSrcLanguageGetValueDesc);
        }
        // Only invalidateAll sets 0x200, so these shapes are painted on the first pass and after
        // each full invalidation, never on vm or LiveData changes. Each call passes a color
        // resolved from a resource and a dimension read in pixels from the view's resources.
        if ((dirtyFlags & 0x200L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llDstLanguage, getColorFromResource(this.llDstLanguage, R.color.color_F6F6F6),
                this.llDstLanguage.getResources().getDimension(R.dimen.pt_6));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llMode, getColorFromResource(this.llMode, R.color.color_F6F6F6),
                this.llMode.getResources().getDimension(R.dimen.pt_6));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llSrcLanguage, getColorFromResource(this.llSrcLanguage, R.color.color_F6F6F6),
                this.llSrcLanguage.getResources().getDimension(R.dimen.pt_6));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llStyle, getColorFromResource(this.llStyle, R.color.color_F6F6F6),
                this.llStyle.getResources().getDimension(R.dimen.pt_6));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llTextSize, getColorFromResource(this.llTextSize, R.color.color_F6F6F6),
                this.llTextSize.getResources().getDimension(R.dimen.pt_6));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llTts, getColorFromResource(this.llTts, R.color.color_F6F6F6),
                this.llTts.getResources().getDimension(R.dimen.pt_6));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llVpnMode, getColorFromResource(this.llVpnMode, R.color.color_F6F6F6),
                this.llVpnMode.getResources().getDimension(R.dimen.pt_6));
            // tvStart uses its own color and dimension resources, unlike the seven containers
            // above, which share theirs. Its text is written separately under 0x310.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvStart, getColorFromResource(this.tvStart, R.color.color_405BFF),
                this.tvStart.getResources().getDimension(R.dimen.pt_28));
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.llStoryEnhancedMode, vmShowStoryEnhancedMode);
        }
        // The two private views from slots 13 and 16 receive the vpnStatus and ttsStatus strings
        // under their own masks.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmVpnStatusValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmTtsStatusValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, vmTextSizeStyleValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMode, vmModeGetValue);
        }
        // tvStart's text write is independent of its background write under 0x200; either can run
        // without the other.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, vmStartDescValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mode
        flag 1 (0x2L): vm.vpnStatus
        flag 2 (0x4L): vm.dstLanguage
        flag 3 (0x8L): vm.srcLanguage
        flag 4 (0x10L): vm.startDesc
        flag 5 (0x20L): vm.textSizeStyle
        flag 6 (0x40L): vm.showStoryEnhancedMode
        flag 7 (0x80L): vm.ttsStatus
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
}
