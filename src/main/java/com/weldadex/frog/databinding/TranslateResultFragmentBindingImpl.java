/*
 * Concrete binding for translate_result_fragment. It collects the layout's views into an array in
 * one hierarchy walk, then passes them to the parent constructor. It also runs the rebind cycle
 * for a layout with no variables or expressions. A static table gives each view id a slot in that
 * array, and slot 0 is the root LinearLayout. The only mutable state is the dirty flag:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without changing any
 * view.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class TranslateResultFragmentBindingImpl extends TranslateResultFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique and below the 24 given to mapBindings. A new view id needs a higher
        // count and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.sc_clear, 2);
        sViewsWithIds.put(R.id.ll_result_float, 3);
        sViewsWithIds.put(R.id.iv_result_float, 4);
        sViewsWithIds.put(R.id.ll_result_cover, 5);
        sViewsWithIds.put(R.id.iv_result_cover, 6);
        sViewsWithIds.put(R.id.ll_result_size_auto, 7);
        sViewsWithIds.put(R.id.iv_result_size_auto, 8);
        sViewsWithIds.put(R.id.ll_result_size_set, 9);
        sViewsWithIds.put(R.id.iv_result_size_set, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.sc_time, 12);
        sViewsWithIds.put(R.id.ll_time, 13);
        sViewsWithIds.put(R.id.seek_time, 14);
        sViewsWithIds.put(R.id.sc_clipboard, 15);
        sViewsWithIds.put(R.id.ll_clipboard, 16);
        sViewsWithIds.put(R.id.ll_cp_src, 17);
        sViewsWithIds.put(R.id.iv_src, 18);
        sViewsWithIds.put(R.id.ll_dst, 19);
        sViewsWithIds.put(R.id.iv_dst, 20);
        sViewsWithIds.put(R.id.ll_all, 21);
        sViewsWithIds.put(R.id.iv_all, 22);
        sViewsWithIds.put(R.id.rl_replace, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TranslateResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 24 entries: index 0 for the root view and 1 to 23 for the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TranslateResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // ivAll, the first argument, comes from slot 22, while ivBack comes from slot 1. The 0
        // declares no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, already read by mapBindings, before setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. The flag's all-ones initializer ran after super
        // returned, and this call sets it to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero flag means a rebind is pending, and 1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check takes the same lock as the writers, so it sees the latest invalidateAll or
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no expressions need applying. hasPendingBindings stays
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
