/*
 * Exposes the views of the points_record_fragment layout, here its RecyclerView rv, and provides
 * static factories that either inflate the layout or attach to an already inflated view. The
 * overloads without a component delegate to the Deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). Every path casts the ViewDataBinding returned for
 * R.layout.points_record_fragment to this type.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.frog.R;

public abstract class PointsRecordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;

    /**
     * localFieldCount is handed to the base class as the number of observer slots the concrete
     * binding uses.
     */
    protected PointsRecordFragmentBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.rv = recyclerView;
    }

    @NonNull
    public static PointsRecordFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to viewGroup; with false, viewGroup
        // only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PointsRecordFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (PointsRecordFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.points_record_fragment, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static PointsRecordFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PointsRecordFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller must add the returned root to a
        // container.
        return (PointsRecordFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.points_record_fragment, null, false, component);
    }

    public static PointsRecordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PointsRecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from points_record_fragment, looked up by that layout
        // id.
        return (PointsRecordFragmentBinding) bind(component, view, R.layout.points_record_fragment);
    }
}
