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
import com.weldadex.frog.setting.replace.ReplaceVh;

/**
 * Binding for the vh_replace_word layout. It exposes the view whose id is root and holds
 * two variables: a recognised-text replacement and its listener.
 */
public abstract class VhReplaceWordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;

    protected VhReplaceWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
    @Bindable
            protected ReplaceVh mItem;
    public ReplaceVh getItem() {
        return mItem;
    }
    /**
     * Implementations store the item, mark it dirty and schedule a rebind. A null item is
     * accepted.
     */
    public abstract void setItem(@Nullable ReplaceVh Item);

    @Bindable
            protected ReplaceVh.OnItemEventListener mListener;
    public ReplaceVh.OnItemEventListener getListener() {
        return mListener;
    }
    public abstract void setListener(@Nullable ReplaceVh.OnItemEventListener Listener);

    @NonNull
    public static VhReplaceWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The undeprecated overloads always pass the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VhReplaceWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (VhReplaceWordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.vh_replace_word, root, attachToRoot, component);
    }
    @NonNull
    public static VhReplaceWordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VhReplaceWordBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the inflated view is not attached to anything.
        return (VhReplaceWordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.vh_replace_word, null, false, component);
    }
    public static VhReplaceWordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VhReplaceWordBinding bind(@NonNull View view, Object component) {
        // Binds an already inflated view of vh_replace_word and returns it cast to this
        // type.
        return (VhReplaceWordBinding)bind(component, view, R.layout.vh_replace_word);
    }
}
