package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * This layout has no variables and observes nothing, so a binding pass only clears the dirty flag.
 */
public class SettingFragmentOrientationBindingImpl extends SettingFragmentOrientationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.iv11, 2);
        sViewsWithIds.put(R.id.iv22, 3);
        sViewsWithIds.put(R.id.iv33, 4);
        sViewsWithIds.put(R.id.iv44, 5);
        sViewsWithIds.put(R.id.iv_black, 6);
        sViewsWithIds.put(R.id.iv_white, 7);
        sViewsWithIds.put(R.id.ll_horizontal, 8);
        sViewsWithIds.put(R.id.ll_l2r, 9);
        sViewsWithIds.put(R.id.ll_r2l, 10);
        sViewsWithIds.put(R.id.ll_threshold, 11);
        sViewsWithIds.put(R.id.ll_vertical, 12);
        sViewsWithIds.put(R.id.reset, 13);
        sViewsWithIds.put(R.id.rl, 14);
        sViewsWithIds.put(R.id.rl_black, 15);
        sViewsWithIds.put(R.id.rl_white, 16);
        sViewsWithIds.put(R.id.seek_bar_auto, 17);
        sViewsWithIds.put(R.id.translate_dst, 18);
        sViewsWithIds.put(R.id.tv_threshold, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingFragmentOrientationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SettingFragmentOrientationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
