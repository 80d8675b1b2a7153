/*
 * Concrete binding for fragment_filter_words. The public constructor maps the tree into a 4-slot
 * array, and the private constructor casts the slots into etFilter, rv and tvSave. A single dirty
 * bit, set by invalidateAll and cleared in executeBindings, makes each pass apply a background
 * shape to tvSave from fixed color and dimension resources. There are no variables or observed
 * fields.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class FragmentFilterWordsBindingImpl extends FragmentFilterWordsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only et_filter and rv are listed by id. Slot 0 is the root, and slot 1 is tvSave, whose
        // tag is cleared in the constructor just like the root's.
        sViewsWithIds.put(R.id.et_filter, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFilterWordsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, for indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFilterWordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag tvSave carried into mapBindings. This is the one view executeBindings
        // changes.
        this.tvSave.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so an invalidateAll arriving during the
            // pass sets the bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, including the constructor's call. The inputs are fixed
        // resource ids, so nothing else would change the result.
        if ((dirtyFlags & 0x1L) != 0) {
            // The color and dimension are resolved through tvSave's own context and resources on
            // each pass, so they follow that context's resource qualifiers.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvSave, getColorFromResource(tvSave, R.color.color_405BFF), tvSave.getResources().getDimension(R.dimen.pt_14));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
