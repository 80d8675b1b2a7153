/*
 * Binds a row layout to a PartnerCashVhModel. The item's title, time and income fill three
 * TextViews, and its two settlement flags switch two badge views. Views come from a 7-slot array
 * in which slot 6 is found by its id rather than a tag. setItem sets bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings clears both under the lock, reapplies item data when either bit is
 * set, and redraws the badge backgrounds only for 0x2.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.binding.BindingAdaptersKt;
import com.weldadex.frog.R;
import com.weldadex.frog.cash.model.PartnerCashVhModel;

public class TaskPartnerItemVhBindingImpl extends TaskPartnerItemVhBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps R.id.rl_title to slot 6, so mapBindings places that view by id. Slots 0 to 6 make the
    // array size 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_title, 6);
  }

  // views
  @NonNull

  private final RelativeLayout mboundView0;

  @NonNull

  private final TextView mboundView1;

  @NonNull

  private final TextView mboundView2;

  @NonNull

  private final TextView mboundView4;

  @NonNull

  private final TextView mboundView5;

  public TaskPartnerItemVhBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TaskPartnerItemVhBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 becomes rlTitle and slot 3 becomes tvTitle. rlTitle gets no setTag(null) below,
    // because it was found by id rather than by tag.
    super(bindingComponent, root,  0, (LinearLayout) bindings[6], (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned; it sets bit 0x2 so the first pass applies both item data
    // and backgrounds.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 passes both mask 0x3 and mask 0x2, so a full pass touches every bound view.
      mDirtyFlags = 0x2L;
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
    // Only id 2 is accepted here; any other id returns false. A non-PartnerCashVhModel value
    // throws ClassCastException.
    if (2 == variableId) {
      setItem((PartnerCashVhModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable PartnerCashVhModel Item) {
    this.mItem = Item;
    synchronized (this) {
      // Bit 0x1 triggers the item block but not the background block.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags together keeps a concurrent setItem from being lost; its bit
      // survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemIncome = null;
    PartnerCashVhModel item = mItem;
    boolean itemShowSettlement = false;
    String itemTaskTitle = null;
    boolean itemShowPendingSettlement = false;
    java.lang.String itemTime = null;

    // With a null item, both flags stay false. The ternary turns showPendingSettlement false into
    // true and the negation turns showSettlement false into true, so both bindingIsGone calls
    // receive true.
    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.income
          itemIncome = item.getIncome();
          // read item.showSettlement
          itemShowSettlement = item.getShowSettlement();
          // read item.taskTitle
          itemTaskTitle = item.getTaskTitle();
          // read item.showPendingSettlement
          itemShowPendingSettlement = item.getShowPendingSettlement();
          // read item.time
          itemTime = item.getTime();
        }
        // read item.showPendingSettlement ? false : true
        itemShowPendingSettlement = (itemShowPendingSettlement) ? false : true;
      }
      // read !item.showSettlement
      itemShowSettlement = !itemShowSettlement;
    }
    // The same 0x3 mask as above, so values read there are always applied here in the same pass.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdaptersKt.bindingIsGone(this.mboundView1, itemShowPendingSettlement);
      BindingAdaptersKt.bindingIsGone(this.mboundView2, itemShowSettlement);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemIncome);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTaskTitle);
    }
    // Bit 0x2 alone; after setItem only, the flags are 0x1 and these backgrounds are left as they
    // were.
    if ((dirtyFlags & 0x2L) != 0) {

      BindingAdaptersKt.bindingBgShapeStroke(this.mboundView1, this.mboundView1.getResources()
          .getDimension(R.dimen.pt_1), getColorFromResource(this.mboundView1, R.color.color_FFE0A4)
          , getColorFromResource(this.mboundView1, R.color.color_FFF2D9), this.mboundView1
              .getResources().getDimension(R.dimen.pt_4));
      BindingAdaptersKt.bindingBgShapeStroke(this.mboundView2, this.mboundView2.getResources()
          .getDimension(R.dimen.pt_1), getColorFromResource(this.mboundView2, R.color.color_C4F4DC)
          , getColorFromResource(this.mboundView2, R.color.color_EAFBF3), this.mboundView2
              .getResources().getDimension(R.dimen.pt_4));
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
