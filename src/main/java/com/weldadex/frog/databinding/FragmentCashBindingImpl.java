/*
 * Binds a cash screen's views to a CashVm view model, so that eleven LiveData values on that model
 * drive text, visibility, colours and button state. Each bound value owns one bit in mDirtyFlags,
 * bit 0x800 marks a new view model, and bit 0x1000 marks a full refresh. Setters and change
 * callbacks only set bits under the instance lock and ask for a rebind. executeBindings later
 * takes and clears the bits, re-reads and re-registers each LiveData whose bit is set, and pushes
 * the values into the views, so view updates happen only in that pass.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.BR;
import com.weldadex.frog.R;

/**
 * Adds no public API beyond the base binding class: setVm and the base's generic variable setter
 * are the ways to feed it data, and everything else runs through the data binding framework's
 * rebind cycle.
 */
public class FragmentCashBindingImpl extends FragmentCashBinding  {

    /**
     * No included layouts are bound, so mapBindings gets null for that argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array that mapBindings fills; these ten
     * views are found by id, while slots 0 to 20 are filled for the other views of the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 21 to 30 must stay in step with the casts in the private constructor; giving an id
        // a different slot would hand the superclass a view of the wrong type and fail the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 21);
        sViewsWithIds.put(R.id.ll_withdraw_question, 22);
        sViewsWithIds.put(R.id.ll_partner_finish, 23);
        sViewsWithIds.put(R.id.ll_task_week, 24);
        sViewsWithIds.put(R.id.tv_week_name, 25);
        sViewsWithIds.put(R.id.ll_task_daily, 26);
        sViewsWithIds.put(R.id.tv_daily_name, 27);
        sViewsWithIds.put(R.id.ll_task_benefit, 28);
        sViewsWithIds.put(R.id.ll_partner_benefit, 29);
        sViewsWithIds.put(R.id.rv, 30);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // dirty flags, one bit per observed field plus the variable and the initial bind
    private long mDirtyFlags = -1L;

    /**
     * Public entry point used when the layout is inflated: it first collects every view of the
     * layout into an array of 31 slots (indices 0 to 30) and then hands that array to the private
     * constructor.
     */
    public FragmentCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the views out of the array by slot and splits them between the superclass fields and
     * the private mboundView fields that only this class writes.
     */
    private FragmentCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 tells the base class how many observed fields it must track, matching local field
        // ids 0 to 10 used in onFieldChange and executeBindings.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once the view has been picked out of the bindings
        // array, so the views carry no leftover tag from the mapping step.
        this.llPartnerRequest.setTag(null);
        // Slot 0 is the root ScrollView; it holds no binding expression here but is kept so its
        // tag is cleared like the others.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rlPartner.setTag(null);
        this.rlTask.setTag(null);
        this.tvCode.setTag(null);
        this.tvCopy.setTag(null);
        this.tvDailyDesc.setTag(null);
        this.tvDailySubmit.setTag(null);
        this.tvPartnerRequest.setTag(null);
        this.tvWeekDesc.setTag(null);
        this.tvWeekSubmit.setTag(null);
        this.tvWithdraw.setTag(null);
        this.tvWithdrawDetail.setTag(null);
        // setRootTag ties the root view to this binding object; it has to come before
        // invalidateAll so the first rebind finds the binding attached.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Forces every expression to be recomputed on the next pass by setting only bit 0x1000, which
     * every mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: any bits already pending are dropped because 0x1000
                // alone already covers them.
                mDirtyFlags = 0x1000L;
        }
        // The rebind runs later, not here, so several invalidations before the next frame collapse
        // into one executeBindings pass.
        requestRebind();
    }

    /**
     * Reports work still owed to the views: true whenever any bit is set, including right after
     * construction, false only after executeBindings has cleared the flags.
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
     * Generic setter used by the framework with ids from BR; only BR.vm is recognised, and a value
     * that is not a CashVm or null fails with ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.weldadex.frog.cash.CashVm) variable);
        }
        else {
            // Returning false tells the caller the id does not belong to this layout, so it can
            // try elsewhere without an error.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x800; since every read mask includes 0x800, the next pass
     * re-reads all eleven LiveData fields from the new model and moves the observer registrations
     * over to them. A null model leaves every LiveData reference null, so booleans bind as false
     * and texts as null.
     */
    @Override
    public void setVm(@Nullable com.weldadex.frog.cash.CashVm Vm) {
        // The field is written outside the lock; executeBindings reads mVm once into a local so a
        // single pass sees one consistent model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Lets observers of this binding's own properties know that vm changed.
        notifyPropertyChanged(BR.vm);
        // Schedules the pass that applies the new model; without it the views would keep the old
        // values until some other change arrived.
        super.requestRebind();
    }

    /**
     * Called by the framework when a registered LiveData reports a change; localFieldId is the
     * slot passed to updateLiveDataRegistration, so the case numbers must match those slots
     * exactly. A true result means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowCashTask((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmDailyTaskDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmWeekTaskDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPartnerCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmShowRequestPartner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmWeekSubmitEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmWeekBtnDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmShowTaskBenefit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmShowWeek((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmShowDaily((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmBalanceDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Any slot outside 0 to 10 is not handled and causes no rebind.
        return false;
    }
    /**
     * Slot 0, showCashTask: a whole-value change sets bit 0x1 so only the rlTask visibility is
     * recomputed.
     */
    private boolean onChangeVmShowCashTask(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowCashTask, int fieldId) {
        // LiveData changes arrive as BR._all; any other fieldId is ignored and returns false,
        // leaving the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, dailyTaskDesc: bit 0x2 drives only the tvDailyDesc text.
     */
    private boolean onChangeVmDailyTaskDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmDailyTaskDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, weekTaskDesc: bit 0x4 drives only the tvWeekDesc text.
     */
    private boolean onChangeVmWeekTaskDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmWeekTaskDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, partnerCode: bit 0x8 drives only the tvCode text.
     */
    private boolean onChangeVmPartnerCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmPartnerCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, showRequestPartner: bit 0x10 drives the paired visibility of llPartnerRequest and
     * rlPartner.
     */
    private boolean onChangeVmShowRequestPartner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowRequestPartner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, weekSubmitEnable: bit 0x20 drives tvWeekSubmit's alpha and clickability.
     */
    private boolean onChangeVmWeekSubmitEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmWeekSubmitEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, weekBtnDesc: bit 0x40 drives the tvWeekSubmit text.
     */
    private boolean onChangeVmWeekBtnDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmWeekBtnDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, showTaskBenefit: bit 0x80 drives the two text colours and the two views toggled
     * together in the benefit row.
     */
    private boolean onChangeVmShowTaskBenefit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowTaskBenefit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, showWeek: bit 0x100 drives mboundView10's visibility.
     */
    private boolean onChangeVmShowWeek(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowWeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, showDaily: bit 0x200 drives mboundView13's visibility.
     */
    private boolean onChangeVmShowDaily(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDaily, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, balanceDesc: bit 0x400 drives the tvWithdrawDetail text.
     */
    private boolean onChangeVmBalanceDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmBalanceDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Each source is read only when its own bit, 0x800 or 0x1000 is set.
     * Example: after partnerCode changes, the flags are 0x8, and among the read masks only 0x1808
     * matches, so only tvCode is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step; a change that arrives during the
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are the values bound when the model or a LiveData is null: false for flags and
        // null for texts.
        boolean VmShowCashTaskGetValue = false;
        boolean VmShowRequestPartnerGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmWeekSubmitEnable = null;
        com.weldadex.frog.cash.CashVm Vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmDailyTaskDesc = null;
        java.lang.String VmDailyTaskDescGetValue = null;
        boolean notVmShowDailyGetValue = false;
        boolean notVmShowCashTaskGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmWeekTaskDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmPartnerCode = null;
        java.lang.String VmBalanceDescGetValue = null;
        boolean notVmShowWeekGetValue = false;
        java.lang.String VmWeekTaskDescGetValue = null;
        java.lang.String VmPartnerCodeGetValue = null;
        java.lang.String VmWeekBtnDescGetValue = null;
        boolean VmWeekSubmitEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowWeek = null;
        boolean notVmShowRequestPartnerGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmWeekBtnDesc = null;
        boolean VmShowTaskBenefitGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowCashTask = null;
        float VmWeekSubmitEnableGetValueFloat0f5Float10f = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowRequestPartner = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowTaskBenefit = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDaily = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmBalanceDesc = null;
        int mboundView17TextColor = 0;
        boolean notVmShowTaskBenefitGetValue = false;
        int mboundView19TextColor = 0;

        // 0x1fff covers the eleven field bits plus 0x800 and 0x1000; when none of them is set, no
        // source is read at all.
        if ((dirtyFlags & 0x1fffL) != 0) {

                // Each read mask is the field's bit OR-ed with 0x1800, so a new view model or a
                // full refresh re-reads every source; for example 0x1801 is 0x1000, 0x800 and 0x1.
                if ((dirtyFlags & 0x1801) != 0) {
                    if (Vm != null) {
                        // read Vm.showCashTask
                        VmShowCashTask = Vm.getShowCashTask();
                    }
                    // Registration runs even when the LiveData is null, which drops the observer
                    // on whatever object the slot held before; a replaced model therefore stops
                    // driving these views.
                    updateLiveDataRegistration(0, VmShowCashTask);
                    // read Vm.showCashTask.getValue()
                    VmShowCashTaskGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmShowCashTask != null ? VmShowCashTask.getValue() : null);
                    // read !Vm.showCashTask.getValue()
                    notVmShowCashTaskGetValue = !VmShowCashTaskGetValue;
                }
                if ((dirtyFlags & 0x1802) != 0) {
                    if (Vm != null) {
                        // read Vm.dailyTaskDesc
                        VmDailyTaskDesc = Vm.getDailyTaskDesc();
                    }
                    updateLiveDataRegistration(1, VmDailyTaskDesc);
                    // A null LiveData leaves the text null rather than failing, and the same holds
                    // for the other string fields below.
                    if (VmDailyTaskDesc != null) {
                        // read Vm.dailyTaskDesc.getValue()
                        VmDailyTaskDescGetValue = VmDailyTaskDesc.getValue();
                    }
                }
                if ((dirtyFlags & 0x1804) != 0) {
                    if (Vm != null) {
                        // read Vm.weekTaskDesc
                        VmWeekTaskDesc = Vm.getWeekTaskDesc();
                    }
                    updateLiveDataRegistration(2, VmWeekTaskDesc);
                    if (VmWeekTaskDesc != null) {
                        // read Vm.weekTaskDesc.getValue()
                        VmWeekTaskDescGetValue = VmWeekTaskDesc.getValue();
                    }
                }
                // partnerCode is re-read when its own bit 0x8 is set or on any refresh; the value
                // feeds tvCode.
                if ((dirtyFlags & 0x1808) != 0) {
                    if (Vm != null) {
                        // read Vm.partnerCode
                        VmPartnerCode = Vm.getPartnerCode();
                    }
                    updateLiveDataRegistration(3, VmPartnerCode);
                    if (VmPartnerCode != null) {
                        // read Vm.partnerCode.getValue()
                        VmPartnerCodeGetValue = VmPartnerCode.getValue();
                    }
                }
                // Both the value and its negation are kept because the two partner views receive
                // opposite flags.
                if ((dirtyFlags & 0x1810) != 0) {
                    if (Vm != null) {
                        // read Vm.showRequestPartner
                        VmShowRequestPartner = Vm.getShowRequestPartner();
                    }
                    updateLiveDataRegistration(4, VmShowRequestPartner);
                    // read Vm.showRequestPartner.getValue()
                    VmShowRequestPartnerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmShowRequestPartner != null ? VmShowRequestPartner.getValue() : null);
                    // read !Vm.showRequestPartner.getValue()
                    notVmShowRequestPartnerGetValue = !VmShowRequestPartnerGetValue;
                }
                // Example: true gives alpha 1.0 and a clickable button; false or a null value,
                // unboxed to false, gives alpha 0.5 and a button that cannot be clicked.
                if ((dirtyFlags & 0x1820) != 0) {
                    if (Vm != null) {
                        // read Vm.weekSubmitEnable
                        VmWeekSubmitEnable = Vm.getWeekSubmitEnable();
                    }
                    updateLiveDataRegistration(5, VmWeekSubmitEnable);
                    // read Vm.weekSubmitEnable.getValue()
                    VmWeekSubmitEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmWeekSubmitEnable != null ? VmWeekSubmitEnable.getValue() : null);

                    if((dirtyFlags & 0x1820) != 0) {
                        if(VmWeekSubmitEnableGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // read (Vm.weekSubmitEnable.getValue()) ? (float) 1.0 : (float) 0.5
                    VmWeekSubmitEnableGetValueFloat0f5Float10f = ((VmWeekSubmitEnableGetValue) ? (1.0f) : (0.5f));
                }
                // The button label is read separately from the enable flag, so a label change does
                // not recompute alpha.
                if ((dirtyFlags & 0x1840) != 0) {
                    if (Vm != null) {
                        // read Vm.weekBtnDesc
                        VmWeekBtnDesc = Vm.getWeekBtnDesc();
                    }
                    updateLiveDataRegistration(6, VmWeekBtnDesc);
                    if (VmWeekBtnDesc != null) {
                        // read Vm.weekBtnDesc.getValue()
                        VmWeekBtnDescGetValue = VmWeekBtnDesc.getValue();
                    }
                }
                // One boolean sets four views: the two text colours and two views that receive
                // opposite flags.
                if ((dirtyFlags & 0x1880) != 0) {
                    if (Vm != null) {
                        // read Vm.showTaskBenefit
                        VmShowTaskBenefit = Vm.getShowTaskBenefit();
                    }
                    updateLiveDataRegistration(7, VmShowTaskBenefit);
                    // read Vm.showTaskBenefit.getValue()
                    VmShowTaskBenefitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmShowTaskBenefit != null ? VmShowTaskBenefit.getValue() : null);

                    if((dirtyFlags & 0x1880) != 0) {
                        if(VmShowTaskBenefitGetValue) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                    // read !Vm.showTaskBenefit.getValue()
                    notVmShowTaskBenefitGetValue = !VmShowTaskBenefitGetValue;
                    // When showTaskBenefit is false (so the negation is true), mboundView17 gets
                    // color_9CA0AF; when it is true it gets color_292C34.
                    mboundView17TextColor = getColorFromResource(mboundView17, notVmShowTaskBenefitGetValue ? R.color.color_9CA0AF : R.color.color_292C34);

                    if((dirtyFlags & 0x1880) != 0) {
                        if(notVmShowTaskBenefitGetValue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // The reverse mapping of mboundView17: false gives mboundView19 color_292C34
                    // and true gives color_9CA0AF, so at any moment the two labels show opposite
                    // colours.
                    mboundView19TextColor = notVmShowTaskBenefitGetValue
                    ? getColorFromResource(mboundView19, R.color.color_292C34)
                    : getColorFromResource(mboundView19, R.color.color_9CA0AF);
                }
                // Only the negated value of showWeek is kept, since that is what the visibility
                // binding takes.
                if ((dirtyFlags & 0x1900) != 0) {
                    if (Vm != null) {
                        // read Vm.showWeek
                        VmShowWeek = Vm.getShowWeek();
                    }
                    updateLiveDataRegistration(8, VmShowWeek);
                    // read !Vm.showWeek.getValue()
                    notVmShowWeekGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(VmShowWeek != null ? VmShowWeek.getValue() : null);
                }
                // As for showWeek, only the negation of showDaily is stored, for mboundView13.
                if ((dirtyFlags & 0x1a00) != 0) {
                    if (Vm != null) {
                        // read Vm.showDaily
                        VmShowDaily = Vm.getShowDaily();
                    }
                    updateLiveDataRegistration(9, VmShowDaily);
                    // read !Vm.showDaily.getValue()
                    notVmShowDailyGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(VmShowDaily != null ? VmShowDaily.getValue() : null);
                }
                // balanceDesc feeds only tvWithdrawDetail, so it is read on its own bit 0x400 or a
                // refresh.
                if ((dirtyFlags & 0x1c00) != 0) {
                    if (Vm != null) {
                        // read Vm.balanceDesc
                        VmBalanceDesc = Vm.getBalanceDesc();
                    }
                    updateLiveDataRegistration(10, VmBalanceDesc);
                    if (VmBalanceDesc != null) {
                        // read Vm.balanceDesc.getValue()
                        VmBalanceDescGetValue = VmBalanceDesc.getValue();
                    }
                }
        }

        // The apply masks equal the read masks, so a view is touched only in a pass where its
        // inputs were just recomputed; llPartnerRequest gets the negated flag and rlPartner the
        // flag itself.
        if ((dirtyFlags & 0x1810) != 0) {
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.llPartnerRequest, notVmShowRequestPartnerGetValue);
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.rlPartner, VmShowRequestPartnerGetValue);
        }
        // These backgrounds take no value from the model, so they are applied only on the
        // full-refresh bit; setting a new view model (0x800) does not redraw them.
        if ((dirtyFlags & 0x1000) != 0) {
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llPartnerRequest, getColorFromResource(llPartnerRequest, R.color.colorWhite), llPartnerRequest.getResources().getDimension(R.dimen.pt_12));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView10, getColorFromResource(mboundView10, R.color.colorWhite), mboundView10.getResources().getDimension(R.dimen.pt_12));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView13, getColorFromResource(mboundView13, R.color.colorWhite), mboundView13.getResources().getDimension(R.dimen.pt_12));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView16, getColorFromResource(mboundView16, R.color.colorWhite), mboundView16.getResources().getDimension(R.dimen.pt_12));
            // mboundView6 is the one container given color_F9FAFC instead of white; the corner
            // size comes from the same pt_12 dimension as the others.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView6, getColorFromResource(mboundView6, R.color.color_F9FAFC), mboundView6.getResources().getDimension(R.dimen.pt_12));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.rlPartner, getColorFromResource(rlPartner, R.color.colorWhite), rlPartner.getResources().getDimension(R.dimen.pt_12));
            // tvCopy alone gets a stroked shape: a pt_1 stroke width, a color_9CA0AF stroke on a
            // color_F9FAFC fill, and pt_8 corners.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.tvCopy, tvCopy.getResources().getDimension(R.dimen.pt_1), getColorFromResource(tvCopy, R.color.color_9CA0AF), getColorFromResource(tvCopy, R.color.color_F9FAFC), tvCopy.getResources().getDimension(R.dimen.pt_8));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvDailySubmit, getColorFromResource(tvDailySubmit, R.color.color_256EFD), tvDailySubmit.getResources().getDimension(R.dimen.pt_8));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvPartnerRequest, getColorFromResource(tvPartnerRequest, R.color.color_256EFD), tvPartnerRequest.getResources().getDimension(R.dimen.pt_8));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvWeekSubmit, getColorFromResource(tvWeekSubmit, R.color.color_256EFD), tvWeekSubmit.getResources().getDimension(R.dimen.pt_8));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvWithdraw, getColorFromResource(tvWithdraw, R.color.colorWhite), tvWithdraw.getResources().getDimension(R.dimen.pt_16));
        }
        // Passes the negated showWeek value, so a null LiveData gives true here.
        if ((dirtyFlags & 0x1900) != 0) {
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView10, notVmShowWeekGetValue);
        }
        // Same pattern as mboundView10, driven by the negated showDaily value.
        if ((dirtyFlags & 0x1a00) != 0) {
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView13, notVmShowDailyGetValue);
        }
        // mboundView18 receives the negated flag and mboundView20 the flag itself, so with
        // showTaskBenefit true they get false and true.
        if ((dirtyFlags & 0x1880) != 0) {
            this.mboundView17.setTextColor(mboundView17TextColor);
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView18, notVmShowTaskBenefitGetValue);
            this.mboundView19.setTextColor(mboundView19TextColor);
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView20, VmShowTaskBenefitGetValue);
        }
        // rlTask receives the negation of showCashTask; a null model or null value unboxes to
        // false and passes true.
        if ((dirtyFlags & 0x1801) != 0) {
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.rlTask, notVmShowCashTaskGetValue);
        }
        // Setting text through the adapter instead of directly on the view; a null partner code
        // passes null to tvCode.
        if ((dirtyFlags & 0x1808) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, VmPartnerCodeGetValue);
        }
        if ((dirtyFlags & 0x1802) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDailyDesc, VmDailyTaskDescGetValue);
        }
        if ((dirtyFlags & 0x1804) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeekDesc, VmWeekTaskDescGetValue);
        }
        // Alpha and clickability are applied together from one unboxed value, so they cannot drift
        // apart.
        if ((dirtyFlags & 0x1820) != 0) {
            // View.setAlpha first appeared in API level 11, hence the build check; below that only
            // clickability changes.
            if (getBuildSdkInt() >= 11) {
                this.tvWeekSubmit.setAlpha(VmWeekSubmitEnableGetValueFloat0f5Float10f);
            }
            this.tvWeekSubmit.setClickable(VmWeekSubmitEnableGetValue);
        }
        // The label is applied apart from alpha and clickability, so it changes only when
        // weekBtnDesc or a refresh bit is set.
        if ((dirtyFlags & 0x1840) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeekSubmit, VmWeekBtnDescGetValue);
        }
        // Last step of the pass; once it finishes, mDirtyFlags holds only the bits set since the
        // pass began.
        if ((dirtyFlags & 0x1c00) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawDetail, VmBalanceDescGetValue);
        }
    }
}
