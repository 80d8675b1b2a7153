/*
 * Concrete binding for translate_content_fragment. It locates the 16 named views plus the
 * LinearLayout root and passes them to TranslateContentFragmentBinding's constructor. With no
 * variables or expressions, executeBindings has nothing to apply and only clears the dirty bit
 * that invalidateAll sets.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class TranslateContentFragmentBindingImpl extends TranslateContentFragmentBinding {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // All 16 views are found by id, in slots 1 to 16; the root takes slot 0, so mapBindings is
    // asked for 17 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.rl, 2);
    sViewsWithIds.put(R.id.tip, 3);
    sViewsWithIds.put(R.id.finger_rect, 4);
    sViewsWithIds.put(R.id.finger_animation, 5);
    sViewsWithIds.put(R.id.rect_rect, 6);
    sViewsWithIds.put(R.id.rect_animation, 7);
    sViewsWithIds.put(R.id.iv_finger, 8);
    sViewsWithIds.put(R.id.iv_rect, 9);
    sViewsWithIds.put(R.id.sc_filter, 10);
    sViewsWithIds.put(R.id.tv_water_crt, 11);
    sViewsWithIds.put(R.id.sc_filter_water, 12);
    sViewsWithIds.put(R.id.iv_h, 13);
    sViewsWithIds.put(R.id.iv_v, 14);
    sViewsWithIds.put(R.id.iv_l, 15);
    sViewsWithIds.put(R.id.iv_r, 16);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public TranslateContentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private TranslateContentFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the parent's parameter order, not slot order: slot 5 is fingerAnimation, 4 is
    // fingerRect and 1 is ivBack.
    super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[4], (ImageView) bindings[1]
        , (ImageView) bindings[8], (ImageView) bindings[13], (ImageView) bindings[15], (ImageView) bindings[16]
        , (ImageView) bindings[9], (ImageView) bindings[14], (ImageView) bindings[7], (ImageView) bindings[6]
            , (RelativeLayout) bindings[2], (SwitchCompat) bindings[10], (SwitchCompat) bindings[12], (TextView) bindings[3]
                , (TextView) bindings[11]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root is untagged, since the other views were matched by id and carry no binding tag
    // to clear.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 so that hasPendingBindings reports true until the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding uses.
      mDirtyFlags = 0x1L;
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so the pass only resets the flags, which makes hasPendingBindings return
    // false afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
