/*
 * Declares the binding for R.layout.home_fragment, with typed references to eight views and two
 * bindable variables: a HomeViewModel (vm) and a View.OnClickListener (clickHandler). The static
 * inflate and bind overloads all route to DataBindingUtil or ViewDataBinding.bind with that layout
 * id, and use the default component when none is given. The getters return the last values set.
 * The setters are abstract, so the concrete class can mark its dirty flags and schedule a rebind
 * whenever a variable changes. Code that uses the binding sets vm and clickHandler, and the
 * concrete class then copies the vm's text fields and the handler onto the views.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.google.android.gms.ads.AdView;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final Spinner dstSpinner;
    @NonNull
    public final Spinner srcSpinner;
    @NonNull
    public final TextView start;
    @NonNull
    public final TextView translateDst;
    @NonNull
    public final ImageView translateIcon;
    @NonNull
    public final TextView translateSrc;
    @NonNull
    public final TextView tvRv;
    @Bindable
    protected com.weldadex.frog.home.HomeViewModel mVm;
    /**
     * One listener shared by several views; the concrete class attaches it to each of them.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * The subclass passes 3 as _localFieldCount, reserving the observable slots it uses for the
     * vm's fields, and passes the views taken from its mapped array.
     */
    protected HomeFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AdView adView, Spinner dstSpinner, Spinner srcSpinner, TextView start
            , TextView translateDst, ImageView translateIcon, TextView translateSrc
            , TextView tvRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.dstSpinner = dstSpinner;
        this.srcSpinner = srcSpinner;
        this.start = start;
        this.translateDst = translateDst;
        this.translateIcon = translateIcon;
        this.translateSrc = translateSrc;
        this.tvRv = tvRv;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil producing the home_fragment subclass; with
        // attachToRoot true the new tree is added to root.
        return (HomeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.home_fragment
                , root, attachToRoot, component);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Gives back a detached root view for the caller to attach.
        return (HomeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.home_fragment
                , null, false, component);
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // view must be the root of a home_fragment layout, since that layout id selects the
        // binding class.
        return (HomeFragmentBinding) bind(component, view, R.layout.home_fragment);
    }

    /**
     * Returns the last HomeViewModel passed to setVm, or null if none was set.
     */
    @Nullable
    public com.weldadex.frog.home.HomeViewModel getVm() {
        return mVm;
    }

    /**
     * Implementations must store Vm in mVm and mark the binding dirty; storing the field alone
     * does not update the views.
     */
    public abstract void setVm(@Nullable com.weldadex.frog.home.HomeViewModel Vm);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    /**
     * Implementations store the listener and schedule a rebind so that it is attached to the
     * views.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);
}
