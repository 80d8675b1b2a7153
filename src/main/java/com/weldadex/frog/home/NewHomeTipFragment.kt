/*
 * Shows a full-screen tip dialog on the home screen with three ways out: close it, open the
 * new-user web page, or store false under the NEW_USER_TIP preference key. The layout is inflated
 * lazily through view binding and handed back from onCreateView. The click listeners are attached
 * in onViewCreated, and onStart resizes the dialog window once it exists. Every path out closes
 * the dialog with dismissAllowingStateLoss.
 */
package com.weldadex.frog.home

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

import com.weldadex.base.CBaseDialogFragment
import com.weldadex.frog.R
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.HomeTipFragmentBinding
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

class NewHomeTipFragment : CBaseDialogFragment() {

    override fun isCancelable(): Boolean {
        return false
    }

    /**
     * Lazy, so the binding is created on first access in onCreateView and the listeners in
     * onViewCreated use that same instance.
     */
    private val binding by lazy {
        HomeTipFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super builds the dialog, or the transparent theme would not
        // reach the dialog created here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTransparentTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the host state has already been saved,
            // which a plain dismiss would.
            this.dismissAllowingStateLoss()
        }
        binding.tvCheck.setOnClickListener {
            RouterManager.goWebWew(requireContext(), ConfigFrog.NEW_USER_LINK, false)
            this.dismissAllowingStateLoss()
        }
        binding.tvNoTip.setOnClickListener {
            // Only the preference is written here; the code that reads it decides whether the tip
            // is shown again.
            PreferenceUtil.save(PreferenceKey.NEW_USER_TIP.key, false)
            this.dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // dialog is null until onCreateDialog has run, hence the safe calls below.
        val dl = dialog
        dl?.setCanceledOnTouchOutside(false)
        // The attributes are changed and then assigned back so the window applies the full-width,
        // full-height size.
        dl?.window?.let {
            // 设置对话框宽高
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = lp
            it.setGravity(Gravity.CENTER)
        }
    }

    companion object {
        fun newInstance(): NewHomeTipFragment {
            return NewHomeTipFragment()
        }

    }
}
