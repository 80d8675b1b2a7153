/*
 * Implements HelpInfoFragmentBinding by mapping the inflated views into a ten-slot array and
 * handing them to the parent constructor. It then marks itself dirty. A single dirty bit is set by
 * invalidateAll and consumed by executeBindings, which gives five entry layouts their background
 * shape. The background uses one color for the alipay, kefu and qq entries and another for the two
 * wx entries. Because nothing else sets the bit, the backgrounds are applied again only after
 * another invalidateAll.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;

public class HelpInfoFragmentBindingImpl extends HelpInfoFragmentBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array slots 6 through 9 for views that are found by id. Slots 0 through
        // 5 are filled from the views that mapBindings finds by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.ll_wx_view, 7);
        sViewsWithIds.put(R.id.tv_ss, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Passes 10 as the number of slots that mapBindings fills, covering indexes 0 to 9.
     */
    public HelpInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The array indexes must match the parent constructor's parameter order. For example, slot 5
     * is llAlipayEntry and slot 1 is llKefu.
     */
    private HelpInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        // mapBindings found these views by their tags. Clearing the tags leaves them free for
        // other uses.
        this.llAlipayEntry.setTag(null);
        this.llKefu.setTag(null);
        this.llQqEntry.setTag(null);
        this.llWxEntry.setTag(null);
        this.llWxKefu.setTag(null);
        // Slot 0 is the root LinearLayout. It is kept here because the parent class has no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so that it can later be looked up from the view.
        setRootTag(root);
        // Sets the dirty flag so that the first executeBindings applies the backgrounds. This runs
        // after the field initializer, so it replaces the all-ones starting value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent reads in executeBindings and
        // hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings has run, because invalidateAll
        // leaves mDirtyFlags at 0x1.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since the binding was built with zero observed local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a concurrent invalidateAll is kept for
        // the next pass rather than lost. For example, a flag of 0x1 is read as 0x1, the field
        // becomes 0, and a second call then sees 0 and skips the work.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Resolves the color resource for the view and reads dp_13 in pixels through
            // getDimension, then passes both values to bindingBgShape.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llAlipayEntry, getColorFromResource(llAlipayEntry, R.color.color_405BFF), llAlipayEntry.getResources().getDimension(R.dimen.dp_13));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llKefu, getColorFromResource(llKefu, R.color.color_405BFF), llKefu.getResources().getDimension(R.dimen.dp_13));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llQqEntry, getColorFromResource(llQqEntry, R.color.color_405BFF), llQqEntry.getResources().getDimension(R.dimen.dp_13));
            // The two wx entries use color_55B837 instead of color_405BFF.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llWxEntry, getColorFromResource(llWxEntry, R.color.color_55B837), llWxEntry.getResources().getDimension(R.dimen.dp_13));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.llWxKefu, getColorFromResource(llWxKefu, R.color.color_55B837), llWxKefu.getResources().getDimension(R.dimen.dp_13));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
