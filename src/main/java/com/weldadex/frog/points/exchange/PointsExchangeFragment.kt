/*
 * Shows a points exchange screen with a redeem-code field and a list of exchangeable items
 * supplied by PointsExchangeVm. The lazily built binding is returned from onCreateView and wired
 * up in onViewCreated, where the view model's list is observed into the adapter before vm.init()
 * runs and click handlers are attached. Tapping an item's exchange control reaches
 * showConfirmDialog through the adapter listener, and confirming there passes the item's id to
 * vm.exchangeProduct.
 */
package com.weldadex.frog.points.exchange

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.PointsExchangeDialogBinding
import com.weldadex.frog.databinding.PointsExchangeFragmentBinding

class PointsExchangeFragment : CBaseFragment() {

    /**
     * Inflated once on first access and then reused, so every onCreateView call on this instance
     * returns the same root.
     */
    private val binding by lazy {
        PointsExchangeFragmentBinding.inflate(layoutInflater)
    }

    private val vm by lazy {
        getViewModel(PointsExchangeVm::class.java)
    }

    private val adapter by lazy {
        PointsExchangeAdapter(object : PointsExchangeAdapter.OnAdapterEventListener {
            override fun onExchangeClick(item: PointsExchangeVhModel) {
                showConfirmDialog(item)
            }
        })
    }

    companion object {
        fun newInstance(): PointsExchangeFragment {
            return PointsExchangeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        binding.vm = vm
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and each
        // list that is emitted replaces the adapter's data.
        vm.pointsExchangeLiveData.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })
        vm.init()
        bindEvent()
    }


    private fun bindEvent() {
        binding.tvExchange.setOnClickListener {
            // An empty field only shows a toast. Any non-empty text, including whitespace, is sent
            // to consumeExchangeCode unchanged.
            if (binding.etRcm.text.isNullOrEmpty()) {
                showToast(R.string.points_recommend_error_gift_empty)
            } else
                vm.consumeExchangeCode(binding.etRcm.text.toString())
        }
        binding.rvGift.adapter = adapter
    }

    fun showConfirmDialog(item: PointsExchangeVhModel){
        val context = requireContext()
        val dialog = AlertDialog.Builder(context).create()
        // The dialog is shown before its content is set, so the later setContentView replaces the
        // layout that AlertDialog installs when it is shown.
        dialog.show()
        val binding = DataBindingUtil.inflate<PointsExchangeDialogBinding>(LayoutInflater.from(context), R.layout.points_exchange_dialog, null, false)
        dialog.window?.let { window ->
            window.setContentView(binding.root)
            binding.tvTitle.text = item.name
            // For example, 500 points is shown as "500" followed by the points name string, with
            // no separator.
            binding.tvPoints.text = "${item.points}${getString(R.string.points_name)}"
            binding.tvCur.text = getString(R.string.points_exchange_cur) + vm.getCurGold()
            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            binding.tvConfirm.setOnClickListener {
                // The dialog closes as soon as the request is made and does not wait for the
                // result.
                vm.exchangeProduct(item.id)
                dialog.dismiss()
            }
        }

    }

}
