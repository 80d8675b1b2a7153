/*
 * Implements the language row binding: it resolves three views, tracks changed inputs in
 * mDirtyFlags, and in executeBindings sets the image from item.getLanguage().getNationalRes() and
 * the text from its getDesc(). setItem and setListener set flag bits and request a rebind.
 * invalidateAll sets the setup bit that attaches the click listener. A click on the root goes
 * through mCallback6 to _internalCallbackOnClick, which hands the current item to the listener's
 * onLanguageSelect.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldadex.frog.generated.callback.OnClickListener;

public class LanguageSelectItemVhBindingImpl extends LanguageSelectItemVhBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three slots passed to mapBindings are filled with the
        // bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    public LanguageSelectItemVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LanguageSelectItemVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops pending item bits, but the item check uses mask 0x5, which
                // still matches 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the item and 3 the listener; other ids return false.
        if (2 == variableId) {
            setItem((com.weldadex.widget.popup.LanguageVhModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.widget.popup.LanguageVhModel.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weldadex.widget.popup.LanguageVhModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.weldadex.widget.popup.LanguageVhModel.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No check in executeBindings tests 0x2, so a new listener alone updates no view;
            // clicks read mListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter running during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String itemLanguageDesc = null;
        int itemLanguageNationalRes = 0;
        com.weldadex.frog.common.LanguageType item_language = null;
        java.lang.String itemLanguageDescJavaLangObjectNull = null;
        com.weldadex.widget.popup.LanguageVhModel item = this.mItem;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item or language leaves nationalRes at 0 and desc null, so
                // bindingImageResource receives 0 and the text view gets null text.
                if (item != null) {
                    // read item.language
                    item_language = item.getLanguage();
                }


                if (item_language != null) {
                    // read item.language.nationalRes
                    itemLanguageNationalRes = item_language.getNationalRes();
                    // read item.language.desc
                    itemLanguageDesc = item_language.getDesc();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {



                // Runs only on setup bit 0x4, so the listener is attached once per invalidation,
                // not on each item change.
                this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // read item.language.desc
            itemLanguageDescJavaLangObjectNull = (itemLanguageDesc);

                // read BindingAdaptersKt.bindingImageResource(mboundView1, item.language.nationalRes)
                com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.mboundView1, itemLanguageNationalRes);
            TextViewBindingAdapter.setText(this.mboundView2, itemLanguageDescJavaLangObjectNull);
        }
    }
    // callbacks
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Fields are read at click time, so the latest item and listener are used without waiting
        // for a rebind.
        com.weldadex.widget.popup.LanguageVhModel item = mItem;
        com.weldadex.widget.popup.LanguageVhModel.OnItemEventListener listener = mListener;
        boolean flag_listener_onLanguageSelect = (listener) != (null);
        // With a null listener the click is ignored; a null item is still passed when a listener
        // exists.
        if (flag_listener_onLanguageSelect) {




            listener.onLanguageSelect(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
