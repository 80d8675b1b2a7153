/*
 * Binds a fixed layout that declares no data variables, so it only paints backgrounds. The
 * constructor lets mapBindings gather the layout's views into one array. It passes the views that
 * carry ids to the base class and keeps the tag-found views at slots 0 to 8 in its own fields,
 * then calls invalidateAll. That sets the single dirty bit and requests a rebind. executeBindings
 * later takes and clears the bit under the lock and, only if it was set, applies shape backgrounds
 * to slots 1 to 8. Nothing else in the class sets the bit, so the backgrounds are applied again
 * only after another invalidateAll.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class TranslateStyleTextFragmentBindingImpl extends TranslateStyleTextFragmentBinding  {

    /**
     * Stays null because this layout includes no other binding layouts, so mapBindings has no
     * included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot where mapBindings stores that view in the bindings array.
     * Slots 9 to 31 come from this table, while slots 0 to 8 are views found by their binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, iv_back lands in slot 9, and the constructor passes slot 9, cast to
        // ImageView, as the first view argument to the base constructor.
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.ll_bg, 10);
        sViewsWithIds.put(R.id.tv_src, 11);
        sViewsWithIds.put(R.id.tv_dst, 12);
        sViewsWithIds.put(R.id.rl_bg_black, 13);
        sViewsWithIds.put(R.id.rl_bg_white, 14);
        sViewsWithIds.put(R.id.rl_bg_more, 15);
        sViewsWithIds.put(R.id.rl_dst_black, 16);
        sViewsWithIds.put(R.id.rl_dst_white, 17);
        sViewsWithIds.put(R.id.rl_dst_more, 18);
        sViewsWithIds.put(R.id.rl_src_black, 19);
        sViewsWithIds.put(R.id.rl_src_white, 20);
        sViewsWithIds.put(R.id.rl_src_more, 21);
        sViewsWithIds.put(R.id.sc_result, 22);
        sViewsWithIds.put(R.id.sc_stroke, 23);
        sViewsWithIds.put(R.id.ll_stroke_config, 24);
        sViewsWithIds.put(R.id.ll_stroke, 25);
        sViewsWithIds.put(R.id.rl_stroke_black, 26);
        sViewsWithIds.put(R.id.rl_stroke_white, 27);
        sViewsWithIds.put(R.id.rl_stroke_more, 28);
        sViewsWithIds.put(R.id.seek_width, 29);
        sViewsWithIds.put(R.id.seek_alpha, 30);
        sViewsWithIds.put(R.id.seek_bar, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * In executeBindings the odd slots (1, 3, 5, 7) get a plain shape background and the even
     * slots (2, 4, 6, 8) get a stroked one.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    // dirty flags: 0x1L static backgrounds
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root into an array of 32 slots, indices 0 to 31, which
     * must cover the highest slot (31) in sViewsWithIds.
     */
    public TranslateStyleTextFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private TranslateStyleTextFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed. The slots are cast in the order
        // the base constructor takes its views, not in slot order; for example ll_stroke (slot 25)
        // comes before ll_stroke_config (slot 24). A view of the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[30]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[31]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[29]
            , (com.weldadex.widget.stroke.StrokeTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in a field, and the same is done
        // for slots 1 to 8 below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last, after every field is assigned, because the rebind it schedules reads
        // mboundView1 to mboundView8. It also replaces the initial -1L with exactly the 0x1 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has taken and cleared the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id reports true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock invalidateAll writes under. An
            // invalidate that arrives while the painting below runs sets the bit again and
            // produces another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass that finds the flags at 0 changes no view.
        if ((dirtyFlags & 0x1L) != 0) {

                // Passes colorBlack, resolved for this view, and the pt_9 dimension converted to
                // pixels by getDimension. The same call is repeated for slots 3, 5 and 7.
                com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView1, ((int) getColorFromResource(mboundView1, R.color.colorBlack)), (float)((float) mboundView1.getResources().getDimension(R.dimen.pt_9)));
                // Passes stroke dimension pt_1, color_DDDDDD, colorWhite and pt_9, which matches
                // the pt_9 used on the black views. The same call is repeated for slots 4, 6 and
                // 8.
                com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView2, (float)((float) mboundView2.getResources().getDimension(R.dimen.pt_1)), ((int) getColorFromResource(mboundView2, R.color.color_DDDDDD)), ((int) getColorFromResource(mboundView2, R.color.colorWhite)), (float)((float) mboundView2.getResources().getDimension(R.dimen.pt_9)));
                com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView3, ((int) getColorFromResource(mboundView3, R.color.colorBlack)), (float)((float) mboundView3.getResources().getDimension(R.dimen.pt_9)));
                com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView4, (float)((float) mboundView4.getResources().getDimension(R.dimen.pt_1)), ((int) getColorFromResource(mboundView4, R.color.color_DDDDDD)), ((int) getColorFromResource(mboundView4, R.color.colorWhite)), (float)((float) mboundView4.getResources().getDimension(R.dimen.pt_9)));
                com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView5, ((int) getColorFromResource(mboundView5, R.color.colorBlack)), (float)((float) mboundView5.getResources().getDimension(R.dimen.pt_9)));
                com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView6, (float)((float) mboundView6.getResources().getDimension(R.dimen.pt_1)), ((int) getColorFromResource(mboundView6, R.color.color_DDDDDD)), ((int) getColorFromResource(mboundView6, R.color.colorWhite)), (float)((float) mboundView6.getResources().getDimension(R.dimen.pt_9)));
                com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.mboundView7, ((int) getColorFromResource(mboundView7, R.color.colorBlack)), (float)((float) mboundView7.getResources().getDimension(R.dimen.pt_9)));
                com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView8, (float)((float) mboundView8.getResources().getDimension(R.dimen.pt_1)), ((int) getColorFromResource(mboundView8, R.color.color_DDDDDD)), ((int) getColorFromResource(mboundView8, R.color.colorWhite)), (float)((float) mboundView8.getResources().getDimension(R.dimen.pt_9)));
        }
    }
}
