/*
 * Binds fragment_replace with no variables and no observed fields. Its only work is to give
 * tvCreate and tvSave background shapes from fixed color and dimension resources. invalidateAll
 * sets the single dirty bit 0x1, and executeBindings applies both backgrounds when that bit is set
 * and then clears it.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;

public class FragmentReplaceBindingImpl extends FragmentReplaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 9 come from these view ids, while slots 0 to 2 (the root, tvSave and
        // tvCreate) are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.fitView, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_replace_desc, 6);
        sViewsWithIds.put(R.id.et_src, 7);
        sViewsWithIds.put(R.id.et_dst, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReplaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed to mapBindings is the slot count, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentReplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.weldadex.widget.view.FitView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these three views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreate.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so this one bit forces both
                // backgrounds to be redrawn.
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
        // The flags are copied and zeroed under the lock, and the backgrounds are then set outside
        // it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both shapes use color_405BFF; tvCreate gets dimension pt_9 and tvSave gets pt_14. They
        // are applied once per invalidation, since no variable can set bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvCreate, getColorFromResource(this.tvCreate, R.color.color_405BFF), this.tvCreate.getResources().getDimension(R.dimen.pt_9));
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvSave, getColorFromResource(this.tvSave, R.color.color_405BFF), this.tvSave.getResources().getDimension(R.dimen.pt_14));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
