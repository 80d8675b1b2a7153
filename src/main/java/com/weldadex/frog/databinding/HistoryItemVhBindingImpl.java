/*
 * Binds one history row: a HistoryVhModel and a click listener are pushed onto a row of one
 * LinearLayout, two ImageViews and two TextViews. The setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * same lock and rewrites only the views the set bits cover. A row click goes through mCallback1 to
 * _internalCallbackOnClick, which hands the current item to the current listener.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HistoryItemVhBindingImpl extends HistoryItemVhBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    private final android.view.View.OnClickListener mCallback1;

    public HistoryItemVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array, and the private constructor reads indices 0 to 4 in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HistoryItemVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldadex.frog.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches the click listener and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with just bit 0x4.
                // Because the item mask is 0x5, 0x4 & 0x5 = 0x4, so a full pass also rewrites the
                // item views, using defaults if mItem is null.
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
        // 2: item
        if (2 == variableId) {
            setItem((com.weldadex.frog.history.HistoryVhModel) variable);
        }
        // 3: listener
        else if (3 == variableId) {
            setListener((com.weldadex.frog.history.HistoryVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is accepted; the next pass then shows null texts, a null file and false flags.
     */
    public void setItem(@Nullable com.weldadex.frog.history.HistoryVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x2 alone matches neither mask in executeBindings, so no view is rewritten. The click
     * path reads mListener when the click happens.
     */
    public void setListener(@Nullable com.weldadex.frog.history.HistoryVhModel.OnItemEventListener Listener) {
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
        // Copying and clearing under the lock means a setter that runs during the pass sets its
        // bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTimeDesc = null;
        boolean itemEditMode = false;
        java.lang.String itemDst = null;
        boolean itemSelect = false;
        com.weldadex.frog.history.HistoryVhModel item = mItem;
        com.weldadex.frog.history.HistoryVhModel.OnItemEventListener listener = mListener;
        java.io.File itemImageFile = null;
        boolean itemEditModeBooleanFalseItemEditModeBooleanTrue = false;

        // Matches bit 0x1 (item changed) or 0x4 (full rebind).
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.timeDesc
                    itemTimeDesc = item.getTimeDesc();
                    // read item.editMode
                    itemEditMode = item.getEditMode();
                    // read item.select
                    itemSelect = item.getSelect();
                    // read item.imageFile
                    itemImageFile = item.getImageFile();
                    // read item.dst
                    itemDst = item.getDst();
                }


                // read !item.editMode
                itemEditModeBooleanFalseItemEditModeBooleanTrue = !itemEditMode;
        }
        // mCallback1 never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Example: editMode false gives true to bindingIsGone; a null item also yields false and
        // so true.
        if ((dirtyFlags & 0x5L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView1, itemEditModeBooleanFalseItemEditModeBooleanTrue);
            com.weldadex.binding.BindingAdaptersKt.bindingIsSelect(this.mboundView1, itemSelect);
            com.weldadex.binding.BindingAdaptersKt.bindingFileToImage(this.mboundView2, itemImageFile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTimeDesc);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.weldadex.frog.history.HistoryVhModel item = mItem;
        // listener
        com.weldadex.frog.history.HistoryVhModel.OnItemEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // mItem and mListener were copied into locals, so the checked listener is the one that is
        // called. With no listener the click is dropped; the item may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onHistoryClick(item);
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
