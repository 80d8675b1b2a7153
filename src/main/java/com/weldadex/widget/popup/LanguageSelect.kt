/*
 * Builds bottom dialogs for choosing languages. The two-list dialog creates one LanguageAdapter
 * for the source languages and one for the target languages up front, then swaps which one the
 * shared RecyclerView shows when a header tab is tapped. Each adapter's row callback reports
 * through the matching LanguageSelectListener method and refreshes that tab's flag and text. The
 * single-list dialog has one adapter wired to the source callback. Neither dialog closes on a row
 * tap; only the finish view or an outside touch dismisses it.
 */
package com.weldadex.widget.popup

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.R
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.databinding.PopupLanguageSelectBinding
import com.weldadex.frog.databinding.PopupLanguageSingleSelectBinding
import com.weldadex.frog.utils.pt2px

/**
 * 语言选择
 *
 */
object LanguageSelect {

    /**
     * 语言选择回调
     *
     */
    interface LanguageSelectListener{
        /**
         * Called on every source row tap, and by the single-list dialog for its only list; it can
         * fire many times before the dialog closes.
         */
        fun onSrcSelect(languageType: LanguageType)
        /**
         * Called on every target row tap, and only from the two-list dialog.
         */
        fun onDstSelect(languageType: LanguageType)
    }

    /**
     * 显示语言选择
     * context:上下文
     * srcList:源语言列表
     * srcLanguage:当前选中源语言
     * dstList:目标语言列表
     * dstLanguage:当前选中目标语言
     * srcSelect:true：默认显示源语言列表，false：默认显示目标语言列表
     * languageSelectListener:语言选择监听
     */
    fun showLanguageSelect(
        context: Context,
        srcList: List<LanguageType>,
        srcLanguage: LanguageType,
        dstList: List<LanguageType>,
        dstLanguage: LanguageType,
        srcSelect: Boolean,
        languageSelectListener: LanguageSelectListener
    ) {
        val dialog = Dialog(context, R.style.popup_bottom)
        val binding =
            DataBindingUtil.inflate<PopupLanguageSelectBinding>(
                LayoutInflater.from(context),
                R.layout.popup_language_select,
                null,
                false
            )

        val adapter = LanguageAdapter(object : LanguageAdapter.OnAdapterEventListener {
            // Reports the pick first, then shows the picked language's flag and name in the source
            // tab while the dialog stays open.
            override fun onLanguageSelect(item: LanguageVhModel) {
                languageSelectListener.onSrcSelect(item.language)
                binding.ivSrc.setImageDrawable(ContextCompat.getDrawable(context, item.language.nationalRes))
                binding.tvSrc.text = item.language.desc
            }
        })
        val list = mutableListOf<LanguageVhModel>()
        // The source tab starts out showing srcLanguage, and later row taps overwrite it.
        binding.ivSrc.setImageDrawable(ContextCompat.getDrawable(context, srcLanguage.nationalRes))
        binding.tvSrc.text = srcLanguage.desc
        srcList.forEach {
            val model = LanguageVhModel()
            model.language = it
            list.add(model)
        }
        adapter.setData(list)
        // Switching tabs only swaps the adapter and the highlight, while both model lists are
        // kept, so switching back shows the same rows.
        binding.llSrc.setOnClickListener {
            binding.llSrc.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F6F6F6))
            binding.llDst.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
            binding.rv.adapter = adapter
            adapter.notifyDataSetChanged()
        }
        // The target tab starts from dstLanguage, in the same way as the source tab.
        binding.ivDst.setImageDrawable(ContextCompat.getDrawable(context, dstLanguage.nationalRes))
        binding.tvDst.text = dstLanguage.desc
        val adapter1 = LanguageAdapter(object : LanguageAdapter.OnAdapterEventListener {
            // Mirrors the source callback but targets the target tab and onDstSelect.
            override fun onLanguageSelect(item: LanguageVhModel) {
                languageSelectListener.onDstSelect(item.language)
                binding.ivDst.setImageDrawable(ContextCompat.getDrawable(context, item.language.nationalRes))
                binding.tvDst.text = item.language.desc
            }
        })
        val list1 = mutableListOf<LanguageVhModel>()
        dstList.forEach {
            val model = LanguageVhModel()
            model.language = it
            list1.add(model)
        }
        adapter1.setData(list1)

        binding.llDst.setOnClickListener {
            binding.llSrc.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
            binding.llDst.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F6F6F6))
            binding.rv.adapter = adapter1
            adapter1.notifyDataSetChanged()
        }
        // Apart from an outside touch, this is the only way to close the dialog; no callback fires
        // here because each pick was already reported when it was made.
        binding.tvFinish.setOnClickListener {
            dialog.dismiss()
        }
        // Chooses the tab shown first without needing a click; for example, srcSelect false shows
        // the target list with llDst highlighted in color_F6F6F6 and llSrc white.
        if (srcSelect) {
            binding.rv.adapter = adapter
            binding.llSrc.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F6F6F6))
            binding.llDst.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
        } else {
            binding.rv.adapter = adapter1
            binding.llSrc.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
            binding.llDst.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F6F6F6))
        }
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Both language dialogs use the same fixed height, converted by pt2px, and set these
            // attributes before show.
            window.attributes.height = pt2px(500f)
        }
        dialog.show()
    }

    /**
     * 显示单选语言选择对话框
     * context:上下文
     * srcList:语言列表
     * srcLanguage:选中语言
     * languageSelectListener:语言选择监听
     */
    fun showLanguageSingleSelect(
        context: Context,
        srcList: List<LanguageType>,
        srcLanguage: LanguageType,
        languageSelectListener: LanguageSelectListener
    ) {
        val dialog = Dialog(context, R.style.popup_bottom)
        val binding =
            DataBindingUtil.inflate<PopupLanguageSingleSelectBinding>(
                LayoutInflater.from(context),
                R.layout.popup_language_single_select,
                null,
                false
            )

        // The single-list dialog reuses the source-side callback, so onDstSelect is never called
        // from it.
        val adapter = LanguageAdapter(object : LanguageAdapter.OnAdapterEventListener {
            override fun onLanguageSelect(item: LanguageVhModel) {
                languageSelectListener.onSrcSelect(item.language)
                binding.ivSrc.setImageDrawable(ContextCompat.getDrawable(context, item.language.nationalRes))
                binding.tvSrc.text = item.language.desc
            }
        })
        val list = mutableListOf<LanguageVhModel>()
        // The header starts at srcLanguage and then follows each row tap.
        binding.ivSrc.setImageDrawable(ContextCompat.getDrawable(context, srcLanguage.nationalRes))
        binding.tvSrc.text = srcLanguage.desc
        srcList.forEach {
            val model = LanguageVhModel()
            model.language = it
            list.add(model)
        }
        adapter.setData(list)
        // The adapter is attached right away because there is no tab to switch.
        binding.rv.adapter = adapter

        binding.tvFinish.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes.height = pt2px(500f)
        }
        dialog.show()
    }
}
