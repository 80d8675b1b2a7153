/*
 * Binds one points-exchange row. executeBindings copies a PointsExchangeVhModel's image resource
 * id, name and points into the row's views, picks which of two views gets the gone flag from
 * exchangeEnable, and gives both a fixed background shape. setItem and setListener store their
 * value, set a bit in mDirtyFlags under the instance lock and request a rebind; executeBindings
 * then snapshots and clears the bits and refreshes only the groups they cover. Clicks on
 * mboundView4 reach _internalCallbackOnClick through mCallback8, which reads the current item and
 * listener when the click happens.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;
import com.weldadex.frog.generated.callback.OnClickListener;

public class PointsExchangeVhBindingImpl extends PointsExchangeVhBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Created once in the constructor with source id 1 and attached to mboundView4 on the first
     * bind pass; it forwards clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public PointsExchangeVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's six views into an array indexed 0 to 5, which the
        // private constructor then casts and assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PointsExchangeVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] goes to the superclass and is reached afterwards as tvPoints; the 0 local
        // fields match onFieldChange, which ignores every change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvPoints.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Schedules the first bind so the views are filled even before setItem; with no item, name
        // and points get null, the image gets resource id 0, and mboundView4 gets the gone flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet everything refreshes: executeBindings tests 0x5 for the
                // item block and 0x4 for listener and backgrounds, and 0x4 & 0x5 = 0x4 is nonzero.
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
        if (2 == variableId) {
            setItem((com.weldadex.frog.points.exchange.PointsExchangeVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.points.exchange.PointsExchangeVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weldadex.frog.points.exchange.PointsExchangeVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.weldadex.frog.points.exchange.PointsExchangeVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 lies in neither tested mask (0x2 & 0x5 and 0x2 & 0x4 are both 0), so a new
            // listener redraws nothing; it still takes effect because _internalCallbackOnClick
            // reads mListener at click time.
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
        // Taking and clearing the flags under the lock means a setter running during this pass
        // raises new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemExchangeEnable = false;
        java.lang.String itemPoints = null;
        int itemResId = 0;
        com.weldadex.frog.points.exchange.PointsExchangeVhModel item = mItem;
        com.weldadex.frog.points.exchange.PointsExchangeVhModel.OnItemEventListener listener = mListener;

        boolean androidxDatabindingViewDataBindingSafeUnboxItemExchangeEnable = false;
        boolean itemExchangeEnableBooleanFalse = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves the defaults: null strings, resource id 0 and exchangeEnable
                // false.
                if (item != null) {
                    // read item.exchangeEnable
                    itemExchangeEnable = item.getExchangeEnable();
                    // read item.resId
                    itemResId = item.getResId();
                    // read item.name
                    itemName = item.getName();
                    // read item.points
                    itemPoints = item.getPoints();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.exchangeEnable)
                androidxDatabindingViewDataBindingSafeUnboxItemExchangeEnable = androidx.databinding.ViewDataBinding.safeUnbox(itemExchangeEnable);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(item.exchangeEnable)
            itemExchangeEnableBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxItemExchangeEnable;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingImage(this.mboundView1, itemResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            // Exactly one of the two views gets true: exchangeEnable true gives mboundView4 false
            // and mboundView5 true; false gives the reverse.
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView4, itemExchangeEnableBooleanFalse);
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxItemExchangeEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoints, itemPoints);
        }
        // Reached only after invalidateAll, since no setter raises 0x4; the click listener and
        // both fixed-color backgrounds, sized by dimension pt_14, never depend on the item.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback8);
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView4, getColorFromResource(mboundView4, R.color.color_405BFF), this.mboundView4.getResources().getDimension(R.dimen.pt_14));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView5, getColorFromResource(mboundView5, R.color.color_FFBEC6FA), this.mboundView5.getResources().getDimension(R.dimen.pt_14));
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.weldadex.frog.points.exchange.PointsExchangeVhModel item = mItem;
        // listener
        com.weldadex.frog.points.exchange.PointsExchangeVhModel.OnItemEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Without a listener the click is dropped; the item is passed even when it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onExchangeClick(item);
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
