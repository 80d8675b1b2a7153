/*
 * Shows the payment screen as a RecyclerView whose rows come from PayVm's uiState list, with row
 * clicks sent either to the view model or to RouterManager navigation. onViewCreated sets up the
 * binding, the adapter and listeners, then starts observing, in that order. onResume asks the view
 * model for payment info again each time the screen returns. The pay button checks login first.
 * The scroll listener fades in a top bar over the first 60pt of list scroll.
 */
package com.weldadex.frog.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.FragmentPay2Binding
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.pay.model.PayMemberTypeVhModel
import com.weldadex.frog.pay.model.PayNormalBenefitsVhModel
import com.weldadex.frog.pay.model.PayNormalHeadVhModel
import com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel
import com.weldadex.frog.pay.model.PayNormalPayInfoVhModel
import com.weldadex.frog.pay.model.PayNormalPayTypeVhModel
import com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel
import com.weldadex.frog.utils.dialog.CommonBottomTipDialog
import com.weldadex.frog.utils.pt2px

class PayFragment : CBaseFragment() {

    /**
     * Lazy, so every onCreateView call on this fragment instance returns the same inflated
     * binding.
     */
    private val binding by lazy {
        FragmentPay2Binding.inflate(layoutInflater)
    }

    private val vm:PayVm by lazy {
        getViewModel(PayVm::class.java)
    }

    /**
     * The lazy lambda reads adapterListener only on first access in setupView, so the listener
     * declared below is already set by then.
     */
    private val adapter:PayAdapter by lazy {
        PayAdapter(adapterListener)
    }
    private val adapterListener = object : PayAdapter.OnAdapterEventListener {
        override fun onPayTypeSelect(item: PayMemberTypeVhModel) {
            vm.selectPayGoods(item)
        }

        // All three header row types send the user to member settings.
        override fun onPlatformSelect(item: PayNormalHeadVhModel) {
            RouterManager.goMemberSetting(requireContext())
        }

        override fun onPlatformSelect(item: PaySuperMemberHeadVhModel) {
            RouterManager.goMemberSetting(requireContext())
        }

        override fun onPlatformSelect(item: PayNormalMemberHeadVhModel) {
            RouterManager.goMemberSetting(requireContext())
        }

        // The item is ignored; the view model tracks the monthly or gas choice itself.
        override fun onMonthlySelect(item: PayNormalPayInfoVhModel) {
            vm.monthlySelect()
        }

        override fun onGasSelect(item: PayNormalPayInfoVhModel) {
            vm.gasSelect()
        }

        override fun onWxPaySelect(item: PayNormalPayTypeVhModel) {
            vm.wxPaySelect()
        }

        override fun onAliPaySelect(item: PayNormalPayTypeVhModel) {
            vm.aliPaySelect()
        }

        // Clicks on benefit rows do nothing.
        override fun onPlatformSelect(item: PayNormalBenefitsVhModel) {
        }
    }

    /**
     * Running sum of every dy the list reports, starting at 0, used as the list's scroll offset.
     */
    private var rvScrollY = 0

    /**
     * Kept so that a later initScrollListener call can remove the listener it replaces.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm
        setupView()
        bindEvent()
        observe()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so prices and state reload after coming back from login, settings
        // or a payment page.
        vm.paymentInfo()
    }

    private fun setupView() {
        binding.rv.adapter = adapter
        initScrollListener()
    }

    private fun bindEvent() {
        // A user who is not logged in goes to login instead of starting a payment.
        binding.llPay.setOnClickListener {
            if (AppUserInfoManager.isLogin()) {
                vm.pay(requireActivity())
            } else {
                RouterManager.goLogin(requireActivity())
            }
        }

        binding.llSsRule.setOnClickListener {
            val dialog = CommonBottomTipDialog()
            dialog.setTitle(getString(R.string.pay_subscribe_rule_title))
            dialog.setContent(getString(R.string.pay_subscribe_rule_desc))
            dialog.setConfirm(getString(R.string.common_know))
            dialog.show(parentFragmentManager)
        }

        binding.llSsRulePay.setOnClickListener {
            RouterManager.goWebWew(
                requireContext(),
                "https://pay.example/subscribe-agreement.html"
            )
        }

        binding.llProtocol.setOnClickListener {
            vm.toggleChecked()
        }
    }
    private fun observe() {
        vm.uiState.observe(viewLifecycleOwner) { state ->
            adapter.setData(state.dataList)
        }

        AppUserInfoManager.appUserInfoLiveData.observe(viewLifecycleOwner) { userInfo ->
            if (!userInfo.isGuest) {
                vm.setUserInfo(userInfo)
            }
        }
    }

    private fun initScrollListener() {
        // Turns off item animations for this list, so each setData redraws rows without animating
        // them.
        binding.rv.setItemAnimator(null)
        val marginTop = 60f.pt2px()
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down 40 and then up 40 brings the sum back to 0 and hides the bar
                // again.
                rvScrollY += dy
                when {
                    rvScrollY == 0 -> {
                        binding.llTop.visibility = View.GONE
                        binding.llTop.alpha = 0f
                    }

                    // If 60pt comes to 180 px, then an offset of 90 gives an alpha of 0.5, and 180
                    // or more gives full opacity.
                    rvScrollY >= marginTop -> {
                        binding.llTop.visibility = View.VISIBLE
                        binding.llTop.alpha = 1f
                    }

                    else -> {
                        binding.llTop.visibility = View.VISIBLE
                        binding.llTop.alpha = rvScrollY.toFloat() / marginTop
                    }
                }
            }
        }
        // Removes the old listener first so that two listeners never both add to rvScrollY.
        scrollListener?.let { binding.rv.removeOnScrollListener(it) }
        scrollListener = listener
        binding.rv.addOnScrollListener(listener)
    }
}
