/*
 * Declares the binding type for the vh_replace_result_word layout. It holds a nested LinearLayout
 * with id root, a bindable ResultReplaceVh item with its OnItemEventListener, and static factories
 * for that layout. Reads go straight to the protected fields, while writes go through abstract
 * setters that VhReplaceResultWordBindingImpl implements together with rebind scheduling. Every
 * factory ends in inflateInternal or bind with R.layout.vh_replace_result_word, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import com.weldadex.frog.setting.result.ResultReplaceVh;

public abstract class VhReplaceResultWordBinding extends ViewDataBinding {
    /**
     * This is the nested view with id root, supplied by the subclass; it is not _root, the top
     * view of the layout.
     */
    @NonNull
    public final LinearLayout root;

    protected VhReplaceResultWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
    /**
     * Protected so the subclass setter can assign it; getItem returns null until setItem is
     * called.
     */
    @Bindable
            protected ResultReplaceVh mItem;
    public ResultReplaceVh getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable ResultReplaceVh Item);

    /**
     * Read when a click happens rather than during binding, so a new listener needs no view
     * update.
     */
    @Bindable
            protected ResultReplaceVh.OnItemEventListener mListener;
    public ResultReplaceVh.OnItemEventListener getListener() {
        return mListener;
    }
    public abstract void setListener(@Nullable ResultReplaceVh.OnItemEventListener Listener);

    @NonNull
    public static VhReplaceResultWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged; when it is true, the inflated layout is added
        // to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VhReplaceResultWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (VhReplaceResultWordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.vh_replace_result_word, root, attachToRoot, component);
    }
    @NonNull
    public static VhReplaceResultWordBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving it to the caller to place the returned
        // root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VhReplaceResultWordBinding inflate(LayoutInflater inflater, Object component) {
        return (VhReplaceResultWordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.vh_replace_result_word, null, false, component);
    }
    public static VhReplaceResultWordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VhReplaceResultWordBinding bind(@NonNull View view, Object component) {
        // Casts the binding returned for this layout to this type.
        return (VhReplaceResultWordBinding)bind(component, view, R.layout.vh_replace_result_word);
    }
}
