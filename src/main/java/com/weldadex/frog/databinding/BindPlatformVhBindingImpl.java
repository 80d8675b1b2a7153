/*
 * Drives the platform row: it keeps the root RelativeLayout and two ImageViews and records what
 * changed in a bit mask. On executeBindings the first image shows the platform's image resource
 * and the second is hidden unless the item is selected. Setters set a dirty bit and request a
 * rebind; executeBindings takes a snapshot of the mask and clears it under a lock, then applies
 * only the parts whose bits are set. Clicks on the root go through a callback object to
 * _internalCallbackOnClick, which reads the current listener and item at click time and hands the
 * item to onPlatformSelect.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so the click object built in the constructor can route clicks
 * back to this binding.
 */
public class BindPlatformVhBindingImpl extends BindPlatformVhBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no views mapped only by id, so
     * every mapped view is reached by position.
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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings collects the 3 tagged views into an array indexed 0 to 2 before the private
     * constructor assigns them.
     */
    public BindPlatformVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BindPlatformVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, because no observable objects are watched by this layout.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // The bound views have their tags cleared above, and setRootTag links the root to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback22 = new com.weldadex.frog.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit 0x4, replacing the all-ones start value. The next
                // executeBindings therefore attaches the click listener, and because 0x4 is also
                // inside the 0x5 mask, it binds the item views as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is item, listener or initial bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 2 is item, 3 is listener
        if (2 == variableId) {
            setItem((com.weldadex.frog.bind.BindPlatformTypeVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.bind.BindPlatformTypeVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weldadex.frog.bind.BindPlatformTypeVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item dirty; notifyPropertyChanged(2) informs observers of the item
            // property before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.weldadex.frog.bind.BindPlatformTypeVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 never triggers a view update on its own, since the listener is read only
            // when a click happens.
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
            // Snapshot and reset happen under the same lock the setters use, so a setter that runs
            // during binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldadex.frog.bind.BindPlatformTypeVhModel item = mItem;
        com.weldadex.frog.bind.BindPlatformTypeVhModel.OnItemEventListener listener = mListener;
        boolean itemIsGone = false;
        com.weldadex.frog.member.MemberPlatform itemPlatformType = null;
        boolean itemSelect = false;
        int itemPlatformTypeResId = 0;

        // Mask 0x5 means item or initial bind. Example: after setListener alone the flags are 0x2;
        // 0x2 & 0x5 is 0 and 0x2 & 0x4 is 0, so no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves platformType null and select false, which gives resId 0 and a
                // hidden second image.
                if (item != null) {
                    // read item.platformType
                    itemPlatformType = item.getPlatformType();
                    // read item.select
                    itemSelect = item.getSelect();
                }


                // read item.platformType.resId
                itemPlatformTypeResId = itemPlatformType != null ? itemPlatformType.getResId() : 0;

                // read !item.select
                itemIsGone = !itemSelect;
        }
        // The click listener is attached only on the initial bind; later passes keep the same
        // callback in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both adapters receive fresh values whenever the item changes, including resId 0 when
            // no platform type is present.
            com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.mboundView1, itemPlatformTypeResId);
            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView2, itemIsGone);
        }
    }
    /**
     * sourceId is not read, since this layout has a single click callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldadex.frog.bind.BindPlatformTypeVhModel item = mItem;
        com.weldadex.frog.bind.BindPlatformTypeVhModel.OnItemEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is dropped; a non-null listener gets the item even when the
        // item itself is null.
        if (listenerJavaLangObjectNull) {


            listener.onPlatformSelect(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
