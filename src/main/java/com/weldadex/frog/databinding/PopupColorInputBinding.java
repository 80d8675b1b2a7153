/*
 * Exposes the views of the popup_color_input layout: three EditTexts etR, etG and etB, a confirm
 * TextView and a title TextView. It declares no binding variables, so callers read and write these
 * views directly. The static inflate and bind factories without a component argument delegate to
 * the Deprecated overloads, passing DataBindingUtil.getDefaultComponent(), and cast the result to
 * this type.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public abstract class PopupColorInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText etB;
    @NonNull
    public final EditText etG;
    @NonNull
    public final EditText etR;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    /**
     * The concrete binding passes the views it located in the layout; the fields are final, so
     * these references stay fixed for the binding's lifetime.
     */
    protected PopupColorInputBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, EditText etB, EditText etG, EditText etR, TextView tvConfirm, TextView tvTitle) {
        super(bindingComponent, view, localFieldCount);
        this.etB = etB;
        this.etG = etG;
        this.etR = etR;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopupColorInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot true the popup root is added to viewGroup; with false, viewGroup only
        // supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupColorInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (PopupColorInputBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.popup_color_input, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static PopupColorInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupColorInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent and no attachment: the caller must place the returned root, for example as a
        // popup's content.
        return (PopupColorInputBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.popup_color_input, null, false, component);
    }

    public static PopupColorInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupColorInputBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from popup_color_input, cast to this
        // type.
        return (PopupColorInputBinding) bind(component, view, R.layout.popup_color_input);
    }
}
