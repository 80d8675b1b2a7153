/*
 * Pushes a StoryDisplayVhModel's text, text colour and text size into the layout's TextView.
 * setItem and invalidateAll set bits in mDirtyFlags under the object lock and then request a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and writes the three
 * values if either bit is set. No observable fields are tracked, so a change inside the model
 * reaches the view only after setItem or invalidateAll is called again.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StoryDisplayItemVhBindingImpl extends StoryDisplayItemVhBinding {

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
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView1;

    public StoryDisplayItemVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a two-slot array: slot 0 holds the root
        // LinearLayout and slot 1 holds the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StoryDisplayItemVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has found the views, their tags are cleared so the views keep no
        // binding marker.
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.TextView) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings writes the initial item state,
        // which is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 stands for a full refresh, and both 0x1 and
                // 0x2 fall inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than 1, so the caller can see the variable is not part of
        // this layout. For id 1, a value that is not a StoryDisplayVhModel throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((com.weldadex.widget.story.StoryDisplayVhModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.weldadex.widget.story.StoryDisplayVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending full-refresh bit that invalidateAll set.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that variable id 1, the item, changed.
        notifyPropertyChanged(1);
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
            // Copying and clearing under the lock means a setItem that arrives while the views are
            // being written sets fresh bits and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemTextUtxtString = null;
        float itemTextSizeUfloat = 0f;
        int itemTextColorUint = 0;
        com.weldadex.widget.story.StoryDisplayVhModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay in place: null text, colour 0 (fully
                // transparent ARGB) and size 0f.
                if (item != null) {
                    // read item.textSize
                    itemTextSizeUfloat = item.getTextSize();
                    // read item.textColor
                    itemTextColorUint = item.getTextColor();
                    // read item.text
                    itemTextUtxtString = item.getText();
                }
        }
        // After only setItem, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the TextView is
        // written. After only invalidateAll, 0x2 & 0x3 also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView1, itemTextUtxtString);
            this.boundView1.setTextColor(itemTextColorUint);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.boundView1, itemTextSizeUfloat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
