/*
 * Concrete binding for fragment_input_mode. mapBindings fills a two-slot array: slot 0 holds the
 * root LinearLayout and slot 1 holds the view with id start, which goes to the superclass field.
 * No variables or observables exist here, so the dirty flags only mark a pending rebind, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class FragmentInputModeBindingImpl extends FragmentInputModeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set so the binding is pending from construction; invalidateAll then
     * sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the bindings[1] cast in the private constructor.
        sViewsWithIds.put(R.id.start, 1);
    }

    public FragmentInputModeBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Two slots: the root in slot 0 and start in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentInputModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the lookup tag from the root before setRootTag attaches this binding to it, which
        // lets a later bind find the binding.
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
        // Any variableId is answered with true while nothing is kept, since the class has no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock turns hasPendingBindings false; nothing is applied to
        // the views.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
