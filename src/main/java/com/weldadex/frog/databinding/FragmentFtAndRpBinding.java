/*
 * Holds typed references to the two views of R.layout.fragment_ft_and_rp, a SlidingTabLayout and a
 * ViewPager, and offers static factories that produce a binding. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout id. Every bind overload ends in ViewDataBinding.bind on
 * a view that is already inflated. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once by the
 * constructor, which a concrete subclass calls after it has located the views.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.weldadex.frog.R;

public abstract class FragmentFtAndRpBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout st;
    @NonNull
    public final ViewPager vp;

    /**
     * _localFieldCount tells ViewDataBinding how many observable registration slots to reserve;
     * the subclass passes it together with the views it found.
     */
    protected FragmentFtAndRpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , SlidingTabLayout st, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.st = st;
        this.vp = vp;
    }

    @NonNull
    public static FragmentFtAndRpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFtAndRpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // DataBindingUtil returns a plain ViewDataBinding, so the cast relies on it creating this
        // type's subclass for fragment_ft_and_rp; with attachToRoot true the new tree is added to
        // root.
        return (FragmentFtAndRpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ft_and_rp
                , root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFtAndRpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFtAndRpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Passes no parent and false, so the returned root view is detached and the caller has to
        // add it to a hierarchy.
        return (FragmentFtAndRpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ft_and_rp
                , null, false, component);
    }

    public static FragmentFtAndRpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFtAndRpBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The view must come from fragment_ft_and_rp, since the layout id given here is the one
        // used to pick the binding class.
        return (FragmentFtAndRpBinding) bind(component, view, R.layout.fragment_ft_and_rp);
    }
}
