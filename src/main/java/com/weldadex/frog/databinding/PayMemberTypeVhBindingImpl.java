/*
 * Binds a member-type row to its nine views: a root container, two background views, and six text
 * views that show the title, two benefit lines, a special label, the price and the original price.
 * Setting the model or the listener raises a dirty bit and requests a rebind. executeBindings then
 * takes a snapshot of the bits and decides which views to touch. Bit 0x4 is set only by
 * invalidateAll and covers the one-time setup of fixed backgrounds and the click listener. Bit 0x1
 * covers everything read from the model. A click on the root calls back through
 * _internalCallbackOnClick, which forwards the current model to the listener.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Acts as the callback target of the click listener created in the constructor; the listener's id
 * routes each click to _internalCallbackOnClick.
 */
public class PayMemberTypeVhBindingImpl extends PayMemberTypeVhBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views with plain ids;
     * mapBindings then finds views only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback11;

    /**
     * mapBindings returns an array of 9 views ordered by tag index, which the private constructor
     * unpacks into the mboundView fields.
     */
    public PayMemberTypeVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PayMemberTypeVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable model fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's binding tag is cleared once it is captured, so a later bind call on the same
        // views does not map them again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.weldadex.frog.generated.callback.OnClickListener(this, 1);
        // The click listener is created before invalidateAll, because the 0x4 pass of
        // executeBindings installs it on the root view.
        invalidateAll();
    }

    /**
     * Resets the flags to 0x4 alone. executeBindings tests with the 0x5 mask, so both the one-time
     * setup and the model-driven views run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, including the listener bit 0x2 that no view depends on, counts as pending.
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
     * Id 2 maps to the model and id 3 to the listener. Any other id returns false, so a caller
     * setting variables generically can tell the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((com.weldadex.frog.pay.model.PayMemberTypeVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.pay.model.PayMemberTypeVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 before asking for a rebind. Passing null is allowed and blanks the row on the
     * next pass.
     */
    public void setItem(@Nullable com.weldadex.frog.pay.model.PayMemberTypeVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but executeBindings has no branch for that bit alone; the new listener takes
     * effect at the next click, since it is read then.
     */
    public void setListener(@Nullable com.weldadex.frog.pay.model.PayMemberTypeVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside the model never trigger a rebind;
     * callers must call setItem again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // raises its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldadex.frog.pay.model.PayMemberTypeVhModel item = mItem;
        com.weldadex.frog.pay.model.PayMemberTypeVhModel.OnItemEventListener listener = mListener;
        java.lang.String itemTitle = null;
        java.lang.String itemSpecialDesc = null;
        java.lang.String itemPrice = null;
        boolean itemShowSpecial = false;
        boolean itemShowOriginal = false;
        java.lang.String itemOriginalDesc = null;
        boolean itemShowOriginalNot = false;
        boolean itemSelect = false;
        boolean itemShowSpecialNot = false;
        boolean itemSelectNot = false;
        java.lang.String itemBenefitsHead = null;
        java.lang.String itemBenefitsTail = null;

        // The 0x5 mask means the model values are read after setItem (0x1) or after a full
        // invalidation (0x4). For example, a listener-only change with flags 0x2 skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model, every string stays null and every flag stays false. The
                // negations below then become true; for example, itemSelectNot is true and
                // itemSelect is false.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.specialDesc
                    itemSpecialDesc = item.getSpecialDesc();
                    // read item.benefitsHead
                    itemBenefitsHead = item.getBenefitsHead();
                    // read item.originalDesc
                    itemOriginalDesc = item.getOriginalDesc();
                    // read item.benefitsTail
                    itemBenefitsTail = item.getBenefitsTail();
                    // read item.select
                    itemSelect = item.getSelect();
                    // read item.showSpecial
                    itemShowSpecial = item.getShowSpecial();
                    // read item.showOriginal
                    itemShowOriginal = item.getShowOriginal();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read !item.showOriginal
                itemShowOriginalNot = !itemShowOriginal;
                // read !item.showSpecial
                itemShowSpecialNot = !itemShowSpecial;
                // read !item.select
                itemSelectNot = !itemSelect;
        }
        // Runs only after invalidateAll, so the fixed stroke backgrounds, the red label shape, the
        // strike-through and the root click listener are applied once per full invalidation, not
        // on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
            // The two stroke backgrounds differ only in stroke and fill colors, so one marks the
            // selected state and the other the unselected state.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.pt_2), getColorFromResource(this.mboundView1, R.color.color_405AFE), getColorFromResource(this.mboundView1, R.color.color_f5f7ff), this.mboundView1.getResources().getDimension(R.dimen.pt_20));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.pt_2), getColorFromResource(this.mboundView2, R.color.color_eeeeee), getColorFromResource(this.mboundView2, R.color.colorWhite), this.mboundView2.getResources().getDimension(R.dimen.pt_20));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView6, getColorFromResource(this.mboundView6, R.color.color_FF4D3F), this.mboundView6.getResources().getDimension(R.dimen.pt_2));
            com.weldadex.binding.BindingAdaptersKt.bindingPaintFlagThru(this.mboundView8, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The two background views receive opposite flags, !select and select, so their
            // visibility always flips together when the model's selection changes.
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView1, itemSelectNot);
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView2, itemSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemBenefitsHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemBenefitsTail);
            // The special label gets the negated showSpecial flag, and the original-price view
            // below gets the negated showOriginal flag.
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView6, itemShowSpecialNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemSpecialDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemPrice);
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView8, itemShowOriginalNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemOriginalDesc);
        }
    }
    /**
     * Reads the model and listener at click time, so the latest values set are the ones used;
     * sourceId is ignored because the root is the only click source.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.weldadex.frog.pay.model.PayMemberTypeVhModel item = mItem;
        com.weldadex.frog.pay.model.PayMemberTypeVhModel.OnItemEventListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;



        // Without a listener the click does nothing. A null model, however, is still passed to
        // onPayTypeSelect.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onPayTypeSelect(item);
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
