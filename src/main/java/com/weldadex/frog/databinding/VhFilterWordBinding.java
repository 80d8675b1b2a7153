/*
 * Declares the binding type for the vh_filter_word layout. It holds a nested LinearLayout with id
 * root, a bindable FilterWordVh item and its OnItemEventListener, and static factories that
 * inflate or bind that layout. The getters read the protected fields directly, while the setters
 * are abstract, so storing a value and scheduling a rebind happen in VhFilterWordBindingImpl. Each
 * factory ends in inflateInternal or bind with R.layout.vh_filter_word, and the overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;
import com.weldadex.frog.setting.filterwords.FilterWordVh;

public abstract class VhFilterWordBinding extends ViewDataBinding {
    /**
     * This is the view with id root inside the layout, supplied by the subclass; it is a different
     * view from _root, the layout's top view given to the super constructor.
     */
    @NonNull
    public final LinearLayout root;

    protected VhFilterWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
    /**
     * Protected so the subclass setter can write it; getItem returns null until an item is set.
     */
    @Bindable
            protected FilterWordVh mItem;
    public FilterWordVh getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable FilterWordVh Item);

    @Bindable
            protected FilterWordVh.OnItemEventListener mListener;
    public FilterWordVh.OnItemEventListener getListener() {
        return mListener;
    }
    public abstract void setListener(@Nullable FilterWordVh.OnItemEventListener Listener);

    @NonNull
    public static VhFilterWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged; when it is true, the inflated layout is added
        // to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VhFilterWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (VhFilterWordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.vh_filter_word, root, attachToRoot, component);
    }
    @NonNull
    public static VhFilterWordBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root view
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VhFilterWordBinding inflate(LayoutInflater inflater, Object component) {
        return (VhFilterWordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.vh_filter_word, null, false, component);
    }
    public static VhFilterWordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VhFilterWordBinding bind(@NonNull View view, Object component) {
        // Casts whatever ViewDataBinding.bind returns for this layout to this type.
        return (VhFilterWordBinding)bind(component, view, R.layout.vh_filter_word);
    }
}
