/*
 * Binds a row view to a TaskCashVhModel item and an OnItemEventListener. The item fills the title,
 * time, income and failure texts and switches four status views, and the listener receives clicks
 * on the root view. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose bits were set. Fixed backgrounds and the root click handler are applied only when bit 0x4
 * is set, which invalidateAll does for the first pass. A click reads mItem and mListener at the
 * moment it happens.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;

public class TaskCashItemVhBindingImpl extends TaskCashItemVhBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: this layout has no included layouts and no view that is located by id alone,
     * so mapBindings fills every slot from the views' binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 2, 3, 4, 6, 7 and 8 are kept here privately; slots 5 and 1 are handed to the parent
     * constructor instead.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the root's hierarchy into a 9-slot array, slot 0 being the root itself,
     * and the private constructor then casts each slot to its expected view type.
     */
    public TaskCashItemVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TaskCashItemVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, so the same view is not matched again
        // as a binding slot.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.weldadex.frog.generated.callback.OnClickListener(this, 1);
        // Runs last so that every final field, including mCallback21 which executeBindings
        // installs on the root, is assigned before the first binding pass. It replaces the initial
        // all-ones value with just bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 0x4 passes both the 0x4 and 0x5 masks in
                // executeBindings, so a full pass still runs whatever bits were pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 goes to setItem and 3 to setListener; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setItem((com.weldadex.frog.cash.model.TaskCashVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.cash.model.TaskCashVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weldadex.frog.cash.model.TaskCashVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item; it falls in mask 0x5, so the next pass rereads every item
            // property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.weldadex.frog.cash.model.TaskCashVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither mask of executeBindings. After setListener alone the flags are
            // 0x2, so 0x2 & 0x5 and 0x2 & 0x4 are both 0 and no view changes. The new listener
            // still takes effect because clicks read mListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFailureDesc = null;
        java.lang.String itemIncome = null;
        com.weldadex.frog.cash.model.TaskCashVhModel item = mItem;
        boolean itemShowFinish = false;
        java.lang.String itemTime = null;
        java.lang.String itemTaskTitle = null;
        boolean itemShowIncome = false;
        boolean itemShowFailure = false;
        com.weldadex.frog.cash.model.TaskCashVhModel.OnItemEventListener listener = mListener;
        boolean itemShowUnderReview = false;

        // Mask 0x5 runs for item changes or a full invalidation. With a null item, every string
        // stays null and every flag stays false, so after the negations below each bindingIsGone
        // call receives true.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.failureDesc
                    itemFailureDesc = item.getFailureDesc();
                    // read item.showUnderReview
                    itemShowUnderReview = item.getShowUnderReview();
                    // read item.showIncome
                    itemShowIncome = item.getShowIncome();
                    // read item.income
                    itemIncome = item.getIncome();
                    // read item.showFinish
                    itemShowFinish = item.getShowFinish();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.taskTitle
                    itemTaskTitle = item.getTaskTitle();
                    // read item.showFailure
                    itemShowFailure = item.getShowFailure();
                }

                // read !item.showUnderReview
                itemShowUnderReview = !itemShowUnderReview;
                // read !item.showIncome
                itemShowIncome = !itemShowIncome;
                // read !item.showFinish
                itemShowFinish = !itemShowFinish;
                // read !item.showFailure
                itemShowFailure = !itemShowFailure;
        }
        // Runs only on invalidateAll, because the click handler and these backgrounds depend on no
        // variable.
        if ((dirtyFlags & 0x4L) != 0) {

            // The root gets one shared listener object; which model and listener get the click is
            // decided later in _internalCallbackOnClick.
            this.mboundView0.setOnClickListener(mCallback21);
            // The background adapters receive dimension resources and colour resources looked up
            // against each view's own resources, so the values follow the current configuration.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.pt_1), getColorFromResource(this.mboundView2, R.color.color_DFE4EC), getColorFromResource(this.mboundView2, R.color.color_F5F6F9), this.mboundView2.getResources().getDimension(R.dimen.pt_4));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView3, getColorFromResource(this.mboundView3, R.color.color_FFF3F8), this.mboundView3.getResources().getDimension(R.dimen.pt_12));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView4, getColorFromResource(this.mboundView4, R.color.color_F5F6F9), this.mboundView4.getResources().getDimension(R.dimen.pt_12));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView6, this.mboundView6.getResources().getDimension(R.dimen.pt_1), getColorFromResource(this.mboundView6, R.color.color_FFE0A4), getColorFromResource(this.mboundView6, R.color.color_FFF2D9), this.mboundView6.getResources().getDimension(R.dimen.pt_4));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView7, this.mboundView7.getResources().getDimension(R.dimen.pt_1), getColorFromResource(this.mboundView7, R.color.color_D0E5FE), getColorFromResource(this.mboundView7, R.color.color_E8F3FF), this.mboundView7.getResources().getDimension(R.dimen.pt_4));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView8, this.mboundView8.getResources().getDimension(R.dimen.pt_1), getColorFromResource(this.mboundView8, R.color.color_FFD4CF), getColorFromResource(this.mboundView8, R.color.color_FFF0EE), this.mboundView8.getResources().getDimension(R.dimen.pt_4));
        }
        // Applies the values read in the first 0x5 block; the two blocks use the same mask, so
        // they always run together.
        if ((dirtyFlags & 0x5L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView3, itemShowIncome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemIncome);
            // mboundView4 and mboundView8 both receive the negated showFailure value, so they
            // switch together.
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView4, itemShowFailure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFailureDesc);
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView6, itemShowUnderReview);
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView7, itemShowFinish);
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView8, itemShowFailure);
            // tvTime and tvTitle are parent fields filled from slots 5 and 1 in the constructor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTaskTitle);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.weldadex.frog.cash.model.TaskCashVhModel.OnItemEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // item
        com.weldadex.frog.cash.model.TaskCashVhModel item = mItem;



        // Reads the listener at click time. With no listener the click does nothing. The item is
        // passed as it stands, even when it is null. sourceId is not consulted.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onTaskCashClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
