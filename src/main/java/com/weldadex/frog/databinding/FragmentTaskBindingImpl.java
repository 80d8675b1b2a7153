/*
 * Connects a task screen layout to a TaskVm by copying sixteen LiveData values into the text,
 * visibility, clickability and alpha of its views, and re-applies only the values that changed.
 * The constructor resolves the views into a 33-slot array, keeps the ones it writes to, and calls
 * invalidateAll to schedule a first full pass. setVm and the LiveData observers set bits in the
 * shared mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears
 * those bits, reads only the dirty values, re-registers their observers and writes the results to
 * the views. Bit 16 marks a new view model and bit 17 a full invalidation, and both are in every
 * read mask, so either one rereads everything.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;

/**
 * Fills the view fields of FragmentTaskBinding from the resolved slots and supplies the update
 * logic; mVm and the tv* views written here are inherited fields.
 */
public class FragmentTaskBindingImpl extends FragmentTaskBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and resolves only views
     * inside this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array built by mapBindings; slots 15 to 32 come from
     * these ids, while slots 0 to 14 are found through the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the bindings index that the private constructor casts
        // and passes on; for example, slot 15 becomes the first ImageView argument of the
        // superclass constructor.
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.rl_five, 17);
        sViewsWithIds.put(R.id.iv_nb, 18);
        sViewsWithIds.put(R.id.tv_five, 19);
        sViewsWithIds.put(R.id.tv_five_desc, 20);
        sViewsWithIds.put(R.id.tv_example, 21);
        sViewsWithIds.put(R.id.iv_link, 22);
        sViewsWithIds.put(R.id.tv_link, 23);
        sViewsWithIds.put(R.id.tv_link_desc, 24);
        sViewsWithIds.put(R.id.tv_course, 25);
        sViewsWithIds.put(R.id.tv_daily_title, 26);
        sViewsWithIds.put(R.id.rl_video, 27);
        sViewsWithIds.put(R.id.iv_video, 28);
        sViewsWithIds.put(R.id.tv_video, 29);
        sViewsWithIds.put(R.id.iv_friend, 30);
        sViewsWithIds.put(R.id.tv_friend, 31);
        sViewsWithIds.put(R.id.tv_friend_desc, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows vm.translateTimes as text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows vm.videoRewardTimes and receives a background on full invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows vm.friendTimes and receives a background on full invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Only receives a background; no view model value is bound to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Shows vm.fiveStarTimes and receives a background on full invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows vm.fiveStarTimesError, and its bindingIsGone input is the negation of
     * vm.showFiveStarError.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows vm.linkUrlTimes and receives a background on full invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows vm.linkUrlTimesError, and its bindingIsGone input is the negation of
     * vm.showLinkUrlError.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Only receives a background, like mboundView2.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * Resolves the 33 view slots under root and hands the array to the private constructor;
     * mapBindings must use the same sViewsWithIds indices that the private constructor reads.
     */
    public FragmentTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type, so a layout whose view at a slot has a different type
     * throws ClassCastException here. The 16 passed to the superclass is the number of observed
     * LiveData slots, matching local field ids 0 to 15 in onFieldChange.
     */
    private FragmentTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tag removes the layout's binding marker once the view is captured; from
        // then on the view is reached only through its field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The inherited views that executeBindings writes to also get their tags cleared.
        this.tvApply.setTag(null);
        this.tvFriendApply.setTag(null);
        this.tvLinkApply.setTag(null);
        this.tvVideoApply.setTag(null);
        this.tvVideoDesc.setTag(null);
        // Stores this binding on root so it can later be looked up from that view.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it requests reads these
        // views. At this point mDirtyFlags still holds all ones from its initializer, and this
        // call replaces that with bit 17 alone.
        invalidateAll();
    }

    /**
     * Assigns bit 17 instead of OR-ing it, which drops any other pending bits. Their work still
     * happens, because 0x20000 is in every mask in executeBindings: the next pass rereads and
     * rewrites every value and also reapplies the static backgrounds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Only schedules the pass, so several changes made in a row are applied together by one
        // later executeBindings call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example right after setVm leaves 0x10000.
     * executeBindings resets the field to zero, so this turns false after a pass.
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
     * Sets a layout variable by its numeric id. Only id 6 is handled, and it is forwarded to
     * setVm, where an object of the wrong type throws ClassCastException. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.weldadex.frog.points.task.TaskVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, then sets bit 16, which every read mask includes, so the next
     * pass reads all sixteen LiveData from it and re-points each observer. A null argument is
     * accepted: the pass then drops every observer, writes null text and treats all the booleans
     * as false.
     */
    @Override
    public void setVm(@Nullable com.weldadex.frog.points.task.TaskVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take its snapshot,
            // so a concurrent pass either sees this bit or leaves it for the next pass.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies property listeners on the binding with id 6, the same id that setVariable
        // accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot number passed to
     * updateLiveDataRegistration, so each case must stay in step with that number in
     * executeBindings; for example, slot 3 is linkUrlTimes, registered in the 0x30008 block.
     * Returns true only when a bit was set, which is what causes a rebind; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTranslateTimes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowLinkUrlError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmFiveStarTimesError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmLinkUrlTimes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmFriendTimes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmFiveStarTimes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmShowFiveStarError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmLinkUrlTimesDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmVideoClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmLinkUrlTimesError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmLinkUrlTimesClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmVideoRewardTimesDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmVideoRewardTimes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmFiveStarClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeVmVideoRewardTimesDetail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmFiveStarTimesDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets the bit equal to 1 shifted left by its slot number, here 0x1 for
     * slot 0, and does so only for fieldId 0; any other field id returns false and leaves the
     * flags unchanged.
     */
    private boolean onChangeVmTranslateTimes(androidx.lifecycle.MutableLiveData<java.lang.String> VmTranslateTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, controls the bindingIsGone input of mboundView8.
     */
    private boolean onChangeVmShowLinkUrlError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowLinkUrlError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, sets the text of mboundView5.
     */
    private boolean onChangeVmFiveStarTimesError(androidx.lifecycle.MutableLiveData<java.lang.String> VmFiveStarTimesError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, sets the text of mboundView7.
     */
    private boolean onChangeVmLinkUrlTimes(androidx.lifecycle.MutableLiveData<java.lang.String> VmLinkUrlTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, sets the text of mboundView14.
     */
    private boolean onChangeVmFriendTimes(androidx.lifecycle.MutableLiveData<java.lang.String> VmFriendTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, sets the text of mboundView4.
     */
    private boolean onChangeVmFiveStarTimes(androidx.lifecycle.MutableLiveData<java.lang.String> VmFiveStarTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, controls the bindingIsGone input of mboundView5.
     */
    private boolean onChangeVmShowFiveStarError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowFiveStarError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, sets the text of tvLinkApply.
     */
    private boolean onChangeVmLinkUrlTimesDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmLinkUrlTimesDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, sets both the clickability and the alpha of tvVideoApply.
     */
    private boolean onChangeVmVideoClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmVideoClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, sets the text of mboundView8.
     */
    private boolean onChangeVmLinkUrlTimesError(androidx.lifecycle.MutableLiveData<java.lang.String> VmLinkUrlTimesError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, sets both the clickability and the alpha of tvLinkApply.
     */
    private boolean onChangeVmLinkUrlTimesClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLinkUrlTimesClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800, sets the text of tvVideoApply.
     */
    private boolean onChangeVmVideoRewardTimesDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmVideoRewardTimesDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, sets the text of mboundView12.
     */
    private boolean onChangeVmVideoRewardTimes(androidx.lifecycle.MutableLiveData<java.lang.String> VmVideoRewardTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000, sets both the clickability and the alpha of tvApply.
     */
    private boolean onChangeVmFiveStarClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFiveStarClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000, sets the text of tvVideoDesc.
     */
    private boolean onChangeVmVideoRewardTimesDetail(androidx.lifecycle.MutableLiveData<java.lang.String> VmVideoRewardTimesDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000, sets the text of tvApply.
     */
    private boolean onChangeVmFiveStarTimesDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmFiveStarTimesDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. The read phase fetches each dirty LiveData from vm, re-registers its
     * observer and takes its current value. The write phase then pushes those values into the
     * views. Each write branch uses the same mask as the read block that fills its local, so no
     * local is used while still at its default from a skipped read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the field inside the lock means a change that arrives while this pass runs
            // sets a fresh bit and is handled by a later pass rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass works against the same view model.
        com.weldadex.frog.points.task.TaskVm vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTranslateTimes = null;
        java.lang.String vmTranslateTimesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowLinkUrlError = null;
        boolean notVmShowLinkUrlError = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFiveStarTimesError = null;
        java.lang.String vmFiveStarTimesErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLinkUrlTimes = null;
        java.lang.String vmLinkUrlTimesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFriendTimes = null;
        java.lang.String vmFriendTimesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFiveStarTimes = null;
        java.lang.String vmFiveStarTimesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowFiveStarError = null;
        boolean notVmShowFiveStarError = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLinkUrlTimesDesc = null;
        java.lang.String vmLinkUrlTimesDescGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmVideoClickable = null;
        boolean vmVideoClickableGetValue = false;
        float vmVideoClickableAlpha = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLinkUrlTimesError = null;
        java.lang.String vmLinkUrlTimesErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLinkUrlTimesClickable = null;
        boolean vmLinkUrlTimesClickableGetValue = false;
        float vmLinkUrlTimesClickableAlpha = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVideoRewardTimesDesc = null;
        java.lang.String vmVideoRewardTimesDescGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVideoRewardTimes = null;
        java.lang.String vmVideoRewardTimesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFiveStarClickable = null;
        boolean vmFiveStarClickableGetValue = false;
        float vmFiveStarClickableAlpha = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVideoRewardTimesDetail = null;
        java.lang.String vmVideoRewardTimesDetailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFiveStarTimesDesc = null;
        java.lang.String vmFiveStarTimesDescGetValue = null;

        // 0x3ffff covers bits 0 to 17, which are the sixteen value slots plus the vm and
        // full-invalidation bits; with none of them set, every read is skipped.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Example: after only translateTimes changes, dirtyFlags is 0x1, so this block and the
            // text write for mboundView1 run and every other block is skipped. After setVm,
            // 0x10000 matches here and in every other block.
            if ((dirtyFlags & 0x30001L) != 0) {

                    // With a null vm the LiveData reference stays null, so the registration below
                    // drops the observer for slot 0 and the text is later set to null.
                    if (vm != null) {
                        // read vm.translateTimes
                        vmTranslateTimes = vm.getTranslateTimes();
                    }
                    // Runs even when vm is null, so an observer left on a previous view model's
                    // LiveData is moved or removed and no longer marks this binding dirty.
                    updateLiveDataRegistration(0, vmTranslateTimes);


                    if (vmTranslateTimes != null) {
                        // read vm.translateTimes.getValue()
                        vmTranslateTimesGetValue = vmTranslateTimes.getValue();
                    }
            }
            // safeUnbox turns a null LiveData or a null value into false, so the negation gives
            // true; for example, when no value has been posted yet, notVmShowLinkUrlError is true.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (vm != null) {
                        // read vm.showLinkUrlError
                        vmShowLinkUrlError = vm.getShowLinkUrlError();
                    }
                    updateLiveDataRegistration(1, vmShowLinkUrlError);


                    // read !vm.showLinkUrlError.getValue()
                    notVmShowLinkUrlError = !androidx.databinding.ViewDataBinding.safeUnbox(vmShowLinkUrlError != null ? vmShowLinkUrlError.getValue() : null);
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (vm != null) {
                        // read vm.fiveStarTimesError
                        vmFiveStarTimesError = vm.getFiveStarTimesError();
                    }
                    updateLiveDataRegistration(2, vmFiveStarTimesError);


                    if (vmFiveStarTimesError != null) {
                        // read vm.fiveStarTimesError.getValue()
                        vmFiveStarTimesErrorGetValue = vmFiveStarTimesError.getValue();
                    }
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (vm != null) {
                        // read vm.linkUrlTimes
                        vmLinkUrlTimes = vm.getLinkUrlTimes();
                    }
                    updateLiveDataRegistration(3, vmLinkUrlTimes);


                    if (vmLinkUrlTimes != null) {
                        // read vm.linkUrlTimes.getValue()
                        vmLinkUrlTimesGetValue = vmLinkUrlTimes.getValue();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (vm != null) {
                        // read vm.friendTimes
                        vmFriendTimes = vm.getFriendTimes();
                    }
                    updateLiveDataRegistration(4, vmFriendTimes);


                    if (vmFriendTimes != null) {
                        // read vm.friendTimes.getValue()
                        vmFriendTimesGetValue = vmFriendTimes.getValue();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (vm != null) {
                        // read vm.fiveStarTimes
                        vmFiveStarTimes = vm.getFiveStarTimes();
                    }
                    updateLiveDataRegistration(5, vmFiveStarTimes);


                    if (vmFiveStarTimes != null) {
                        // read vm.fiveStarTimes.getValue()
                        vmFiveStarTimesGetValue = vmFiveStarTimes.getValue();
                    }
            }
            // Same null handling as showLinkUrlError: an absent value gives notVmShowFiveStarError
            // = true.
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (vm != null) {
                        // read vm.showFiveStarError
                        vmShowFiveStarError = vm.getShowFiveStarError();
                    }
                    updateLiveDataRegistration(6, vmShowFiveStarError);


                    // read !vm.showFiveStarError.getValue()
                    notVmShowFiveStarError = !androidx.databinding.ViewDataBinding.safeUnbox(vmShowFiveStarError != null ? vmShowFiveStarError.getValue() : null);
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (vm != null) {
                        // read vm.linkUrlTimesDesc
                        vmLinkUrlTimesDesc = vm.getLinkUrlTimesDesc();
                    }
                    updateLiveDataRegistration(7, vmLinkUrlTimesDesc);


                    if (vmLinkUrlTimesDesc != null) {
                        // read vm.linkUrlTimesDesc.getValue()
                        vmLinkUrlTimesDescGetValue = vmLinkUrlTimesDesc.getValue();
                    }
            }
            // One boolean drives two outputs. true makes the view clickable with alpha 1f; false
            // or null makes it not clickable with alpha 0.5f.
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (vm != null) {
                        // read vm.videoClickable
                        vmVideoClickable = vm.getVideoClickable();
                    }
                    updateLiveDataRegistration(8, vmVideoClickable);


                    // read vm.videoClickable.getValue()
                    vmVideoClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVideoClickable != null ? vmVideoClickable.getValue() : null);
                if((dirtyFlags & 0x30100L) != 0) {
                    if(vmVideoClickableGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read vm.videoClickable.getValue() ? 1f : 0.5f
                    vmVideoClickableAlpha = (vmVideoClickableGetValue) ? (1f) : (0.5f);
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (vm != null) {
                        // read vm.linkUrlTimesError
                        vmLinkUrlTimesError = vm.getLinkUrlTimesError();
                    }
                    updateLiveDataRegistration(9, vmLinkUrlTimesError);


                    if (vmLinkUrlTimesError != null) {
                        // read vm.linkUrlTimesError.getValue()
                        vmLinkUrlTimesErrorGetValue = vmLinkUrlTimesError.getValue();
                    }
            }
            // Same pattern as videoClickable, here feeding tvLinkApply.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (vm != null) {
                        // read vm.linkUrlTimesClickable
                        vmLinkUrlTimesClickable = vm.getLinkUrlTimesClickable();
                    }
                    updateLiveDataRegistration(10, vmLinkUrlTimesClickable);


                    // read vm.linkUrlTimesClickable.getValue()
                    vmLinkUrlTimesClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLinkUrlTimesClickable != null ? vmLinkUrlTimesClickable.getValue() : null);
                if((dirtyFlags & 0x30400L) != 0) {
                    if(vmLinkUrlTimesClickableGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read vm.linkUrlTimesClickable.getValue() ? 1f : 0.5f
                    vmLinkUrlTimesClickableAlpha = (vmLinkUrlTimesClickableGetValue) ? (1f) : (0.5f);
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (vm != null) {
                        // read vm.videoRewardTimesDesc
                        vmVideoRewardTimesDesc = vm.getVideoRewardTimesDesc();
                    }
                    updateLiveDataRegistration(11, vmVideoRewardTimesDesc);


                    if (vmVideoRewardTimesDesc != null) {
                        // read vm.videoRewardTimesDesc.getValue()
                        vmVideoRewardTimesDescGetValue = vmVideoRewardTimesDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (vm != null) {
                        // read vm.videoRewardTimes
                        vmVideoRewardTimes = vm.getVideoRewardTimes();
                    }
                    updateLiveDataRegistration(12, vmVideoRewardTimes);


                    if (vmVideoRewardTimes != null) {
                        // read vm.videoRewardTimes.getValue()
                        vmVideoRewardTimesGetValue = vmVideoRewardTimes.getValue();
                    }
            }
            // Same pattern again, feeding tvApply; this value is used for setClickable and also
            // picks the alpha, so the two always change together.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (vm != null) {
                        // read vm.fiveStarClickable
                        vmFiveStarClickable = vm.getFiveStarClickable();
                    }
                    updateLiveDataRegistration(13, vmFiveStarClickable);


                    // read vm.fiveStarClickable.getValue()
                    vmFiveStarClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmFiveStarClickable != null ? vmFiveStarClickable.getValue() : null);
                if((dirtyFlags & 0x32000L) != 0) {
                    if(vmFiveStarClickableGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read vm.fiveStarClickable.getValue() ? 1f : 0.5f
                    vmFiveStarClickableAlpha = (vmFiveStarClickableGetValue) ? (1f) : (0.5f);
            }
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (vm != null) {
                        // read vm.videoRewardTimesDetail
                        vmVideoRewardTimesDetail = vm.getVideoRewardTimesDetail();
                    }
                    updateLiveDataRegistration(14, vmVideoRewardTimesDetail);


                    if (vmVideoRewardTimesDetail != null) {
                        // read vm.videoRewardTimesDetail.getValue()
                        vmVideoRewardTimesDetailGetValue = vmVideoRewardTimesDetail.getValue();
                    }
            }
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (vm != null) {
                        // read vm.fiveStarTimesDesc
                        vmFiveStarTimesDesc = vm.getFiveStarTimesDesc();
                    }
                    updateLiveDataRegistration(15, vmFiveStarTimesDesc);


                    if (vmFiveStarTimesDesc != null) {
                        // read vm.fiveStarTimesDesc.getValue()
                        vmFiveStarTimesDescGetValue = vmFiveStarTimesDesc.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30001L) != 0) {

            // Written through TextViewBindingAdapter.setText, which skips the write when the new
            // text equals what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTranslateTimesGetValue);
        }
        // The mask matches that of the read block at 0x31000, so vmVideoRewardTimesGetValue has
        // been read whenever this branch runs.
        if ((dirtyFlags & 0x31000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmVideoRewardTimesGetValue);
        }
        // setVm alone sets bit 16, which this mask does not include, so switching view models
        // keeps the backgrounds already applied.
        if ((dirtyFlags & 0x20000L) != 0) {
            // static rounded backgrounds, applied only on full invalidation

            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView12, getColorFromResource(this.mboundView12, R.color.color_fff3f8), this.mboundView12.getResources().getDimension(R.dimen.pt_4));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView14, getColorFromResource(this.mboundView14, R.color.color_fff3f8), this.mboundView14.getResources().getDimension(R.dimen.pt_4));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView2, getColorFromResource(this.mboundView2, R.color.colorWhite), this.mboundView2.getResources().getDimension(R.dimen.pt_10));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView4, getColorFromResource(this.mboundView4, R.color.color_fff3f8), this.mboundView4.getResources().getDimension(R.dimen.pt_4));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView7, getColorFromResource(this.mboundView7, R.color.color_fff3f8), this.mboundView7.getResources().getDimension(R.dimen.pt_4));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView9, getColorFromResource(this.mboundView9, R.color.colorWhite), this.mboundView9.getResources().getDimension(R.dimen.pt_10));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvApply, getColorFromResource(this.tvApply, R.color.color_256EFD), this.tvApply.getResources().getDimension(R.dimen.pt_16));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvFriendApply, getColorFromResource(this.tvFriendApply, R.color.color_256EFD), this.tvFriendApply.getResources().getDimension(R.dimen.pt_16));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvLinkApply, getColorFromResource(this.tvLinkApply, R.color.color_256EFD), this.tvLinkApply.getResources().getDimension(R.dimen.pt_16));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvVideoApply, getColorFromResource(this.tvVideoApply, R.color.color_256EFD), this.tvVideoApply.getResources().getDimension(R.dimen.pt_16));
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmFriendTimesGetValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmFiveStarTimesGetValue);
        }
        // Visibility input and text for mboundView5 come from separate bits, so either one can
        // update without the other; showFiveStarError false or null passes true here.
        if ((dirtyFlags & 0x30040L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView5, notVmShowFiveStarError);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmFiveStarTimesErrorGetValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmLinkUrlTimesGetValue);
        }
        // Same split for mboundView8: visibility comes from bit 0x2 and text from bit 0x200.
        if ((dirtyFlags & 0x30002L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView8, notVmShowLinkUrlError);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmLinkUrlTimesErrorGetValue);
        }
        // For example, fiveStarClickable false leaves tvApply not clickable with alpha 0.5f, and
        // true gives clickable with alpha 1f.
        if ((dirtyFlags & 0x32000L) != 0) {

            this.tvApply.setClickable(vmFiveStarClickableGetValue);
            // View.setAlpha exists only from API level 11, so on older builds only clickability
            // changes.
            if(getBuildSdkInt()>=11) {
                this.tvApply.setAlpha(vmFiveStarClickableAlpha);
            }
        }
        // The text comes from fiveStarTimesDesc on its own bit, so a text change does not touch
        // clickability or alpha.
        if ((dirtyFlags & 0x38000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApply, vmFiveStarTimesDescGetValue);
        }
        // tvLinkApply follows linkUrlTimesClickable exactly as tvApply follows fiveStarClickable.
        if ((dirtyFlags & 0x30400L) != 0) {

            this.tvLinkApply.setClickable(vmLinkUrlTimesClickableGetValue);
            if(getBuildSdkInt()>=11) {
                this.tvLinkApply.setAlpha(vmLinkUrlTimesClickableAlpha);
            }
        }
        // The text of tvLinkApply comes from bit 0x80 and is independent of its clickability.
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinkApply, vmLinkUrlTimesDescGetValue);
        }
        // tvVideoApply follows videoClickable with the same 1f or 0.5f alpha rule.
        if ((dirtyFlags & 0x30100L) != 0) {

            this.tvVideoApply.setClickable(vmVideoClickableGetValue);
            if(getBuildSdkInt()>=11) {
                this.tvVideoApply.setAlpha(vmVideoClickableAlpha);
            }
        }
        // The text of tvVideoApply comes from bit 0x800, separate from its clickability on bit
        // 0x100.
        if ((dirtyFlags & 0x30800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoApply, vmVideoRewardTimesDescGetValue);
        }
        // tvVideoDesc gets only text and no background, since it is not in the full-invalidation
        // block.
        if ((dirtyFlags & 0x34000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoDesc, vmVideoRewardTimesDetailGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.translateTimes
        flag 1 (0x2L): vm.showLinkUrlError
        flag 2 (0x4L): vm.fiveStarTimesError
        flag 3 (0x8L): vm.linkUrlTimes
        flag 4 (0x10L): vm.friendTimes
        flag 5 (0x20L): vm.fiveStarTimes
        flag 6 (0x40L): vm.showFiveStarError
        flag 7 (0x80L): vm.linkUrlTimesDesc
        flag 8 (0x100L): vm.videoClickable
        flag 9 (0x200L): vm.linkUrlTimesError
        flag 10 (0x400L): vm.linkUrlTimesClickable
        flag 11 (0x800L): vm.videoRewardTimesDesc
        flag 12 (0x1000L): vm.videoRewardTimes
        flag 13 (0x2000L): vm.fiveStarClickable
        flag 14 (0x4000L): vm.videoRewardTimesDetail
        flag 15 (0x8000L): vm.fiveStarTimesDesc
        flag 16 (0x10000L): vm
        flag 17 (0x20000L): null
        flag 18 (0x40000L): vm.linkUrlTimesClickable.getValue() false
        flag 19 (0x80000L): vm.linkUrlTimesClickable.getValue() true
        flag 20 (0x100000L): vm.fiveStarClickable.getValue() false
        flag 21 (0x200000L): vm.fiveStarClickable.getValue() true
        flag 22 (0x400000L): vm.videoClickable.getValue() false
        flag 23 (0x800000L): vm.videoClickable.getValue() true
    flag mapping end*/
}
