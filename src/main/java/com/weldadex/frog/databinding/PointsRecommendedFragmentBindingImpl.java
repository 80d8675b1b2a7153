/*
 * Binds a fragment's views to a PointsRecommendedVm and keeps five LiveData values from it in sync
 * with those views: icon URL, hasRcm flag, rcm name, content and rcm code. setVm, invalidateAll
 * and the onChangeVm* observers only record work as bits in mDirtyFlags. executeBindings later
 * takes and clears those bits and pushes only the affected values into the views. Each pass also
 * re-registers observation on whichever LiveData the current view model returns, so replacing or
 * clearing the view model moves or drops the observers. Background shapes are applied only on a
 * full invalidation.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.binding.BindingAdaptersKt;
import com.weldadex.frog.R;
import com.weldadex.frog.points.recommended.PointsRecommendedVm;

public class PointsRecommendedFragmentBindingImpl extends PointsRecommendedFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views that have binding expressions but no id; each number is the view's index in the
     * bindings array built by mapBindings.
     */
    private final LinearLayoutCompat mboundView0;
    private final LinearLayoutCompat mboundView10;
    private final TextView mboundView11;
    private final LinearLayoutCompat mboundView4;
    private final LinearLayoutCompat mboundView6;
    private final ImageView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    /**
     * Bits of pending work: 1 icon URL, 2 hasRcm, 4 rcm name, 8 content, 16 rcm code, 32 view
     * model replaced, 64 full invalidation. Every read and write goes through synchronized(this),
     * because observers and setters may set bits while executeBindings clears them.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression; slots 12 and 13 of the bindings array
        // are where the constructor picks up the rcm EditText and the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_rcm, 12);
        sViewsWithIds.put(R.id.rv, 13);
    }

    public PointsRecommendedFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 14 is the number of view slots, indexes 0 to 13, and it must cover every index cast in
        // the private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private PointsRecommendedFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 5 is the number of LiveData observer slots, matching local field ids 0 to 4 used by
        // onFieldChange and updateLiveDataRegistration.
        super(dataBindingComponent, view, 5, (EditText) bindings[12], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (RecyclerView) bindings[13], (TextView) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.llShareQq.setTag(null);
        this.llShareWx.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayoutCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvBind.setTag(null);
        this.tvCode.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the all-ones value with 64. Because 64 is inside every mask in
        // executeBindings, the first pass still reads every LiveData and also applies the
        // background shapes.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 64 alone stands for all pending work, since it is part
            // of every mask, and it is the only bit that re-applies the background shapes.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 6, the vm variable, is accepted; any other id returns false so the caller
     * knows this layout has no such variable. A non-PointsRecommendedVm object passed with id 6
     * fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (6 == variableId) {
            setVm((PointsRecommendedVm) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setVm(@Nullable PointsRecommendedVm pointsRecommendedVm) {
        this.mVm = pointsRecommendedVm;
        synchronized (this) {
            // Bit 32 is inside all five LiveData masks, so a new view model makes the next pass
            // re-read and re-register every LiveData. It leaves out bit 64, so background shapes
            // are not redrawn.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change to its handler by local field id, using the same ids 0 to 4 passed
     * to updateLiveDataRegistration; any other id returns false and marks nothing dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeVmIconUrl((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeVmHasRcm((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeVmRcmName((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeVmContent((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeVmRcmCode((MutableLiveData) object, fieldId);
    }

    private boolean onChangeVmIconUrl(MutableLiveData<String> mutableLiveData, int fieldId) {
        // Only field id 0, the whole value, counts as a change. Returning true tells the base
        // class a rebind is needed, and bit 1 limits the next pass to the icon branch (mask 97).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeVmHasRcm(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        // Bit 2 selects only the visibility branch (mask 98) in executeBindings.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeVmRcmName(MutableLiveData<String> mutableLiveData, int fieldId) {
        // Bit 4 selects only the rcm name branch (mask 100).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeVmContent(MutableLiveData<String> mutableLiveData, int fieldId) {
        // Bit 8 selects only the content branch (mask 104).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeVmRcmCode(MutableLiveData<String> mutableLiveData, int fieldId) {
        // Bit 16 selects only the rcm code branch (mask 112).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under one lock: a change that arrives while views are being
            // updated sets a fresh bit, which survives and triggers another pass instead of being
            // wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PointsRecommendedVm pointsRecommendedVm = this.mVm;
        String iconUrlValue = null;
        boolean hasRcmValue = false;
        boolean noRcm = false;
        String rcmNameValue = null;
        String contentValue = null;
        String rcmCodeValue = null;
        // 127 is the union of bits 1 to 64. Each mask below is the value's own bit plus 32 and 64;
        // for example 97 = 64+32+1, so the icon URL is re-read on its own change, on a view model
        // swap, or on a full invalidation.
        if ((127 & dirtyFlags) != 0) {
            if ((dirtyFlags & 97) != 0) {
                MutableLiveData<String> iconUrl = pointsRecommendedVm != null ? pointsRecommendedVm.getIconUrl() : null;
                // Moves slot 0's observer to the current view model's LiveData; with a null view
                // model the slot is given null and iconUrlValue stays null, so the image is bound
                // with null.
                updateLiveDataRegistration(0, iconUrl);
                iconUrlValue = iconUrl != null ? iconUrl.getValue() : null;
            }
            if ((dirtyFlags & 98) != 0) {
                MutableLiveData<Boolean> hasRcm = pointsRecommendedVm != null ? pointsRecommendedVm.getHasRcm() : null;
                updateLiveDataRegistration(1, hasRcm);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData counts as no recommender, which makes noRcm true.
                hasRcmValue = ViewDataBinding.safeUnbox(hasRcm != null ? hasRcm.getValue() : null);
                noRcm = ViewDataBinding.safeUnbox(Boolean.valueOf(!hasRcmValue));
            }
            if ((dirtyFlags & 100) != 0) {
                MutableLiveData<String> rcmName = pointsRecommendedVm != null ? pointsRecommendedVm.getRcmName() : null;
                updateLiveDataRegistration(2, rcmName);
                rcmNameValue = rcmName != null ? rcmName.getValue() : null;
            }
            if ((dirtyFlags & 104) != 0) {
                MutableLiveData<String> content = pointsRecommendedVm != null ? pointsRecommendedVm.getContent() : null;
                updateLiveDataRegistration(3, content);
                contentValue = content != null ? content.getValue() : null;
            }
            if ((dirtyFlags & 112) != 0) {
                MutableLiveData<String> rcmCode = pointsRecommendedVm != null ? pointsRecommendedVm.getRcmCode() : null;
                updateLiveDataRegistration(4, rcmCode);
                rcmCodeValue = rcmCode != null ? rcmCode.getValue() : null;
            }
        }
        // Bit 64 comes only from invalidateAll, so these fixed colours and corner dimensions are
        // applied on the first pass and on later full invalidations, never on a plain data change.
        if ((dirtyFlags & 64) != 0) {
            BindingAdaptersKt.bindingBgShape(this.llShareQq, getColorFromResource(this.llShareQq, R.color.color_405BFF), this.llShareQq.getResources().getDimension(R.dimen.pt_25));
            BindingAdaptersKt.bindingBgShape(this.llShareWx, getColorFromResource(this.llShareWx, R.color.color_405BFF), this.llShareWx.getResources().getDimension(R.dimen.pt_25));
            BindingAdaptersKt.bindingBgShape(this.mboundView10, getColorFromResource(this.mboundView10, R.color.color_FAFAFA), this.mboundView10.getResources().getDimension(R.dimen.pt_5));
            BindingAdaptersKt.bindingBgShape(this.mboundView4, getColorFromResource(this.mboundView4, R.color.color_f5f7ff), this.mboundView4.getResources().getDimension(R.dimen.pt_25));
            BindingAdaptersKt.bindingBgShape(this.mboundView6, getColorFromResource(this.mboundView6, R.color.color_f5f7ff), this.mboundView6.getResources().getDimension(R.dimen.pt_25));
            BindingAdaptersKt.bindingBgShape(this.mboundView9, getColorFromResource(this.mboundView9, R.color.colorWhite), this.mboundView9.getResources().getDimension(R.dimen.pt_7));
            BindingAdaptersKt.bindingBgShape(this.tvBind, getColorFromResource(this.tvBind, R.color.color_405BFF), this.tvBind.getResources().getDimension(R.dimen.pt_14));
        }
        // Each setter below uses the same mask as its read above, so values that were not read
        // keep their null or false defaults and are never written. Example: only content changed,
        // so flags are 8; only this text is set.
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, contentValue);
        }
        if ((dirtyFlags & 98) != 0) {
            // The two containers always get opposite flags. With hasRcm true, view 4 gets true and
            // view 6 false; with hasRcm false or null, the reverse.
            BindingAdaptersKt.bindingIsGone(this.mboundView4, hasRcmValue);
            BindingAdaptersKt.bindingIsGone(this.mboundView6, noRcm);
        }
        if ((dirtyFlags & 97) != 0) {
            BindingAdaptersKt.setCircleImageUrl(this.mboundView7, iconUrlValue);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, rcmNameValue);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.tvCode, rcmCodeValue);
        }
    }
}
