/*
 * Declares the row binding for the points_record_vh layout, with two bindable variables: the
 * record item and its click listener. Subclasses implement the setters, which record dirty bits
 * and request a rebind; the getters here return whatever was last set. The static inflate and bind
 * factories delegate to the overloads that take a component, using the default component, and cast
 * the result to this type.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.points.records.PointsRecordVhModel;

public abstract class PointsRecordVhBinding extends ViewDataBinding {
    @Bindable
    protected PointsRecordVhModel mItem;
    @Bindable
    protected PointsRecordVhModel.OnItemEventListener mListener;

    /**
     * Null is accepted; in PointsRecordVhBindingImpl a null item clears both row texts.
     */
    public abstract void setItem(@Nullable PointsRecordVhModel pointsRecordVhModel);

    /**
     * Null is accepted; a click with no listener set is then ignored.
     */
    public abstract void setListener(@Nullable PointsRecordVhModel.OnItemEventListener onItemEventListener);

    /**
     * The row implementation passes 0 here because it observes no LiveData.
     */
    protected PointsRecordVhBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Nullable
    public PointsRecordVhModel getItem() {
        return this.mItem;
    }

    @Nullable
    public PointsRecordVhModel.OnItemEventListener getListener() {
        return this.mListener;
    }

    @NonNull
    public static PointsRecordVhBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PointsRecordVhBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row root is added to viewGroup or only takes its layout
        // parameters.
        return (PointsRecordVhBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.points_record_vh, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static PointsRecordVhBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PointsRecordVhBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (PointsRecordVhBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.points_record_vh, null, false, component);
    }

    public static PointsRecordVhBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PointsRecordVhBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from points_record_vh.
        return (PointsRecordVhBinding) bind(component, view, R.layout.points_record_vh);
    }
}
