/*
 * Holds a typed reference to the one TextView, start, in R.layout.fragment_input_mode, and offers
 * static factories that return a binding for it. The inflate overloads route through
 * DataBindingUtil.inflate with that layout id, and the bind overloads wrap a view that already
 * exists. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class FragmentInputModeBinding extends ViewDataBinding {
    @NonNull
    public final TextView start;

    /**
     * The concrete subclass calls this once with the TextView it pulled from the mapped bindings
     * array, and the field stays fixed after that.
     */
    protected FragmentInputModeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView start) {
        super(_bindingComponent, _root, _localFieldCount);
        this.start = start;
    }

    @NonNull
    public static FragmentInputModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInputModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The cast depends on DataBindingUtil creating this type's subclass for
        // fragment_input_mode; attachToRoot decides whether root receives the new tree or only
        // supplies layout params.
        return (FragmentInputModeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_input_mode
                , root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInputModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInputModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent and no attach, so the caller gets a detached root view.
        return (FragmentInputModeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_input_mode
                , null, false, component);
    }

    public static FragmentInputModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInputModeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // view must be the root of a fragment_input_mode hierarchy, because that layout id is what
        // selects the binding class.
        return (FragmentInputModeBinding) bind(component, view, R.layout.fragment_input_mode);
    }
}
