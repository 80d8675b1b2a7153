/*
 * Concrete binding for fragment_diy_size. The public constructor has mapBindings walk the view
 * tree into an 18-slot array, placing each view at the index the static id table assigns and the
 * root at slot 0. The private constructor then casts each slot into the matching field of the
 * parent type. No variable is stored and no field is observed, so the dirty-flag methods only
 * record that a pass was requested, and executeBindings clears that record.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class FragmentDiySizeBindingImpl extends FragmentDiySizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // One index per view id. For example, R.id.rb_h is stored under 14, so the private
        // constructor passes bindings[14] as the rbH argument. Changing a number here without
        // changing the matching cast below puts the wrong view, or a failed cast, into that field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_control_size, 2);
        sViewsWithIds.put(R.id.ll_diy_size, 3);
        sViewsWithIds.put(R.id.rl_set, 4);
        sViewsWithIds.put(R.id.tv_ocr, 5);
        sViewsWithIds.put(R.id.divide, 6);
        sViewsWithIds.put(R.id.tv_translate, 7);
        sViewsWithIds.put(R.id.timer, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.switch_diy, 10);
        sViewsWithIds.put(R.id.ll_setting, 11);
        sViewsWithIds.put(R.id.rg_screen, 12);
        sViewsWithIds.put(R.id.rb_v, 13);
        sViewsWithIds.put(R.id.rb_h, 14);
        sViewsWithIds.put(R.id.seek_bar_width, 15);
        sViewsWithIds.put(R.id.seek_bar_height, 16);
        sViewsWithIds.put(R.id.seek_bar_padding, 17);
    }
    /**
     * Root of the layout, taken from slot 0. It has no public field of its own.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentDiySizeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: one past the highest index in sViewsWithIds (17), with slot 0 held
        // by the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDiySizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding registers no observable field, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root view carried into mapBindings. setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass. In this class that pass only resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this class sets. The lock matches the one in
            // hasPendingBindings and executeBindings, which read or reset the same field.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this is true from construction until the
            // first executeBindings run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No cases exist, so a change reported for any local field id returns false and schedules
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Java runs this initializer before the constructor body, so the all-ones value is replaced by
     * 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
