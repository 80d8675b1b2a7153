/*
 * Implements the upload image dialog binding, which has no variables. It maps the layout's views
 * into a six-slot array and passes them to the parent constructor. On the first executeBindings it
 * gives the add area and the confirm button shaped backgrounds built from color and dimension
 * resources. The dirty mask has a single bit for the initial bind, so after that pass nothing is
 * rebound unless invalidateAll is called again.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class CommonDialogUploadImageBindingImpl extends CommonDialogUploadImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are mapped by id to slots 3 to 5; slots 0 to 2
        // hold the root, rlAdd and tvConfirm, the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonDialogUploadImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonDialogUploadImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order: 4 is ivImg, 1 is rlAdd, 5 is
        // tvCancel, 2 is tvConfirm and 3 is tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the views that executeBindings touches, since only they were
        // tagged.
        this.mboundView0.setTag(null);
        this.rlAdd.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it replaces the all-ones start value.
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
        // No observable fields are tracked, so a field change never requires a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock so a concurrent invalidateAll is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each color and the dp_8 dimension are resolved through the view's own resources at
            // bind time.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.rlAdd, getColorFromResource(rlAdd, R.color.color_f8f8f8), rlAdd.getResources().getDimension(R.dimen.dp_8));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvConfirm, getColorFromResource(tvConfirm, R.color.color_256EFD), tvConfirm.getResources().getDimension(R.dimen.dp_8));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initial bind
    flag mapping end*/
}
