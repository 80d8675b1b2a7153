/*
 * Holds typed references to six views of R.layout.fragment_show_time and offers static factories
 * that return a binding for that layout. The views are a LinearLayout (llBg), a SeekBar
 * (seekBarAuto), a Switch (switchClick) and three TextViews (timer, translateSrc, translateDst).
 * Each inflate overload calls DataBindingUtil.inflate with that layout id. Each bind overload
 * wraps a view inflated earlier. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). The binding declares no variables, so callers work with
 * the view fields directly.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class FragmentShowTimeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final SeekBar seekBarAuto;
    @NonNull
    public final Switch switchClick;
    @NonNull
    public final TextView timer;
    @NonNull
    public final TextView translateDst;
    @NonNull
    public final TextView translateSrc;

    /**
     * The parameters come in field-name order, not in layout order; the subclass reorders its
     * mapped slots to fit.
     */
    protected FragmentShowTimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llBg, SeekBar seekBarAuto, Switch switchClick, TextView timer
            , TextView translateDst, TextView translateSrc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBg = llBg;
        this.seekBarAuto = seekBarAuto;
        this.switchClick = switchClick;
        this.timer = timer;
        this.translateDst = translateDst;
        this.translateSrc = translateSrc;
    }

    @NonNull
    public static FragmentShowTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShowTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil creating the matching subclass for
        // fragment_show_time; with attachToRoot false the root only lends layout params.
        return (FragmentShowTimeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_show_time
                , root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShowTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShowTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Returns a detached hierarchy that the caller must attach itself.
        return (FragmentShowTimeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_show_time
                , null, false, component);
    }

    /**
     * Uses the default component, so it behaves like the two-argument bind with that value.
     */
    public static FragmentShowTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowTimeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // view has to be the root of a fragment_show_time layout, because that layout id picks the
        // binding class.
        return (FragmentShowTimeBinding) bind(component, view, R.layout.fragment_show_time);
    }
}
