/*
 * Settings screen for exporting and importing configuration. The back arrow pops the host
 * activity, and the export row opens ExportTipDialog to choose what to share. The import row only
 * shows an informational bottom dialog built from fixed strings.
 */
package com.weldadex.frog.setting.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.ExportFragmentBinding
import com.weldadex.frog.utils.dialog.CommonBottomTipDialog

class ExportFragment : CBaseFragment() {

    /**
     * Inflated on first access and then reused, so onCreateView returns the same root view each
     * time it is called for this instance.
     */
    private val binding: ExportFragmentBinding by lazy {
        ExportFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEvent()
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.llExport.setOnClickListener {
            // 导出弹窗
            ExportTipDialog().show(parentFragmentManager)
        }

        binding.llImport.setOnClickListener {
            // No import happens here; the dialog only shows the import title, an explanatory text
            // and an acknowledge button.
            CommonBottomTipDialog().apply {
                setTitle(this@ExportFragment.getString(R.string.import_setting))
                setContent(this@ExportFragment.getString(R.string.export_detail_desc))
                setConfirm(this@ExportFragment.getString(R.string.common_know))
            }.show(parentFragmentManager)
        }
    }

    companion object {
        fun newInstance() = ExportFragment()
    }
}
