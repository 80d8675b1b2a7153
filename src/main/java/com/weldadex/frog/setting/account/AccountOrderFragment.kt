/*
 * Lets the user pick one of four account orders and keeps the choice in the settings store. On
 * view creation initSetting reads the saved TRANSLATE_ACCOUNT_ORDER entry on the io scheduler and
 * shows it on the main thread, then bindEvent wires the four rows. Both the load and each tap go
 * through setOrder, which clears all four selections before marking one and writes to
 * SettingDaoHelper only when isSave is true.
 */
package com.weldadex.frog.setting.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.databinding.AccountOrderFragmentBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.safeToInt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountOrderFragment : CBaseFragment() {

    private val binding: AccountOrderFragmentBinding by lazy {
        AccountOrderFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSetting()
        bindEvent()
    }

    private fun initSetting() {
        SettingDaoHelper.getConfigInfo(SettingConfigName.TRANSLATE_ACCOUNT_ORDER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // PAY_FIRST's type is passed to safeToInt as the default, and the resulting int is
                // mapped back to an enum by getOrderType.
                val config = it.config.safeToInt(AccountOrderType.PAY_FIRST.type)
                // false keeps the loaded value from being written straight back to the store.
                setOrder(AccountOrderType.getOrderType(config), false)
            }, {
                // Any error from the read shows PAY_FIRST without saving it.
                setOrder(AccountOrderType.PAY_FIRST, false)
            })
    }

    private fun setOrder(orderType: AccountOrderType, isSave: Boolean) {
        binding.apply {
            // All four are cleared first so at most one row is selected after any call; none is
            // selected if orderType falls to the else branch.
            scOnlyPay.isSelected = false
            scOnlyThird.isSelected = false
            scPayFirst.isSelected = false
            scThirdFirst.isSelected = false
            when (orderType) {
                AccountOrderType.PAY_FIRST -> {
                    scPayFirst.isSelected = true
                }
                AccountOrderType.THIRD_FIRST -> {
                    scThirdFirst.isSelected = true
                }
                AccountOrderType.ONLY_PAY_ACCOUNT -> {
                    scOnlyPay.isSelected = true
                }
                AccountOrderType.ONLY_THIRD_ACCOUNT -> {
                    scOnlyThird.isSelected = true
                }
                else -> {}
            }
            // Stored as the enum's type converted to text, the same form initSetting parses back
            // with safeToInt.
            if (isSave) {
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.TRANSLATE_ACCOUNT_ORDER,
                        orderType.type.toString()
                    )
                )
            }
        }
    }

    /**
     * Each row saves on tap, even when it is already the selected one.
     */
    private fun bindEvent() {
        binding.apply {
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
            scOnlyThird.setOnClickListener {
                setOrder(AccountOrderType.ONLY_THIRD_ACCOUNT, true)
            }
            scOnlyPay.setOnClickListener {
                setOrder(AccountOrderType.ONLY_PAY_ACCOUNT, true)
            }
            scThirdFirst.setOnClickListener {
                setOrder(AccountOrderType.THIRD_FIRST, true)
            }
            scPayFirst.setOnClickListener {
                setOrder(AccountOrderType.PAY_FIRST, true)
            }
        }
    }

    companion object {
        fun newInstance() = AccountOrderFragment()
    }
}
