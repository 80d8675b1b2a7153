package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * Shows an item's source word and target word. A click on the delete view sends the source word to
 * the listener.
 */
public class VhReplaceWordBindingImpl extends VhReplaceWordBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root id gets slot 4, and the array length of 5 passed to mapBindings covers slots 0
        // to 4.
        sViewsWithIds.put(R.id.root, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    // dirty flags: 0x1L item, 0x2L listener, 0x4L static bindings
    private long mDirtyFlags = -1L;

    public VhReplaceWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VhReplaceWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.weldadex.frog.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the static bit is set. The item and listener bits come from their setters.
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
        // Ids 2 and 3 select item and listener. Any other id returns false so that callers know it
        // was not taken.
        if (2 == variableId) {
            setItem((com.weldadex.frog.setting.replace.ReplaceVh) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.setting.replace.ReplaceVh.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weldadex.frog.setting.replace.ReplaceVh Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding after the field is written, so they read the new
        // item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.weldadex.frog.setting.replace.ReplaceVh.OnItemEventListener Listener) {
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
        com.weldadex.frog.setting.replace.ReplaceVh mItem = this.mItem;
        com.weldadex.frog.setting.replace.ReplaceVh.OnItemEventListener mListener = this.mListener;

        java.lang.String itemDstWord = null;
        java.lang.String itemSrcWord = null;

        // Mask 0x5 is item (0x1) plus static (0x4). A listener change alone (0x2) rebinds nothing,
        // because the click handler reads the listener when the click happens.
        if ((dirtyFlags & 0x5L) != 0) {
                if (mItem != null) {
                    // read item.dstWord
                    itemDstWord = mItem.getDstWord();
                    // read item.srcWord
                    itemSrcWord = mItem.getSrcWord();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item, both words stay null and both texts are cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemSrcWord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDstWord);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener and the background are set only on a full invalidation, not on
            // every item change.
            this.mboundView3.setOnClickListener(mCallback32);
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView3, (float)((float) mboundView3.getResources().getDimension(R.dimen.pt_1)), ((int) getColorFromResource(mboundView3, R.color.color_405BFF)), ((int) getColorFromResource(mboundView3, R.color.colorWhite)), (float)((float) mboundView3.getResources().getDimension(R.dimen.pt_13)));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // item
        com.weldadex.frog.setting.replace.ReplaceVh mItem = this.mItem;
        // listener
        com.weldadex.frog.setting.replace.ReplaceVh.OnItemEventListener mListener = this.mListener;



        // Fields are read when the click happens. Nothing is called unless both the listener and
        // the item are non-null.
        listenerJavaLangObjectNull = (mListener) != (null);
        itemJavaLangObjectNull = (mItem) != (null);
        if (listenerJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {


                // Only the source word is passed, so the listener must identify the entry by
                // srcWord.
                mListener.onDeleteClick(mItem.getSrcWord());
            }
        }
    }
}
