/*
 * Fills a single AppCompatTextView from a MenuVhModel and forwards its clicks to the current
 * OnItemEventListener. Three dirty bits drive executeBindings: 0x1 for the item, 0x2 for the
 * listener and 0x4 for a full refresh. The item or refresh bit rewrites the background color and
 * text, and only the refresh bit installs the click listener. On a click, mCallback1 calls
 * _internalCallbackOnClick, which reads mItem and mListener as they stand at that moment.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuViewVhBindingImpl extends MenuViewVhBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MenuViewVhBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // One slot: the root text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MenuViewVhBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldadex.frog.generated.callback.OnClickListener(this, 1);
        // The callback already exists when invalidateAll runs, so the first pass has a non-null
        // listener to set; 1 is the sourceId handed back to _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit is set, and that bit alone lets the next pass attach the click
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 2 map to item and listener; any other id returns false.
        if (1 == variableId) {
            setItem((com.weldadex.widget.menu.MenuVhModel) variable);
        } else if (2 == variableId) {
            setListener((com.weldadex.widget.menu.MenuVhModel.OnItemEventListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.weldadex.widget.menu.MenuVhModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setListener(@Nullable com.weldadex.widget.menu.MenuVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x2 lies outside both masks in executeBindings, so the pass this schedules
            // rewrites nothing; the new listener is used because the click handler reads mListener
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemBackgroundColor = 0;
        com.weldadex.widget.menu.MenuVhModel item = mItem;
        com.weldadex.widget.menu.MenuVhModel.OnItemEventListener listener = mListener;
        java.lang.String itemMenuDesc = null;

        // Mask 0x5 joins the item and refresh bits; with a null item the color stays 0 and the
        // text stays null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.menuDesc
                    itemMenuDesc = item.getMenuDesc();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable, so color 0 gives a fully
            // transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemMenuDesc);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldadex.widget.menu.MenuVhModel item = mItem;
        com.weldadex.widget.menu.MenuVhModel.OnItemEventListener listener = mListener;
        // A null listener makes the click do nothing, while a null item is still passed on to
        // onMenuSelected.
        if (listener != null) {
            listener.onMenuSelected(item);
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
