/*
 * Builds and shows confirm or cancel dialogs that all reuse one inflated layout holding a title, a
 * message, an accept button, a cancel button and a divider. Each method creates a plain
 * AlertDialog, shows it, then swaps its window content for the inflated binding root and wires the
 * buttons. Every button handler runs the caller's listener, if one is given, and then dismisses
 * the dialog. One variant instead records a key press and hands its key code back.
 */
package com.weldadex.frog.utils

import android.app.AlertDialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.weldadex.frog.R
import com.weldadex.frog.databinding.ShowEmptyGameDialogBinding

import okhttp3.internal.format

/**
 * Stateless singleton: each call inflates its own binding and dialog, so calls share nothing.
 */
object DialogUtil {
    fun showDialog(
        ctx: Context, title: String, content: String, accept: View.OnClickListener?,
        cancel: View.OnClickListener?
    ) {
        val dialog = AlertDialog.Builder(ctx).create()
        // show() comes before setContentView so that the AlertDialog has already installed its own
        // layout; the custom root set afterwards replaces it rather than being overwritten when
        // the dialog is created.
        dialog.show()
        val binding: ShowEmptyGameDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.show_empty_game_dialog, null, false
        )
        // The title view is made visible explicitly here and in the next overload, but not in the
        // title-less overloads further down.
        binding.tvTitle.visibility = View.VISIBLE
        dialog.window!!.setContentView(binding.root)
        binding.tvTitle.text = title
        binding.text.text = content
        binding.accept.setOnClickListener {
            // A null listener is skipped, so the button still closes the dialog.
            accept?.onClick(it)
            dialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            cancel?.onClick(it)
            dialog.dismiss()
        }
    }

    fun showDialog(ctx: Context, title: String, content: String, acceptString: String, cancelString: String, accept: View.OnClickListener?,
        cancel: View.OnClickListener?
    ) {
        val dialog = AlertDialog.Builder(ctx).create()
        dialog.show()
        val binding: ShowEmptyGameDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.show_empty_game_dialog, null, false
        )
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvTitle.text = title
        binding.text.text = content
        // Button captions are set on the binding before it is attached; binding fields point
        // straight at the views, so the order relative to setContentView does not matter here.
        binding.accept.text = acceptString
        binding.cancel.text = cancelString
        dialog.window!!.setContentView(binding.root)
        binding.accept.setOnClickListener {
            accept?.onClick(it)
            dialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            cancel?.onClick(it)
            dialog.dismiss()
        }
    }


    fun showDialog(
        ctx: Context, title: String, accept: View.OnClickListener?,
        cancel: View.OnClickListener?
    ) {
        val dialog = AlertDialog.Builder(ctx).create()
        dialog.show()
        val binding: ShowEmptyGameDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.show_empty_game_dialog, null, false
        )
        dialog.window!!.setContentView(binding.root)
        // The title string goes into the message view, and tvTitle is left untouched.
        binding.text.text = title
        binding.accept.setOnClickListener {
            accept?.onClick(it)
            dialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            cancel?.onClick(it)
            dialog.dismiss()
        }
    }

    fun showDialogOnlyConfirm(ctx: Context, strId: Int, accept: View.OnClickListener?) {
        val dialog = AlertDialog.Builder(ctx).create()
        dialog.show()
        val binding: ShowEmptyGameDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.show_empty_game_dialog, null, false
        )
        dialog.window!!.setContentView(binding.root)
        // These window lookups must stay after setContentView, since before it the dialog's window
        // does not yet hold these views.
        dialog.findViewById<TextView>(R.id.text).setText(strId)
        dialog.findViewById<TextView>(R.id.accept).setOnClickListener {
            accept?.onClick(it)
            dialog.dismiss()
        }
        // Hiding both the cancel button and its divider leaves a single accept button.
        dialog.findViewById<View>(R.id.cancel).visibility = View.GONE
        dialog.findViewById<View>(R.id.divide_line).visibility = View.GONE
    }

    fun showDialogOnlyConfirm(ctx: Context, str: String, accept: View.OnClickListener?) {
        val dialog = AlertDialog.Builder(ctx).create()
        dialog.show()
        val binding: ShowEmptyGameDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.show_empty_game_dialog, null, false
        )
        dialog.window!!.setContentView(binding.root)
        // Same flow as the resource-id overload, but with a ready string instead of a string
        // resource.
        dialog.findViewById<TextView>(R.id.text).text = str
        dialog.findViewById<TextView>(R.id.accept).setOnClickListener {
            accept?.onClick(it)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.cancel).visibility = View.GONE
        dialog.findViewById<View>(R.id.divide_line).visibility = View.GONE
    }


    fun showDialogGetKey(
        ctx: Context,
        title: String,
        key: Int,
        accept: (Int) -> Unit,
        cancel: View.OnClickListener?
    ) {
        // Starts as the passed key, so accepting without pressing anything returns the original
        // code; for example key = 66, the user presses a key with code 23, then taps accept, and
        // accept receives 23.
        var pressCode = key
        val dialog = AlertDialog.Builder(ctx).create()
        dialog.show()
        val binding: ShowEmptyGameDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.show_empty_game_dialog, null, false
        )
        // Remember the last pressed key code and show it; every key event is consumed
        dialog.setOnKeyListener { dialog, keyCode, event ->
            XLog.e("setOnKeyListener =$pressCode")
            // Only ACTION_DOWN updates the code and the message text; the matching ACTION_UP is
            // still consumed but changes nothing.
            if (event.action == KeyEvent.ACTION_DOWN) {
                pressCode = keyCode
                binding.text.text = format(getString(R.string.game_handle_key_code_select_tips), keyCode)
            }
            true
        }
        dialog.window!!.setContentView(binding.root)
        // The message starts as the title and is replaced by the formatted tip after the first
        // key-down.
        binding.text.text = title
        binding.accept.setOnClickListener {
            // The lambda receives the latest code and cannot be null, unlike the View listeners.
            accept(pressCode)
            dialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            cancel?.onClick(it)
            dialog.dismiss()
        }
    }

    /**
     * Unlike the confirm-only dialogs, this one keeps the cancel button visible; with the default
     * null cancel it only dismisses.
     */
    fun showDialogPermission(
        ctx: Context, strId: Int, accept: View.OnClickListener?, cancel: View.OnClickListener? = null
    ) {
        val dialog = AlertDialog.Builder(ctx).create()
        dialog.show()
        val binding: ShowEmptyGameDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.show_empty_game_dialog, null, false
        )
        dialog.window!!.setContentView(binding.root)
        // The message comes from a string resource id, looked up through the window after
        // setContentView.
        dialog.findViewById<TextView>(R.id.text).setText(strId)
        dialog.findViewById<TextView>(R.id.accept).setOnClickListener {
            accept?.onClick(it)
            dialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            cancel?.onClick(it)
            dialog.dismiss()
        }
    }


}
