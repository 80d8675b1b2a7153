/*
 * Ties the views of a twelve-slot layout to typed fields and paints the four views v1 to v4 with
 * backgrounds built by bindingBgShape. The public constructor has mapBindings walk the root view
 * into an Object array. The private constructor casts those slots into the superclass fields,
 * clears the views' tags and calls invalidateAll. invalidateAll sets the single dirty bit and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and, if bit 0
 * was set, gives each of v1 to v4 its own color and the pt_9 dimension.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldadex.frog.R;

public class TranslateStyleFloatFragmentBindingImpl extends TranslateStyleFloatFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 5 to 11 are found by id, while slots
     * 0 to 4 hold the root and the four views that carry bound expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.rl_bg, 6);
        sViewsWithIds.put(R.id.bg, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
        sViewsWithIds.put(R.id.seek_size, 9);
        sViewsWithIds.put(R.id.seek_alpha, 10);
        sViewsWithIds.put(R.id.ll_diy_float, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TranslateStyleFloatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length and must exceed the highest slot index, here 11, or mapBindings
        // would have no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TranslateStyleFloatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.v1.setTag(null);
        this.v2.setTag(null);
        this.v3.setTag(null);
        this.v4.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to paint the backgrounds, even though no variable
        // is ever set.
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
        // No variable is stored, and true is returned for any id and value.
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
            // Copying and clearing under the lock means an invalidateAll arriving during the
            // painting sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The color is resolved to an int from resources, and pt_9 is read as a float
                // pixel size, so the result follows the device density.
                com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.v1, getColorFromResource(this.v1, R.color.color_405BFF),this.v1.getResources().getDimension(R.dimen.pt_9));
                com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.v2, getColorFromResource(this.v2, R.color.color_31C27C),this.v2.getResources().getDimension(R.dimen.pt_9));
                com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.v3, getColorFromResource(this.v3, R.color.color_F9C314),this.v3.getResources().getDimension(R.dimen.pt_9));
                com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.v4, getColorFromResource(this.v4, R.color.color_F36A02),this.v4.getResources().getDimension(R.dimen.pt_9));
        }
    }
    /**
     * Starts with every bit set. invalidateAll in the constructor replaces it with 1, and only bit
     * 0 is ever tested.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
