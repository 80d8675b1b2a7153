/*
 * Concrete binding for fragment_show_time. The static table gives the six view ids slots 1 to 6 in
 * layout order. The public constructor has mapBindings collect them, with the root LinearLayout in
 * slot 0, and the private constructor casts each slot into the matching superclass field. With no
 * variables or observables, the dirty flags only track a pending rebind that executeBindings
 * clears.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class FragmentShowTimeBindingImpl extends FragmentShowTimeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 marks every bit dirty from construction; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are what the private constructor indexes; changing one means changing
        // the matching cast.
        sViewsWithIds.put(R.id.ll_bg, 1);
        sViewsWithIds.put(R.id.translate_src, 2);
        sViewsWithIds.put(R.id.timer, 3);
        sViewsWithIds.put(R.id.translate_dst, 4);
        sViewsWithIds.put(R.id.switch_click, 5);
        sViewsWithIds.put(R.id.seek_bar_auto, 6);
    }

    public FragmentShowTimeBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 7 slots: the root at 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentShowTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so the slots are read out of order, for
        // example seekBarAuto from slot 6 and translateSrc from slot 2.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (SeekBar) bindings[6]
                , (Switch) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's lookup tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // Claims every variableId even though no field stores it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock ends the pending state; no view is changed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
