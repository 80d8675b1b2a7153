package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldadex.frog.generated.callback.OnClickListener;

/**
 * Concrete binding for a content row: title, description and the selected state. A click on the
 * root calls listener.onContentSelect with the current item.
 */
public class ContentSelectItemVhBindingImpl extends ContentSelectItemVhBinding implements OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ContentSelectItemVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentSelectItemVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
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
        if (2 == variableId) {
            setItem((com.weldadex.widget.popup.ContentVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.widget.popup.ContentVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weldadex.widget.popup.ContentVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.weldadex.widget.popup.ContentVhModel.OnItemEventListener Listener) {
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
        // localize variables for thread safety
        java.lang.String itemContentTitle = null;
        java.lang.String itemContentDesc = null;
        boolean itemContentSelect = false;
        com.weldadex.widget.popup.ContentSelect.ContentSelectInfo itemContent = null;
        com.weldadex.widget.popup.ContentVhModel item = this.mItem;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                }


                if (itemContent != null) {
                    // read item.content.title
                    itemContentTitle = itemContent.getTitle();
                    // read item.content.desc
                    itemContentDesc = itemContent.getDesc();
                    // read item.content.select
                    itemContentSelect = itemContent.getSelect();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {



                this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                this.mboundView0.setSelected(itemContentSelect);
            TextViewBindingAdapter.setText(this.mboundView1, itemContentTitle);
            TextViewBindingAdapter.setText(this.mboundView2, itemContentDesc);
        }
    }
    // callbacks
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        com.weldadex.widget.popup.ContentVhModel item = mItem;
        com.weldadex.widget.popup.ContentVhModel.OnItemEventListener listener = mListener;
        boolean flag_listener_onContentSelect = (listener) != (null);
        if (flag_listener_onContentSelect) {




            listener.onContentSelect(item);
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
