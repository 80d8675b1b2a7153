/*
 * Binds the member header row: a root RelativeLayout, a View given a two-color gradient
 * background, a circular icon image, and three text views for the expiry time, the getGasLeft text
 * and tvMemberSetting. Item changes refresh the icon and the two data texts, while the background
 * shapes and the click on tvMemberSetting are set only under the constant bit raised by
 * invalidateAll. A click on tvMemberSetting goes through mCallback31 to _internalCallbackOnClick,
 * which passes the current item to the listener's onPlatformSelect.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;
import com.weldadex.frog.generated.callback.OnClickListener;

public class PayNormalMemberHeadVhBindingImpl extends PayNormalMemberHeadVhBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public PayNormalMemberHeadVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: three views kept here and three text views handed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PayNormalMemberHeadVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: tvExpire is slot 3, tvMemberSetting slot 5 and
        // tvRefuelingCountPrefix slot 4, and these indices must stay matched to the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Text views owned by the parent get their tags cleared here too, after super has stored
        // them.
        this.tvExpire.setTag(null);
        this.tvMemberSetting.setTag(null);
        this.tvRefuelingCountPrefix.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the constant bit only; because 0x4 also falls inside the 0x5 mask, one
                // pass redraws both the constant styling and the item views.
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
        // Ids other than 2 and 3 return false, telling the caller this layout has no such
        // variable.
        if (2 == variableId) {
            setItem((com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // After this call alone the flags are 0x1, so the next pass sets the icon and texts
            // but skips backgrounds and click wiring, since 0x1 & 0x4 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Neither mask covers 0x2, so no view changes; clicks pick up the new listener because
            // the handler reads mListener at click time.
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
            // Copying and clearing under the lock keeps a concurrent setter's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel item = mItem;
        java.lang.String itemIcon = null;
        java.lang.String btnTop = null;
        java.lang.String expire = null;
        com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel.OnItemEventListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {



                // Local names differ from the getters: btnTop holds getGasLeft and expire holds
                // getExpiredTime; with a null item all three stay null and are still applied to
                // the views.
                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.gasLeft
                    btnTop = item.getGasLeft();
                    // read item.expiredTime
                    expire = item.getExpiredTime();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeGradual(this.mboundView1, getColorFromResource(mboundView1, R.color.color_333333), getColorFromResource(mboundView1, R.color.color_111111), 180, mboundView1.getResources().getDimension(R.dimen.pt_0));
            this.tvMemberSetting.setOnClickListener(mCallback31);
            // tvMemberSetting gets a solid shape from color_FEFFFE and the pt_16 dimension, while
            // the gradient view above uses two colors and pt_0.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvMemberSetting, getColorFromResource(tvMemberSetting, R.color.color_FEFFFE), tvMemberSetting.getResources().getDimension(R.dimen.pt_16));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.setCircleImageUrl(this.mboundView2, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpire, expire);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefuelingCountPrefix, btnTop);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel item = mItem;
        // listener
        com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel.OnItemEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // A null item is still passed; only a missing listener suppresses the call.
            listener.onPlatformSelect(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): constant bindings
    flag mapping end*/
}
