/*
 * Finds the eleven views of live_display_view and binds one fixed value: a background shape for
 * rlContent, built from the translate_bg color and the dp_4 dimension. The static table gives each
 * id its slot in the 12-slot array filled by mapBindings, and the private constructor reads those
 * slots into the base class fields. The layout declares no variables, so only the pass that
 * follows invalidateAll does any work.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class LiveDisplayViewBindingImpl extends LiveDisplayViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1 are missing from this table: 0 is the root and 1 is rlContent, which
        // mapBindings locates by its binding tag instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_max, 2);
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.iv_move, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_export, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.iv_mini, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.iv_scale, 11);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LiveDisplayViewBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The count 12 covers slots 0 to 11, the highest being 11 for iv_scale.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LiveDisplayViewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the base constructor's parameter order, not slot order: ivClear comes
        // from slot 7, ivExport from 6, ivMax from 2, and so on.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.view.View) bindings[9]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and rlContent carry binding tags, so only their tags are cleared.
        this.rlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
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
        if ((dirtyFlags & 0x1L) != 0) {

            // getDimension returns dp_4 already converted to pixels as a float, and the color is
            // resolved through rlContent's context before both values go to bindingBgShape.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.rlContent, getColorFromResource(rlContent, R.color.translate_bg), rlContent.getResources().getDimension(R.dimen.dp_4));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
