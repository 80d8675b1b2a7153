/*
 * Binds the pay-info row, which holds a monthly option row, a gas option row, a description text
 * and a RecyclerView. The item supplies the two option text colors, whether mboundView3 and
 * mboundView6 are visible, whether the monthly row is shown at all, and the description. Setters
 * set a dirty bit and request a rebind; executeBindings reads the item once, then applies
 * visibility, colors and text, while the backgrounds of mboundView3 and mboundView6 and the two
 * click listeners are set only under the constant bit. Clicks on the monthly row arrive with
 * source id 1 and on the gas row with source id 2, each calling the matching listener method with
 * the current item.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;
import com.weldadex.frog.generated.callback.OnClickListener;

public class PayNormalPayInfoVhBindingImpl extends PayNormalPayInfoVhBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rv carries no binding tag, so mapBindings finds it by R.id.rv and stores it in slot 8,
        // the last of the 9 slots allocated below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public PayNormalPayInfoVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: slots 0 to 7 come from binding tags and slot 8 comes from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PayNormalPayInfoVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // rv's tag is left untouched because it was found by id, not by tag.
        this.tvGas.setTag(null);
        this.tvMonthly.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers both blocks in executeBindings, since 0x4 & 0x5 is nonzero.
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
        // Ids 2 and 3 mirror the ids notified by setItem and setListener; any other id returns
        // false.
        if (2 == variableId) {
            setItem((com.weldadex.frog.pay.model.PayNormalPayInfoVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.pay.model.PayNormalPayInfoVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.weldadex.frog.pay.model.PayNormalPayInfoVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flags become 0x1 after this call alone, so the next pass updates visibility, colors
            // and text while leaving backgrounds and click wiring as they were.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.weldadex.frog.pay.model.PayNormalPayInfoVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is in neither mask, so nothing redraws; the click handler reads mListener at
            // click time.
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
            // Copying and zeroing under the lock keeps any bit set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.weldadex.frog.pay.model.PayNormalPayInfoVhModel item = mItem;
        int itemMonthlyColor = 0;
        boolean itemShowMonthPay = false;
        boolean itemMonthlySelect = false;
        boolean itemGasSelect = false;
        boolean notItemShowMonthPay = false;
        int itemGasColor = 0;
        java.lang.String itemPayDesc = null;
        com.weldadex.frog.pay.model.PayNormalPayInfoVhModel.OnItemEventListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the defaults apply: both colors 0, a fully transparent color
                // int, every boolean false and payDesc null, and these defaults are still pushed
                // to the views.
                if (item != null) {
                    // read item.monthlyColor
                    itemMonthlyColor = item.getMonthlyColor();
                    // read item.showMonthPay
                    itemShowMonthPay = item.getShowMonthPay();
                    // read item.monthlySelect
                    itemMonthlySelect = item.getMonthlySelect();
                    // read item.gasSelect
                    itemGasSelect = item.getGasSelect();
                    // read item.gasColor
                    itemGasColor = item.getGasColor();
                    // read item.payDesc
                    itemPayDesc = item.getPayDesc();
                }


                // the monthly option is hidden unless month pay is shown
                notItemShowMonthPay = !itemShowMonthPay;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: showMonthPay true makes notItemShowMonthPay false, so bindingIsGone
            // receives false for the monthly row; a null item makes it true.
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView1, notItemShowMonthPay);
            com.weldadex.binding.BindingAdaptersKt.bindingIsVisible(this.mboundView3, itemMonthlySelect);
            com.weldadex.binding.BindingAdaptersKt.bindingIsVisible(this.mboundView6, itemGasSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemPayDesc);
            // The colors are raw color ints handed to setTextColor, not resource ids.
            this.tvGas.setTextColor(itemGasColor);
            this.tvMonthly.setTextColor(itemMonthlyColor);
        }
        // mboundView3 and mboundView6 share one color and the pt_1 dimension, set once rather than
        // on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView3, getColorFromResource(mboundView3, R.color.color_333333), mboundView3.getResources().getDimension(R.dimen.pt_1));
            this.mboundView4.setOnClickListener(mCallback5);
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView6, getColorFromResource(mboundView6, R.color.color_333333), mboundView6.getResources().getDimension(R.dimen.pt_1));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1 or 2 matches no case and the click is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.weldadex.frog.pay.model.PayNormalPayInfoVhModel.OnItemEventListener listener = mListener;
                // item
                com.weldadex.frog.pay.model.PayNormalPayInfoVhModel item = mItem;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // The item may be null; only a null listener skips the call.
                    listener.onGasSelect(item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.weldadex.frog.pay.model.PayNormalPayInfoVhModel.OnItemEventListener listener = mListener;
                // item
                com.weldadex.frog.pay.model.PayNormalPayInfoVhModel item = mItem;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Reached only through mboundView1, the row that bindingIsGone receives true
                    // for when showMonthPay is false.
                    listener.onMonthlySelect(item);
                }
                break;
            }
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
