/*
 * Fills the super member header from a PaySuperMemberHeadVhModel and forwards taps on
 * tvMemberSetting to the listener. Nine views are located, seven by binding tags and two, indexes
 * 7 and 8, by their ids only. Setters mark dirty bits and request a rebind; executeBindings reads
 * and clears the bits and applies one-time styling on bit 4 and the item's icon and texts on bit 1
 * or 4. mCallback28 routes a click into _internalCallbackOnClick, which calls onPlatformSelect
 * with the current item.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;

public class PaySuperMemberHeadVhBindingImpl extends PaySuperMemberHeadVhBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here with their index in the
        // bindings array, so mapBindings can find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_super_member_expire_prefix, 7);
        sViewsWithIds.put(R.id.tv_super_member_count, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public PaySuperMemberHeadVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers tagged indexes 0 to 6 plus the two id-only views at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PaySuperMemberHeadVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor: 4 is tvExpire, 6 tvMemberSetting, 5
        // tvRefuelingCountPrefix, 8 tvSuperMemberCount and 7 tvSuperMemberExpirePrefix.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags are cleared only on tagged views; tvSuperMemberCount and tvSuperMemberExpirePrefix
        // are found by id, so they are left alone.
        this.tvExpire.setTag(null);
        this.tvMemberSetting.setTag(null);
        this.tvRefuelingCountPrefix.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.weldadex.frog.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones start value with 4 and schedules the first bind, which runs both
        // the styling block and the item block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 3 choose the item and the listener; any other id returns false.
        if (2 == variableId) {
            setItem((com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMemberDesc = null;
        java.lang.String itemIcon = null;
        java.lang.String itemGasLeft = null;
        java.lang.String itemExpiredTime = null;
        com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel item = mItem;
        com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel.OnItemEventListener listener = mListener;

        // Bit 1 (item set) or bit 4 (full invalidate) reads four strings; with a null item they
        // all stay null and are still passed on.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.memberDesc
                    itemMemberDesc = item.getMemberDesc();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.gasLeft
                    itemGasLeft = item.getGasLeft();
                    // read item.expiredTime
                    itemExpiredTime = item.getExpiredTime();
                }
        }

        // Only a full invalidate sets the gradient on mboundView1, attaches the click listener and
        // shapes tvMemberSetting; a later setItem does not repeat this.
        if ((dirtyFlags & 0x4L) != 0) {

            // The gradient runs from color_333333 to color_111111 with an angle argument of 180
            // and a corner size taken from pt_0.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeGradual(this.mboundView1, getColorFromResource(this.mboundView1, R.color.color_333333), getColorFromResource(this.mboundView1, R.color.color_111111), 180, this.mboundView1.getResources().getDimension(R.dimen.pt_0));
            this.tvMemberSetting.setOnClickListener(mCallback28);
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvMemberSetting, getColorFromResource(this.tvMemberSetting, R.color.color_FEFFFE), this.tvMemberSetting.getResources().getDimension(R.dimen.pt_16));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon string goes to setCircleImageUrl; the three texts are set from memberDesc,
            // expiredTime and gasLeft.
            com.weldadex.binding.BindingAdaptersKt.setCircleImageUrl(this.mboundView2, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMemberDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpire, itemExpiredTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefuelingCountPrefix, itemGasLeft);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener.onPlatformSelect()
        boolean listenerJavaLangObjectNull = false;
        // item
        com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel item = mItem;
        // listener
        com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel.OnItemEventListener listener = mListener;



        // A null listener makes the tap do nothing; a null item is passed through as is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onPlatformSelect(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
