/*
 * Ties the views of a twelve-slot layout to the result binding's fields and paints two plain views
 * with shaped backgrounds. mapBindings fills an Object array from the root; the private
 * constructor casts slots into superclass fields and keeps slots 0, 1 and 2 locally, clearing
 * their tags. invalidateAll sets bit 0 and requests a rebind. executeBindings reads and clears the
 * flags under the lock, then gives mboundView1 a colorBlack background and mboundView2 a stroked
 * one.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;

public class TranslateStyleResultFragmentBindingImpl extends TranslateStyleResultFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 11 are located by id. Slot 0 is the root, and slots 1 and 2 are the two views
        // painted in executeBindings.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ll_bg, 4);
        sViewsWithIds.put(R.id.tv_src, 5);
        sViewsWithIds.put(R.id.tv_dst, 6);
        sViewsWithIds.put(R.id.sc_result, 7);
        sViewsWithIds.put(R.id.rl_dst_black, 8);
        sViewsWithIds.put(R.id.rl_dst_white, 9);
        sViewsWithIds.put(R.id.rl_dst_more, 10);
        sViewsWithIds.put(R.id.seek_alpha, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public TranslateStyleResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 12 leaves room for the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TranslateStyleResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Guarantees the two backgrounds are painted on the first pass, since nothing else ever
        // marks the binding dirty.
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
            // Any nonzero flag word means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock ensures an invalidation racing
            // with painting schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The color and the pt_9 dimension are resolved from the view's own resources, so
                // the pixel size follows the device density.
                com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView1, getColorFromResource(this.mboundView1, R.color.colorBlack),this.mboundView1.getResources().getDimension(R.dimen.pt_9));
                // Arguments after the view are the pt_1 dimension in pixels, color_DDDDDD,
                // colorWhite and the pt_9 dimension, each resolved from resources.
                com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.pt_1),getColorFromResource(this.mboundView2, R.color.color_DDDDDD),getColorFromResource(this.mboundView2, R.color.colorWhite),this.mboundView2.getResources().getDimension(R.dimen.pt_9));
        }
    }
    /**
     * Initial all-ones value is overwritten with 1 by invalidateAll in the constructor. Only bit 0
     * is tested.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
