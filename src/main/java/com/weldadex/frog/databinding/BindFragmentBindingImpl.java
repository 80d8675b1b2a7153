/*
 * Binds the layout's views to a BindVm held in mVm. Eighteen MutableLiveData properties of that
 * view model drive view text, visibility, eye icons and input types, and nine EditTexts write
 * edits back into their LiveData through InverseBindingListener fields. A change sets a bit in
 * mDirtyFlags and asks for a rebind; setVm, invalidateAll and every LiveData change reach it this
 * way. executeBindings later takes and clears the bits, re-reads only the affected LiveData and
 * updates only the views that depend on them. The local field id passed to
 * updateLiveDataRegistration, the case in onFieldChange and the dirty bit set there must stay in
 * step for each property.
 */
package com.weldadex.frog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.R;

/**
 * The superclass holds the public view fields (etUrl, ivOcrEye, tvSave and the rest) and mVm,
 * which is why they are used here without being declared. This class adds the views that have no
 * public field, the inverse listeners and the dirty-bit state that drives rebinding.
 */
public class BindFragmentBindingImpl extends BindFragmentBinding {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices in the bindings array that mapBindings fills. The constructor
     * reads those views back at the same indices, so an id and its number here must match the
     * index the constructor casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 22 to 30 are filled by id lookup. For example, R.id.iv_back lands in slot 22, and
        // bindings[22] is the ImageView passed as the eighth view argument to the superclass
        // constructor. The other slots come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 22);
        sViewsWithIds.put(R.id.tv_course, 23);
        sViewsWithIds.put(R.id.tv_question_translate, 24);
        sViewsWithIds.put(R.id.rv_translate, 25);
        sViewsWithIds.put(R.id.tv_translate_image_question, 26);
        sViewsWithIds.put(R.id.sc_translate_image, 27);
        sViewsWithIds.put(R.id.tv_reg_translate, 28);
        sViewsWithIds.put(R.id.tv_question_ocr, 29);
        sViewsWithIds.put(R.id.rv_ocr, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have no public field but are still bound. mboundView10, 13, 15 and 8 only have
     * their visibility switched through bindingIsGone. mboundView12 and mboundView18 are EditTexts
     * bound both ways, to translateSecret and ocrSecret.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView10;
    @Nullable
    private final android.widget.EditText mboundView12;
    @Nullable
    private final android.widget.LinearLayout mboundView13;
    @Nullable
    private final android.widget.RelativeLayout mboundView15;
    @Nullable
    private final android.widget.EditText mboundView18;
    @Nullable
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @NonNull
    private InverseBindingListener etDeepSeekKeyandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher that executeBindings attaches to etDeepSeekKey. It reads the
        // current text with getTextString and stores it in vm.getDeepSeekKey(). If mVm is null or
        // that getter returns null, the edit is dropped and the view model is left unchanged.
        @Override
        public void onChange() {
            // Inverse of VmDeepSeekKey.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDeepSeekKey);
            // localize variables for thread safety
            // vm
            com.weldadex.frog.bind.BindVm vm = mVm;
            // vm.getDeepSeekKey()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmDeepSeekKey = null;
            // vm.getDeepSeekKey() != null
            boolean vmDeepSeekKeyJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDeepSeekKey = vm.getDeepSeekKey();

                vmDeepSeekKeyJavaLangObjectNull = (vmDeepSeekKey) != (null);
                if (vmDeepSeekKeyJavaLangObjectNull) {




                    // setValue notifies this binding's own observer on local id 5, which sets bit
                    // 0x20, so the next pass pushes the same text back into etDeepSeekKey. The
                    // library's setText adapter returns early when the new text equals what is
                    // shown, so this round trip ends there instead of looping.
                    vmDeepSeekKey.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse side of the etDeepSeekSys text binding. Its target is the deepSeekPrompt LiveData,
     * the same one executeBindings reads under local id 2 and bit 0x4.
     */
    @NonNull
    private InverseBindingListener etDeepSeekSysandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etDeepSeekSys once the watcher from the first full pass is
        // in place. The LiveData is looked up again on every call, so a view model swapped in by
        // setVm is picked up without re-attaching this listener.
        @Override
        public void onChange() {
            // Inverse of VmDeepSeekPrompt.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDeepSeekSys);
            // localize variables for thread safety
            // vm.getDeepSeekPrompt()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmDeepSeekPrompt = null;
            // vm.getDeepSeekPrompt() != null
            boolean vmDeepSeekPromptJavaLangObjectNull = false;
            // vm
            com.weldadex.frog.bind.BindVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDeepSeekPrompt = vm.getDeepSeekPrompt();

                vmDeepSeekPromptJavaLangObjectNull = (vmDeepSeekPrompt) != (null);
                if (vmDeepSeekPromptJavaLangObjectNull) {




                    // Triggers onFieldChange case 2, which marks bit 0x4 and schedules a pass that
                    // sets the same text on etDeepSeekSys.
                    vmDeepSeekPrompt.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse side of the etKey binding, writing into vm.getUrlKey(), which is observed under
     * local id 15 and bit 0x8000.
     */
    @NonNull
    private InverseBindingListener etKeyandroidTextAttrChanged = new InverseBindingListener() {
        // Reads etKey's text and stores it in urlKey. Like every listener here, it does nothing
        // when mVm or the LiveData is null, so typing before a view model is set has no effect on
        // any model.
        @Override
        public void onChange() {
            // Inverse of VmUrlKey.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etKey);
            // localize variables for thread safety
            // vm
            com.weldadex.frog.bind.BindVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getUrlKey()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmUrlKey = null;
            // vm.getUrlKey() != null
            boolean vmUrlKeyJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUrlKey = vm.getUrlKey();

                vmUrlKeyJavaLangObjectNull = (vmUrlKey) != (null);
                if (vmUrlKeyJavaLangObjectNull) {




                    // The write comes back as bit 0x8000. The next pass then calls setText on
                    // etKey with the value just typed.
                    vmUrlKey.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse side of the etModel binding, targeting vm.getUrlModel() under local id 12 and bit
     * 0x1000.
     */
    @NonNull
    private InverseBindingListener etModelandroidTextAttrChanged = new InverseBindingListener() {
        // Copies etModel's current text into urlModel whenever the attached text watcher reports a
        // change. Both null checks guard the write.
        @Override
        public void onChange() {
            // Inverse of VmUrlModel.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etModel);
            // localize variables for thread safety
            // vm.getUrlModel()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmUrlModel = null;
            // vm.getUrlModel() != null
            boolean vmUrlModelJavaLangObjectNull = false;
            // vm
            com.weldadex.frog.bind.BindVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUrlModel = vm.getUrlModel();

                vmUrlModelJavaLangObjectNull = (vmUrlModel) != (null);
                if (vmUrlModelJavaLangObjectNull) {




                    // Feeds back through onFieldChange case 12 and the 0xc1000 mask in
                    // executeBindings, ending at setText on etModel.
                    vmUrlModel.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse side of the etOcr binding, targeting vm.getOcrKey() under local id 13 and bit
     * 0x2000.
     */
    @NonNull
    private InverseBindingListener etOcrandroidTextAttrChanged = new InverseBindingListener() {
        // Copies etOcr's text into ocrKey on each change. The null checks are needed because mVm
        // can be null before setVm or after setVm(null).
        @Override
        public void onChange() {
            // Inverse of VmOcrKey.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOcr);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getOcrKey()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmOcrKey = null;
            // vm
            com.weldadex.frog.bind.BindVm vm = mVm;
            // vm.getOcrKey() != null
            boolean vmOcrKeyJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmOcrKey = vm.getOcrKey();

                vmOcrKeyJavaLangObjectNull = (vmOcrKey) != (null);
                if (vmOcrKeyJavaLangObjectNull) {




                    // Comes back as bit 0x2000 and the 0xc2000 block, which re-reads ocrKey and
                    // sets it on etOcr.
                    vmOcrKey.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse side of the etTranslate binding, targeting vm.getTranslateKey() under local id 1 and
     * bit 0x2.
     */
    @NonNull
    private InverseBindingListener etTranslateandroidTextAttrChanged = new InverseBindingListener() {
        // Copies etTranslate's text into translateKey on each change, skipping the write when the
        // view model or its LiveData is missing.
        @Override
        public void onChange() {
            // Inverse of VmTranslateKey.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTranslate);
            // localize variables for thread safety
            // vm
            com.weldadex.frog.bind.BindVm vm = mVm;



            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getTranslateKey() != null
            boolean vmTranslateKeyJavaLangObjectNull = false;
            // vm.getTranslateKey()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTranslateKey = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTranslateKey = vm.getTranslateKey();

                vmTranslateKeyJavaLangObjectNull = (vmTranslateKey) != (null);
                if (vmTranslateKeyJavaLangObjectNull) {




                    // Returns through onFieldChange case 1 and the 0xc0002 mask to a setText on
                    // etTranslate.
                    vmTranslateKey.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse side of the etUrl binding, targeting vm.getUrl() under local id 6 and bit 0x40.
     */
    @NonNull
    private InverseBindingListener etUrlandroidTextAttrChanged = new InverseBindingListener() {
        // Copies etUrl's text into the url LiveData on each change, with the same two null checks
        // as the other listeners.
        @Override
        public void onChange() {
            // Inverse of VmUrl.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUrl);
            // localize variables for thread safety
            // vm
            com.weldadex.frog.bind.BindVm vm = mVm;
            // vm.getUrl() != null
            boolean vmUrlJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getUrl()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmUrl = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUrl = vm.getUrl();

                vmUrlJavaLangObjectNull = (vmUrl) != (null);
                if (vmUrlJavaLangObjectNull) {




                    // Returns through onFieldChange case 6 and the 0xc0040 mask to a setText on
                    // etUrl.
                    vmUrl.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse side of the mboundView12 binding, targeting vm.getTranslateSecret() under local id
     * 14 and bit 0x4000. The same EditText also has its input type switched by translatePassword.
     */
    @NonNull
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView12's text into translateSecret on each change. The input type set by
        // setInputType does not change which text is read here.
        @Override
        public void onChange() {
            // Inverse of VmTranslateSecret.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // vm
            com.weldadex.frog.bind.BindVm vm = mVm;
            // vm.getTranslateSecret() != null
            boolean vmTranslateSecretJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getTranslateSecret()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTranslateSecret = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTranslateSecret = vm.getTranslateSecret();

                vmTranslateSecretJavaLangObjectNull = (vmTranslateSecret) != (null);
                if (vmTranslateSecretJavaLangObjectNull) {




                    // Returns through onFieldChange case 14 and the 0xc4000 mask to a setText on
                    // mboundView12.
                    vmTranslateSecret.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse side of the mboundView18 binding, targeting vm.getOcrSecret() under local id 9 and
     * bit 0x200. Its input type follows ocrPassword.
     */
    @NonNull
    private InverseBindingListener mboundView18androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView18's text into ocrSecret on each change, dropping the edit when mVm or
        // the LiveData is null.
        @Override
        public void onChange() {
            // Inverse of VmOcrSecret.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView18);
            // localize variables for thread safety
            // vm.getOcrSecret() != null
            boolean vmOcrSecretJavaLangObjectNull = false;
            // vm
            com.weldadex.frog.bind.BindVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getOcrSecret()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmOcrSecret = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmOcrSecret = vm.getOcrSecret();

                vmOcrSecretJavaLangObjectNull = (vmOcrSecret) != (null);
                if (vmOcrSecretJavaLangObjectNull) {




                    // Returns through onFieldChange case 9 and the 0xc0200 mask to a setText on
                    // mboundView18.
                    vmOcrSecret.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * 31 is the size of the slot array that mapBindings fills, indices 0 to 30. It must cover the
     * highest index used below, which is 30 for the rv_ocr RecyclerView.
     */
    public BindFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private BindFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable local field ids. It matches cases 0 to 17 in
        // onFieldChange and the ids passed to updateLiveDataRegistration; an id at or above this
        // count would fall outside what the base class allocates.
        super(bindingComponent, root, 18
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            );
        // mapBindings found these views through their tags. Clearing the tags leaves each view's
        // tag empty now that lookup is finished.
        this.etDeepSeekKey.setTag(null);
        this.etDeepSeekSys.setTag(null);
        this.etKey.setTag(null);
        this.etModel.setTag(null);
        this.etOcr.setTag(null);
        this.etTranslate.setTag(null);
        this.etUrl.setTag(null);
        this.ivOcrEye.setTag(null);
        this.ivTranslateEye.setTag(null);
        this.llCustom.setTag(null);
        this.llDeepSeek.setTag(null);
        // Slot 0 is the root LinearLayout. The other mboundView fields are taken from their fixed
        // slots and have their tags cleared the same way.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.EditText) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvGlossary.setTag(null);
        this.tvRegOcr.setTag(null);
        this.tvSave.setTag(null);
        this.tvShare.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Schedules the first pass with only bit 0x80000 set. That pass reads every LiveData,
        // attaches the text watchers and draws the background shapes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value and any pending
                // bits. Nothing is lost, because every mask in executeBindings includes 0x80000.
                // For example, 0xc0008 & 0x80000 is non-zero, so the tvRegOcr block runs too. This
                // bit alone also selects the watcher and background block.
                mDirtyFlags = 0x80000L;
        }
        // Requests a rebind, so executeBindings runs in a later pass rather than inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including the all-ones value a new instance
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.weldadex.frog.bind.BindVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.weldadex.frog.bind.BindVm Vm) {
        // Bit 0x40000 is part of every mask in executeBindings. The next pass therefore re-reads
        // all eighteen LiveData from the new view model and re-registers observers on them. With a
        // null view model, every text becomes null and every Boolean becomes false.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Notifies listeners of this binding's own observable property 6 before the rebind is
        // requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the LiveData was registered under in executeBindings, and each
        // case casts to the type registered for that id. A true return tells the library to
        // request a rebind; an unknown id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowGlossary((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTranslateKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDeepSeekPrompt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmOcrPlatformDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmShowCustom((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmDeepSeekKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmOcrPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmTranslatePassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmOcrSecret((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmShowDeepSeek((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmShowTranslatePassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmUrlModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmOcrKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmTranslateSecret((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmUrlKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmShowTranslateKey((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeVmShowTranslateImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0. Setting bit 0x1 makes the next pass run only the
     * 0xc0001 block, which re-reads showGlossary and updates mboundView13's visibility.
     */
    private boolean onChangeVmShowGlossary(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowGlossary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the translateKey block, ending in setText on etTranslate.
     */
    private boolean onChangeVmTranslateKey(androidx.lifecycle.MutableLiveData<java.lang.String> VmTranslateKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to a re-read of deepSeekPrompt and setText on etDeepSeekSys.
     */
    private boolean onChangeVmDeepSeekPrompt(androidx.lifecycle.MutableLiveData<java.lang.String> VmDeepSeekPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes tvRegOcr, the only view fed by ocrPlatformDesc. It has no inverse
     * listener, so this binding is one way.
     */
    private boolean onChangeVmOcrPlatformDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmOcrPlatformDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads showCustom and resets llCustom's visibility from its negated value.
     */
    private boolean onChangeVmShowCustom(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowCustom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads deepSeekKey and sets it on etDeepSeekKey. This is also the path taken
     * after that EditText's own listener writes the LiveData.
     */
    private boolean onChangeVmDeepSeekKey(androidx.lifecycle.MutableLiveData<java.lang.String> VmDeepSeekKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads url and sets it on etUrl.
     */
    private boolean onChangeVmUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates two views from one Boolean: the ivOcrEye icon and mboundView18's input
     * type.
     */
    private boolean onChangeVmOcrPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOcrPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 updates the ivTranslateEye icon and mboundView12's input type from
     * translatePassword.
     */
    private boolean onChangeVmTranslatePassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTranslatePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads ocrSecret and sets it on mboundView18.
     */
    private boolean onChangeVmOcrSecret(androidx.lifecycle.MutableLiveData<java.lang.String> VmOcrSecret, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads showDeepSeek and resets llDeepSeek's visibility from its negated value.
     */
    private boolean onChangeVmShowDeepSeek(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDeepSeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads showTranslatePassword and resets mboundView10's visibility.
     */
    private boolean onChangeVmShowTranslatePassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowTranslatePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads urlModel and sets it on etModel.
     */
    private boolean onChangeVmUrlModel(androidx.lifecycle.MutableLiveData<java.lang.String> VmUrlModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 re-reads ocrKey and sets it on etOcr.
     */
    private boolean onChangeVmOcrKey(androidx.lifecycle.MutableLiveData<java.lang.String> VmOcrKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 re-reads translateSecret and sets it on mboundView12.
     */
    private boolean onChangeVmTranslateSecret(androidx.lifecycle.MutableLiveData<java.lang.String> VmTranslateSecret, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 re-reads urlKey and sets it on etKey.
     */
    private boolean onChangeVmUrlKey(androidx.lifecycle.MutableLiveData<java.lang.String> VmUrlKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 is tested through mask 0xd0000, which is 0x80000, 0x40000 and 0x10000 combined,
     * and leads to mboundView8's visibility.
     */
    private boolean onChangeVmShowTranslateKey(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowTranslateKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 is tested through mask 0xe0000 and leads to mboundView15's visibility.
     */
    private boolean onChangeVmShowTranslateImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowTranslateImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while this pass
        // runs sets a fresh bit in mDirtyFlags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null or false defaults when a block is skipped. Each view update
        // below is guarded by the same mask as the block that computes its value, so a default
        // never reaches a view on its own.
        java.lang.String vmDeepSeekKeyGetValue = null;
        java.lang.String vmTranslateKeyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowGlossary = null;
        boolean vmShowGlossaryGetValue = false;
        boolean vmOcrPasswordGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowGlossaryGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmTranslatePassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowCustom = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDeepSeekPrompt = null;
        boolean vmShowTranslatePasswordGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUrl = null;
        java.lang.String vmUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUrlModel = null;
        boolean vmTranslatePasswordGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTranslateSecret = null;
        int vmTranslatePasswordVmTranslatePasswordRVmDrawablePasswordCloseVmTranslatePasswordRVmDrawablePasswordOpen = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowTranslateImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOcrSecret = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOcrPlatformDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowTranslateKey = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOcrPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUrlKey = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowTranslatePassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDeepSeekKey = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTranslateKey = null;
        int vmOcrPasswordVmOcrPasswordRVmDrawablePasswordCloseVmOcrPasswordRVmDrawablePasswordOpen = 0;
        java.lang.String vmUrlKeyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowTranslateImageGetValue = false;
        java.lang.String vmDeepSeekPromptGetValue = null;
        java.lang.String vmOcrKeyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowTranslateKeyGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOcrKey = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowDeepSeekGetValue = false;
        java.lang.String vmOcrSecretGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowDeepSeek = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowCustomGetValue = false;
        java.lang.String vmOcrPlatformDescGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowTranslatePasswordGetValue = false;
        java.lang.String vmTranslateSecretGetValue = null;
        java.lang.String vmUrlModelGetValue = null;

        // 0xfffff covers bits 0 to 19, every bit that can reach mDirtyFlags.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // The same three steps repeat for each property: fetch the LiveData from mVm (null
            // when mVm is null), register it under its local id, then read its value. Here
            // showGlossary is registered under id 0, so its changes come back as onFieldChange
            // case 0 and bit 0x1.
            if ((dirtyFlags & 0xc0001L) != 0) {

                        // read vmShowGlossary
                        vmShowGlossary = null;
                    if ((dirtyFlags & 0xc0001L) != 0) {

                        if (mVm != null) {
                            // read vmShowGlossary
                            vmShowGlossary = mVm.getShowGlossary();
                        }
                    }
                    // Registration runs every time the block does, because mVm may have changed.
                    // Passing a different or null LiveData replaces the observer previously held
                    // for id 0.
                    updateLiveDataRegistration(0, vmShowGlossary);


                    if ((dirtyFlags & 0xc0001L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmShowGlossary != null ? vmShowGlossary.getValue() : null)
                        vmShowGlossaryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowGlossary != null ? vmShowGlossary.getValue() : null);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(vmShowGlossary != null ? vmShowGlossary.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxVmShowGlossaryGetValue = !vmShowGlossaryGetValue;
                    }
            }
            // Block for translateKey: runs on its own bit 0x2, on a new view model or on
            // invalidateAll.
            if ((dirtyFlags & 0xc0002L) != 0) {

                        // read vmTranslateKey
                        vmTranslateKey = null;
                    if ((dirtyFlags & 0xc0002L) != 0) {

                        if (mVm != null) {
                            // read vmTranslateKey
                            vmTranslateKey = mVm.getTranslateKey();
                        }
                    }
                    // Id 1 must match case 1 in onFieldChange, or changes to translateKey would
                    // set the wrong bit or none.
                    updateLiveDataRegistration(1, vmTranslateKey);


                    if ((dirtyFlags & 0xc0002L) != 0) {

                        // read vmTranslateKey != null ? vmTranslateKey.getValue() : null
                        vmTranslateKeyGetValue = vmTranslateKey != null ? vmTranslateKey.getValue() : null;
                    }
            }
            // Block for deepSeekPrompt, registered under id 2 and feeding etDeepSeekSys.
            if ((dirtyFlags & 0xc0004L) != 0) {

                        // read vmDeepSeekPrompt
                        vmDeepSeekPrompt = null;
                    if ((dirtyFlags & 0xc0004L) != 0) {

                        if (mVm != null) {
                            // read vmDeepSeekPrompt
                            vmDeepSeekPrompt = mVm.getDeepSeekPrompt();
                        }
                    }
                    updateLiveDataRegistration(2, vmDeepSeekPrompt);


                    if ((dirtyFlags & 0xc0004L) != 0) {

                        // read vmDeepSeekPrompt != null ? vmDeepSeekPrompt.getValue() : null
                        vmDeepSeekPromptGetValue = vmDeepSeekPrompt != null ? vmDeepSeekPrompt.getValue() : null;
                    }
            }
            // Block for ocrPlatformDesc, registered under id 3. A null LiveData or null value
            // leaves the string null for tvRegOcr.
            if ((dirtyFlags & 0xc0008L) != 0) {

                        // read vmOcrPlatformDesc
                        vmOcrPlatformDesc = null;
                    if ((dirtyFlags & 0xc0008L) != 0) {

                        if (mVm != null) {
                            // read vmOcrPlatformDesc
                            vmOcrPlatformDesc = mVm.getOcrPlatformDesc();
                        }
                    }
                    updateLiveDataRegistration(3, vmOcrPlatformDesc);


                    if ((dirtyFlags & 0xc0008L) != 0) {

                        // read vmOcrPlatformDesc != null ? vmOcrPlatformDesc.getValue() : null
                        vmOcrPlatformDescGetValue = vmOcrPlatformDesc != null ? vmOcrPlatformDesc.getValue() : null;
                    }
            }
            // Block for showCustom, registered under id 4.
            if ((dirtyFlags & 0xc0010L) != 0) {

                        // read vmShowCustom
                        vmShowCustom = null;
                    if ((dirtyFlags & 0xc0010L) != 0) {

                        if (mVm != null) {
                            // read vmShowCustom
                            vmShowCustom = mVm.getShowCustom();
                        }
                    }
                    updateLiveDataRegistration(4, vmShowCustom);


                    // The same local is reused: it first holds the unboxed value and then its
                    // negation. Only the negated value reaches llCustom.
                    if ((dirtyFlags & 0xc0010L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmShowCustom != null ? vmShowCustom.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxVmShowCustomGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowCustom != null ? vmShowCustom.getValue() : null);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(vmShowCustom != null ? vmShowCustom.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxVmShowCustomGetValue = !androidxDatabindingViewDataBindingSafeUnboxVmShowCustomGetValue;
                    }
            }
            // Block for deepSeekKey, registered under id 5, which is the id onFieldChange case 5
            // routes to bit 0x20.
            if ((dirtyFlags & 0xc0020L) != 0) {

                        // read vmDeepSeekKey
                        vmDeepSeekKey = null;
                    if ((dirtyFlags & 0xc0020L) != 0) {

                        if (mVm != null) {
                            // read vmDeepSeekKey
                            vmDeepSeekKey = mVm.getDeepSeekKey();
                        }
                    }
                    updateLiveDataRegistration(5, vmDeepSeekKey);


                    if ((dirtyFlags & 0xc0020L) != 0) {

                        // read vmDeepSeekKey != null ? vmDeepSeekKey.getValue() : null
                        vmDeepSeekKeyGetValue = vmDeepSeekKey != null ? vmDeepSeekKey.getValue() : null;
                    }
            }
            // Block for url, registered under id 6.
            if ((dirtyFlags & 0xc0040L) != 0) {

                        // read vmUrl
                        vmUrl = null;
                    if ((dirtyFlags & 0xc0040L) != 0) {

                        if (mVm != null) {
                            // read vmUrl
                            vmUrl = mVm.getUrl();
                        }
                    }
                    updateLiveDataRegistration(6, vmUrl);


                    if ((dirtyFlags & 0xc0040L) != 0) {

                        // read vmUrl != null ? vmUrl.getValue() : null
                        vmUrlGetValue = vmUrl != null ? vmUrl.getValue() : null;
                    }
            }
            // Block for ocrPassword, registered under id 7. Both the eye icon and the input type
            // depend on it.
            if ((dirtyFlags & 0xc0080L) != 0) {

                        // read vmOcrPassword
                        vmOcrPassword = null;
                    if ((dirtyFlags & 0xc0080L) != 0) {

                        if (mVm != null) {
                            // read vmOcrPassword
                            vmOcrPassword = mVm.getOcrPassword();
                        }
                    }
                    updateLiveDataRegistration(7, vmOcrPassword);


                    // A null or false value unboxes to false and selects R.drawable.password_open;
                    // true selects R.drawable.password_close. The same Boolean is later given to
                    // setInputType for mboundView18.
                    if ((dirtyFlags & 0xc0080L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmOcrPassword != null ? vmOcrPassword.getValue() : null)
                        vmOcrPasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmOcrPassword != null ? vmOcrPassword.getValue() : null);
                    if((dirtyFlags & 0xc0080L) != 0) {
                        if(vmOcrPasswordGetValue) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read vmOcrPasswordGetValue ? R.drawable.password_close : R.drawable.password_open
                        vmOcrPasswordVmOcrPasswordRVmDrawablePasswordCloseVmOcrPasswordRVmDrawablePasswordOpen = ((vmOcrPasswordGetValue) ? (R.drawable.password_close) : (R.drawable.password_open));
                    }
            }
            // Block for translatePassword, registered under id 8. It mirrors the ocrPassword block
            // for the translate EditText.
            if ((dirtyFlags & 0xc0100L) != 0) {

                        // read vmTranslatePassword
                        vmTranslatePassword = null;
                    if ((dirtyFlags & 0xc0100L) != 0) {

                        if (mVm != null) {
                            // read vmTranslatePassword
                            vmTranslatePassword = mVm.getTranslatePassword();
                        }
                    }
                    updateLiveDataRegistration(8, vmTranslatePassword);


                    // Unboxes translatePassword the same way: true selects password_close, and
                    // false or null selects password_open, for ivTranslateEye and mboundView12.
                    if ((dirtyFlags & 0xc0100L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmTranslatePassword != null ? vmTranslatePassword.getValue() : null)
                        vmTranslatePasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTranslatePassword != null ? vmTranslatePassword.getValue() : null);
                    if((dirtyFlags & 0xc0100L) != 0) {
                        if(vmTranslatePasswordGetValue) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read vmTranslatePasswordGetValue ? R.drawable.password_close : R.drawable.password_open
                        vmTranslatePasswordVmTranslatePasswordRVmDrawablePasswordCloseVmTranslatePasswordRVmDrawablePasswordOpen = ((vmTranslatePasswordGetValue) ? (R.drawable.password_close) : (R.drawable.password_open));
                    }
            }
            // Block for ocrSecret, registered under id 9.
            if ((dirtyFlags & 0xc0200L) != 0) {

                        // read vmOcrSecret
                        vmOcrSecret = null;
                    if ((dirtyFlags & 0xc0200L) != 0) {

                        if (mVm != null) {
                            // read vmOcrSecret
                            vmOcrSecret = mVm.getOcrSecret();
                        }
                    }
                    updateLiveDataRegistration(9, vmOcrSecret);


                    if ((dirtyFlags & 0xc0200L) != 0) {

                        // read vmOcrSecret != null ? vmOcrSecret.getValue() : null
                        vmOcrSecretGetValue = vmOcrSecret != null ? vmOcrSecret.getValue() : null;
                    }
            }
            // Block for showDeepSeek, registered under id 10.
            if ((dirtyFlags & 0xc0400L) != 0) {

                        // read vmShowDeepSeek
                        vmShowDeepSeek = null;
                    if ((dirtyFlags & 0xc0400L) != 0) {

                        if (mVm != null) {
                            // read vmShowDeepSeek
                            vmShowDeepSeek = mVm.getShowDeepSeek();
                        }
                    }
                    updateLiveDataRegistration(10, vmShowDeepSeek);


                    // Negated before use, so showDeepSeek true passes false to bindingIsGone for
                    // llDeepSeek.
                    if ((dirtyFlags & 0xc0400L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmShowDeepSeek != null ? vmShowDeepSeek.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxVmShowDeepSeekGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowDeepSeek != null ? vmShowDeepSeek.getValue() : null);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(vmShowDeepSeek != null ? vmShowDeepSeek.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxVmShowDeepSeekGetValue = !androidxDatabindingViewDataBindingSafeUnboxVmShowDeepSeekGetValue;
                    }
            }
            // Block for showTranslatePassword, registered under id 11.
            if ((dirtyFlags & 0xc0800L) != 0) {

                        // read vmShowTranslatePassword
                        vmShowTranslatePassword = null;
                    if ((dirtyFlags & 0xc0800L) != 0) {

                        if (mVm != null) {
                            // read vmShowTranslatePassword
                            vmShowTranslatePassword = mVm.getShowTranslatePassword();
                        }
                    }
                    updateLiveDataRegistration(11, vmShowTranslatePassword);


                    // Keeps the unboxed and negated values in two locals. Only the negated one is
                    // applied, to mboundView10.
                    if ((dirtyFlags & 0xc0800L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmShowTranslatePassword != null ? vmShowTranslatePassword.getValue() : null)
                        vmShowTranslatePasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowTranslatePassword != null ? vmShowTranslatePassword.getValue() : null);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(vmShowTranslatePassword != null ? vmShowTranslatePassword.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxVmShowTranslatePasswordGetValue = !vmShowTranslatePasswordGetValue;
                    }
            }
            // Block for urlModel, registered under id 12.
            if ((dirtyFlags & 0xc1000L) != 0) {

                        // read vmUrlModel
                        vmUrlModel = null;
                    if ((dirtyFlags & 0xc1000L) != 0) {

                        if (mVm != null) {
                            // read vmUrlModel
                            vmUrlModel = mVm.getUrlModel();
                        }
                    }
                    updateLiveDataRegistration(12, vmUrlModel);


                    if ((dirtyFlags & 0xc1000L) != 0) {

                        // read vmUrlModel != null ? vmUrlModel.getValue() : null
                        vmUrlModelGetValue = vmUrlModel != null ? vmUrlModel.getValue() : null;
                    }
            }
            // Block for ocrKey, registered under id 13.
            if ((dirtyFlags & 0xc2000L) != 0) {

                        // read vmOcrKey
                        vmOcrKey = null;
                    if ((dirtyFlags & 0xc2000L) != 0) {

                        if (mVm != null) {
                            // read vmOcrKey
                            vmOcrKey = mVm.getOcrKey();
                        }
                    }
                    updateLiveDataRegistration(13, vmOcrKey);


                    if ((dirtyFlags & 0xc2000L) != 0) {

                        // read vmOcrKey != null ? vmOcrKey.getValue() : null
                        vmOcrKeyGetValue = vmOcrKey != null ? vmOcrKey.getValue() : null;
                    }
            }
            // Block for translateSecret, registered under id 14.
            if ((dirtyFlags & 0xc4000L) != 0) {

                        // read vmTranslateSecret
                        vmTranslateSecret = null;
                    if ((dirtyFlags & 0xc4000L) != 0) {

                        if (mVm != null) {
                            // read vmTranslateSecret
                            vmTranslateSecret = mVm.getTranslateSecret();
                        }
                    }
                    updateLiveDataRegistration(14, vmTranslateSecret);


                    if ((dirtyFlags & 0xc4000L) != 0) {

                        // read vmTranslateSecret != null ? vmTranslateSecret.getValue() : null
                        vmTranslateSecretGetValue = vmTranslateSecret != null ? vmTranslateSecret.getValue() : null;
                    }
            }
            // Block for urlKey, registered under id 15.
            if ((dirtyFlags & 0xc8000L) != 0) {

                        // read vmUrlKey
                        vmUrlKey = null;
                    if ((dirtyFlags & 0xc8000L) != 0) {

                        if (mVm != null) {
                            // read vmUrlKey
                            vmUrlKey = mVm.getUrlKey();
                        }
                    }
                    updateLiveDataRegistration(15, vmUrlKey);


                    if ((dirtyFlags & 0xc8000L) != 0) {

                        // read vmUrlKey != null ? vmUrlKey.getValue() : null
                        vmUrlKeyGetValue = vmUrlKey != null ? vmUrlKey.getValue() : null;
                    }
            }
            // Masks for ids 16 and 17 read 0xd0000 and 0xe0000 because their own bits lie beside
            // the view-model and invalidateAll bits in the same hex digit.
            if ((dirtyFlags & 0xd0000L) != 0) {

                        // read vmShowTranslateKey
                        vmShowTranslateKey = null;
                    if ((dirtyFlags & 0xd0000L) != 0) {

                        if (mVm != null) {
                            // read vmShowTranslateKey
                            vmShowTranslateKey = mVm.getShowTranslateKey();
                        }
                    }
                    updateLiveDataRegistration(16, vmShowTranslateKey);


                    // Negated showTranslateKey is applied to mboundView8's visibility.
                    if ((dirtyFlags & 0xd0000L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmShowTranslateKey != null ? vmShowTranslateKey.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxVmShowTranslateKeyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowTranslateKey != null ? vmShowTranslateKey.getValue() : null);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(vmShowTranslateKey != null ? vmShowTranslateKey.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxVmShowTranslateKeyGetValue = !androidxDatabindingViewDataBindingSafeUnboxVmShowTranslateKeyGetValue;
                    }
            }
            // Block for showTranslateImage, registered under id 17, the highest id the 18 local
            // fields allow.
            if ((dirtyFlags & 0xe0000L) != 0) {

                        // read vmShowTranslateImage
                        vmShowTranslateImage = null;
                    if ((dirtyFlags & 0xe0000L) != 0) {

                        if (mVm != null) {
                            // read vmShowTranslateImage
                            vmShowTranslateImage = mVm.getShowTranslateImage();
                        }
                    }
                    updateLiveDataRegistration(17, vmShowTranslateImage);


                    // Negated showTranslateImage is applied to mboundView15's visibility.
                    if ((dirtyFlags & 0xe0000L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmShowTranslateImage != null ? vmShowTranslateImage.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxVmShowTranslateImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowTranslateImage != null ? vmShowTranslateImage.getValue() : null);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(vmShowTranslateImage != null ? vmShowTranslateImage.getValue() : null)
                        androidxDatabindingViewDataBindingSafeUnboxVmShowTranslateImageGetValue = !androidxDatabindingViewDataBindingSafeUnboxVmShowTranslateImageGetValue;
                    }
            }
        }
        // Views are updated from here on. Each update runs only when its block above ran under the
        // same mask.
        if ((dirtyFlags & 0xc0020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeepSeekKey, vmDeepSeekKeyGetValue);
        }
        // Tested on bit 0x80000 alone, so this part runs after invalidateAll but not after setVm.
        // The listeners read mVm each time they fire, so they do not need to be attached again for
        // a new view model, and the backgrounds use only fixed resources.
        if ((dirtyFlags & 0x80000L) != 0) {

            // Attaches a watcher that calls the matching InverseBindingListener on each text
            // change. The before, on and after callbacks are null, so only the inverse write runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeepSeekKey, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeepSeekKeyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeepSeekSys, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeepSeekSysandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etKey, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etKeyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etModel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etModelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOcr, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOcrandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTranslate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTranslateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUrlandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView18, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView18androidTextAttrChanged);

            // Draws tvGlossary's background from the color_405BFF colour and the pt_12 dimension,
            // both resolved through the view's own resources.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvGlossary, getColorFromResource(this.tvGlossary, R.color.color_405BFF), this.tvGlossary.getResources().getDimension(R.dimen.pt_12));
            // tvSave gets the same colour with the pt_22 dimension.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShape(this.tvSave, getColorFromResource(this.tvSave, R.color.color_405BFF), this.tvSave.getResources().getDimension(R.dimen.pt_22));
            // tvShare gets the stroked variant, with pt_1 and pt_22 dimensions and the
            // color_405BFF and colorWhite colours.
            com.weldadex.binding.BindingAdaptersKt.bindingBgShapeStroke(this.tvShare, this.tvShare.getResources().getDimension(R.dimen.pt_1), getColorFromResource(this.tvShare, R.color.color_405BFF), getColorFromResource(this.tvShare, R.color.colorWhite), this.tvShare.getResources().getDimension(R.dimen.pt_22));
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeepSeekSys, vmDeepSeekPromptGetValue);
        }
        // setText with unchanged text does nothing. This keeps the round trip from an inverse
        // listener from disturbing typing in etKey.
        if ((dirtyFlags & 0xc8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etKey, vmUrlKeyGetValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etModel, vmUrlModelGetValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOcr, vmOcrKeyGetValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTranslate, vmTranslateKeyGetValue);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUrl, vmUrlGetValue);
        }
        // The icon and the input type change together, so ivOcrEye and mboundView18 always reflect
        // the same ocrPassword value.
        if ((dirtyFlags & 0xc0080L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.ivOcrEye, vmOcrPasswordVmOcrPasswordRVmDrawablePasswordCloseVmOcrPasswordRVmDrawablePasswordOpen);
            com.weldadex.binding.BindingAdaptersKt.setInputType(this.mboundView18, vmOcrPasswordGetValue);
        }
        // Same pairing for the translate side: ivTranslateEye and mboundView12 follow
        // translatePassword.
        if ((dirtyFlags & 0xc0100L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingImageResource(this.ivTranslateEye, vmTranslatePasswordVmTranslatePasswordRVmDrawablePasswordCloseVmTranslatePasswordRVmDrawablePasswordOpen);
            com.weldadex.binding.BindingAdaptersKt.setInputType(this.mboundView12, vmTranslatePasswordGetValue);
        }
        // llCustom receives the negated showCustom. A null view model or null value therefore
        // passes true.
        if ((dirtyFlags & 0xc0010L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.llCustom, androidxDatabindingViewDataBindingSafeUnboxVmShowCustomGetValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.llDeepSeek, androidxDatabindingViewDataBindingSafeUnboxVmShowDeepSeekGetValue);
        }
        // mboundView10 follows negated showTranslatePassword.
        if ((dirtyFlags & 0xc0800L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxVmShowTranslatePasswordGetValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmTranslateSecretGetValue);
        }
        // mboundView13 follows negated showGlossary.
        if ((dirtyFlags & 0xc0001L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView13, androidxDatabindingViewDataBindingSafeUnboxVmShowGlossaryGetValue);
        }
        // mboundView15 follows negated showTranslateImage, under the 0xe0000 mask.
        if ((dirtyFlags & 0xe0000L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView15, androidxDatabindingViewDataBindingSafeUnboxVmShowTranslateImageGetValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmOcrSecretGetValue);
        }
        // mboundView8 follows negated showTranslateKey, under the 0xd0000 mask.
        if ((dirtyFlags & 0xd0000L) != 0) {

            com.weldadex.binding.BindingAdaptersKt.bindingIsGone(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxVmShowTranslateKeyGetValue);
        }
        // tvRegOcr shows ocrPlatformDesc and has no text watcher, so user edits never flow back
        // into the view model from this view.
        if ((dirtyFlags & 0xc0008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegOcr, vmOcrPlatformDescGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showGlossary
        flag 1 (0x2L): vm.translateKey
        flag 2 (0x4L): vm.deepSeekPrompt
        flag 3 (0x8L): vm.ocrPlatformDesc
        flag 4 (0x10L): vm.showCustom
        flag 5 (0x20L): vm.deepSeekKey
        flag 6 (0x40L): vm.url
        flag 7 (0x80L): vm.ocrPassword
        flag 8 (0x100L): vm.translatePassword
        flag 9 (0x200L): vm.ocrSecret
        flag 10 (0x400L): vm.showDeepSeek
        flag 11 (0x800L): vm.showTranslatePassword
        flag 12 (0x1000L): vm.urlModel
        flag 13 (0x2000L): vm.ocrKey
        flag 14 (0x4000L): vm.translateSecret
        flag 15 (0x8000L): vm.urlKey
        flag 16 (0x10000L): vm.showTranslateKey
        flag 17 (0x20000L): vm.showTranslateImage
        flag 18 (0x40000L): vm
        flag 19 (0x80000L): invalidateAll (text watchers and background shapes)
        flag 20 (0x100000L): safeUnbox(vm.ocrPassword.getValue()) is false -> R.drawable.password_open
        flag 21 (0x200000L): safeUnbox(vm.ocrPassword.getValue()) is true -> R.drawable.password_close
        flag 22 (0x400000L): safeUnbox(vm.translatePassword.getValue()) is false -> R.drawable.password_open
        flag 23 (0x800000L): safeUnbox(vm.translatePassword.getValue()) is true -> R.drawable.password_close
    flag mapping end*/
}
