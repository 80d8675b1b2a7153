/*
 * Concrete binding for translate_mode_fragment. It finds the layout's views in one pass over the
 * hierarchy, hands them to the parent constructor, and runs the rebind cycle for a layout that has
 * no variables or expressions. A static table maps each view id to a slot in the array that
 * mapBindings fills, and slot 0 holds the root LinearLayout. The dirty flag is the only mutable
 * state: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class TranslateModeFragmentBindingImpl extends TranslateModeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and below the 25 passed to mapBindings. Adding a view id
        // here means raising that count and adding a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rl_full, 2);
        sViewsWithIds.put(R.id.sc_full, 3);
        sViewsWithIds.put(R.id.rl_jp, 4);
        sViewsWithIds.put(R.id.sc_jp, 5);
        sViewsWithIds.put(R.id.rl_story, 6);
        sViewsWithIds.put(R.id.sc_story, 7);
        sViewsWithIds.put(R.id.rl_auto, 8);
        sViewsWithIds.put(R.id.sc_auto, 9);
        sViewsWithIds.put(R.id.rl_standard, 10);
        sViewsWithIds.put(R.id.sc_standard, 11);
        sViewsWithIds.put(R.id.rl_fast, 12);
        sViewsWithIds.put(R.id.sc_fast, 13);
        sViewsWithIds.put(R.id.tv_delay_time, 14);
        sViewsWithIds.put(R.id.seek_delay, 15);
        sViewsWithIds.put(R.id.rl_double, 16);
        sViewsWithIds.put(R.id.sc_double, 17);
        sViewsWithIds.put(R.id.tv_num, 18);
        sViewsWithIds.put(R.id.ll_opt_old, 19);
        sViewsWithIds.put(R.id.iv_opt_old, 20);
        sViewsWithIds.put(R.id.rl_standard_switch, 21);
        sViewsWithIds.put(R.id.sc_change, 22);
        sViewsWithIds.put(R.id.ll_opt_new, 23);
        sViewsWithIds.put(R.id.iv_opt_new, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TranslateModeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 25 entries: index 0 for the root view and
        // 1 to 24 for the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private TranslateModeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // ivBack comes from slot 1, but ivOptNew, the second argument, comes from slot 24. The 0
        // means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag, which mapBindings has already read, before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass. The flag's all-ones initializer ran after super
        // returned, and this call resets it to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending rebind, and bit 1 is the only bit this layout
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that writes it, so a concurrent invalidateAll
            // or executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as set and the value is not
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag. hasPendingBindings then returns false until the next
            // invalidateAll, because no expressions need applying to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
