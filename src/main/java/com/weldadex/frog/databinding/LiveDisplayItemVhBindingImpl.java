/*
 * Binds one LiveDisplayVhModel to a root LinearLayout holding two TextViews, one for the source
 * text and one for the destination text. setItem and invalidateAll each set a bit in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock, reads
 * every value from the model and writes text, color and size into both TextViews. Both bits share
 * one mask, so any change rewrites all seven view properties together.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LiveDisplayItemVhBindingImpl extends LiveDisplayItemVhBinding {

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

    public LiveDisplayItemVhBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The count 3 must match the slots the private constructor reads: 0 for the root
        // LinearLayout, 1 and 2 for the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LiveDisplayItemVhBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been captured, because the binding keeps its own
        // typed reference from here on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial mask with only the refresh bit and schedules the
        // first pass, so the views are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh; executeBindings tests mask 0x3, so a refresh redraws
            // everything just as a new item would.
            mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one this layout accepts; any other id leaves the binding
        // untouched and returns false.
        if (1 == variableId) {
            setItem((com.weldadex.widget.live.LiveDisplayVhModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.weldadex.widget.live.LiveDisplayVhModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // The item bit is ORed in so that a pending refresh bit is kept;
            // notifyPropertyChanged(1) tells observers of getItem about the change before the
            // rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copying and zeroing the flags in one locked step means a setItem arriving while
            // views are being written sets a fresh bit and gets its own later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemShowSrc = false;
        int itemDstTextColor = 0;
        int itemSrcTextColor = 0;
        float itemTextSize = 0.0f;
        com.weldadex.widget.live.LiveDisplayVhModel item = mItem;
        boolean itemShowSrcJavaLangObjectNull = false;
        int itemSrcTextColorJavaLangObjectNull = 0;
        java.lang.String itemDstText = null;
        int itemDstTextColorJavaLangObjectNull = 0;
        float itemTextSizeJavaLangObjectNull = 0.0f;
        java.lang.String itemSrcText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every read is skipped and the defaults stand: null text, color
                // 0, size 0f and showSrc false.
                if (item != null) {
                    // read item.srcText
                    itemSrcText = item.getSrcText();
                    // read item.srcTextColor
                    itemSrcTextColorJavaLangObjectNull = item.getSrcTextColor();
                    // read item.textSize
                    itemTextSizeJavaLangObjectNull = item.getTextSize();
                }

                if (item != null) {
                    // read item.showSrc
                    itemShowSrcJavaLangObjectNull = item.getShowSrc();
                    // read item.dstTextColor
                    itemDstTextColorJavaLangObjectNull = item.getDstTextColor();
                    // read item.dstText
                    itemDstText = item.getDstText();
                }

                    // read !item.showSrc
                    itemShowSrc = !itemShowSrcJavaLangObjectNull;
                    // read item.srcTextColor
                    itemSrcTextColor = itemSrcTextColorJavaLangObjectNull;
                    // read item.textSize
                    itemTextSize = itemTextSizeJavaLangObjectNull;
                    // read item.dstTextColor
                    itemDstTextColor = itemDstTextColorJavaLangObjectNull;
        }
        // mboundView1 gets the negation of showSrc in bindingIsGone, so true goes in when showSrc
        // is false or the item is null; both TextViews take the same itemTextSize.
        if ((dirtyFlags & 0x3L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView1, itemShowSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemSrcText);
            this.mboundView1.setTextColor(itemSrcTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, itemTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDstText);
            this.mboundView2.setTextColor(itemDstTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, itemTextSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
