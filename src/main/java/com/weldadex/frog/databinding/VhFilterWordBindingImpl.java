/*
 * Binds one filter-word row: one text view shows the item's word, and clicks on a second text view
 * call the listener's onDeleteClick with that word. Each setter stores its value, sets a dirty bit
 * under the instance lock, notifies its property id and requests a rebind. executeBindings then
 * takes and clears the bits and refreshes only the views whose inputs changed. The click handler
 * is created once in the constructor and attached during the full pass, and it reads item and
 * listener at click time, so replacing the listener needs no view update.
 */
package com.weldadex.frog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

public class VhFilterWordBindingImpl extends VhFilterWordBinding implements com.weldadex.frog.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id root goes to slot 3 and becomes the base class's root field; slots 0 to
        // 2 are found by binding tag.
        sViewsWithIds.put(R.id.root, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // dirty flags: 0x1L item, 0x2L listener, 0x4L static bindings
    private long mDirtyFlags = -1L;

    public VhFilterWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3, up to the root view at slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VhFilterWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.weldadex.frog.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback19 is built, because the full pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which drops any pending item or listener bits. Nothing is lost,
                // because 0x4 alone refreshes the text through the 0x5 mask and also reattaches
                // the click listener.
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
        // Id 2 goes to setItem and id 3 to setListener, the same ids those setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setItem((com.weldadex.frog.setting.filterwords.FilterWordVh) variable);
        }
        else if (3 == variableId) {
            setListener((com.weldadex.frog.setting.filterwords.FilterWordVh.OnItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weldadex.frog.setting.filterwords.FilterWordVh Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit before notifying and requesting the rebind, so the pass that
            // follows sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.weldadex.frog.setting.filterwords.FilterWordVh.OnItemEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view reads this bit in executeBindings, because the click callback reads
            // mListener when the click happens.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldadex.frog.setting.filterwords.FilterWordVh mItem = this.mItem;
        com.weldadex.frog.setting.filterwords.FilterWordVh.OnItemEventListener mListener = this.mListener;

        java.lang.String itemWord = null;

        // The 0x5 mask matches the item bit or the full-pass bit. For example, after only
        // setListener the flags are 0x2; 0x2 & 0x5 is 0 and 0x2 & 0x4 is 0, so that pass changes
        // no view. After setItem the flags are 0x1, so the text is refreshed but the listener is
        // not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves itemWord null, and that null is what gets passed to setText
                // below.
                if (mItem != null) {
                    // read item.word
                    itemWord = mItem.getWord();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemWord);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full pass; because the same callback object is kept, later item
            // or listener changes need no reattach.
            this.mboundView2.setOnClickListener(mCallback19);
            // Passes stroke dimension pt_1, color_405BFF, colorWhite and pt_13.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.mboundView2, (float)((float) mboundView2.getResources().getDimension(R.dimen.pt_1)), ((int) getColorFromResource(mboundView2, R.color.color_405BFF)), ((int) getColorFromResource(mboundView2, R.color.colorWhite)), (float)((float) mboundView2.getResources().getDimension(R.dimen.pt_13)));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // item
        com.weldadex.frog.setting.filterwords.FilterWordVh mItem = this.mItem;
        // listener
        com.weldadex.frog.setting.filterwords.FilterWordVh.OnItemEventListener mListener = this.mListener;



        // Both item and listener must be non-null at click time, otherwise the click does nothing.
        // sourceId and the clicked view are ignored because this class has only one callback,
        // built with id 1.
        listenerJavaLangObjectNull = (mListener) != (null);
        itemJavaLangObjectNull = (mItem) != (null);
        if (listenerJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {


                // Passes the word of the item held now, which can differ from the displayed text
                // if setItem ran but the rebind has not yet happened.
                mListener.onDeleteClick(mItem.getWord());
            }
        }
    }
}
