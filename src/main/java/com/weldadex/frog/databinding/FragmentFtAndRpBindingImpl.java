/*
 * Concrete binding for fragment_ft_and_rp. The static table gives the two view ids their array
 * slots, and the public constructor has mapBindings walk the root into a three-slot array. The
 * private constructor then hands slots 1 and 2 to the superclass fields and keeps slot 0 as the
 * root LinearLayout. The class stores no variables and registers no observables, so the dirty
 * flags only record whether a rebind is pending: invalidateAll sets them and executeBindings
 * clears them.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.weldadex.frog.R;

public class FragmentFtAndRpBindingImpl extends FragmentFtAndRpBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending from the start, before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the private constructor reads from the bindings
        // array; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.st, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }

    public FragmentFtAndRpBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Size 3 covers the root in slot 0 plus the two id-mapped views in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentFtAndRpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SlidingTabLayout) bindings[1]
                , (ViewPager) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root so that a later bind call can find it.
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
        // Reports every variableId as accepted although nothing is stored, because this class has
        // no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock makes hasPendingBindings return false
        // afterwards; no view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
