/*
 * Shows a non-cancelable consent dialog and forwards its link taps to an OnEventListener. The
 * caller must set the listener before show, because onViewCreated hands it to the data binding
 * once, and the clickable spans read the field when tapped. onCreateView configures the dialog
 * window and back-key handling, and onViewCreated builds the linked rule text. show commits with
 * state loss allowed, so it can run after the host has saved its state.
 */
package com.weldadex.frog.splash

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.weldadex.base.CBaseDialogFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.LoginTipDialogBinding
import com.weldadex.frog.utils.fromHtml

class TipDialogFragment : CBaseDialogFragment() {

    private val binding by lazy { LoginTipDialogBinding.inflate(layoutInflater) }

    private var listener: OnEventListener? = null

    fun setEventListener(listener: OnEventListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // isCancelable() is overridden to return false, so these two calls block both outside taps
        // and back-cancel.
        dialog?.setCanceledOnTouchOutside(this.isCancelable)
        dialog?.setCancelable(this.isCancelable)
        val window = dialog?.window
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setGravity(Gravity.CENTER)
        }
        onKeyListener()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super builds the dialog, otherwise the transparent theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.DialogTransparentTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listener = listener
        // Without LinkMovementMethod, the clickable spans in the rule text would not receive taps.
        binding.tvRule.movementMethod = LinkMovementMethod.getInstance()
        binding.rule = getRule()
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun isCancelable(): Boolean {
        return false
    }

    // Back key closes the whole activity instead of the dialog
    private fun onKeyListener() {
        // Returning true consumes the back key so the dialog does not also handle it. Other keys
        // return false and get default handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity?.finish()
                true
            } else {
                false
            }
        }
    }

    /**
     * The HTML string resource becomes styled text. It is then copied into a mutable
     * SpannableString so that link spans can be laid over it.
     */
    private fun getRule(): Spanned {
        val s = getString(R.string.login_tip_router)
        val spanned: Spanned = fromHtml(s)
        val sp = SpannableString(spanned)
        setServiceProtocolClickable(sp)
        setPrivacyProtocolClickable(sp)
        return sp
    }

    private fun setServiceProtocolClickable(sp: SpannableString) {
        val target = getString(R.string.login_service_protocol_book)
        // Only the first occurrence is linked, and no link is added if the rule text lacks the
        // phrase. Example: a phrase of length 6 found at index 10 spans 10 to 16, with the end
        // excluded.
        val start = sp.indexOf(target)
        if (start == -1) {
            return
        }
        val end = start + target.length
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onServiceProtocolClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so the default link color and underline are never applied,
                // and the phrase keeps the surrounding text color.
                ds.linkColor = ds.color
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setPrivacyProtocolClickable(sp: SpannableString) {
        val target = getString(R.string.login_privacy_protocol_book)
        // Uses the same first-match and span rules as the service link, but reports to
        // onPrivacyProtocolClick.
        val start = sp.indexOf(target)
        if (start == -1) {
            return
        }
        val end = start + target.length
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onPrivacyProtocolClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.linkColor = ds.color
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    /**
     * The span clicks call the two protocol methods. This class never calls agree or disagree
     * itself, so they can only come through the listener handed to the binding.
     */
    interface OnEventListener {

        fun onServiceProtocolClick()

        fun onPrivacyProtocolClick()

        fun onAgreeClick()

        fun onDisagreeClick()
    }

    companion object {

        fun newInstance() = TipDialogFragment()
    }
}
