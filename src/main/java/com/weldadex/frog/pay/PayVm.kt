/*
 * Drives a purchase screen. paymentInfo loads the product catalogue, turns it into selectable
 * monthly and gas-pack rows, merges in the user's current entitlements and posts an ordered row
 * list plus price texts through LiveData. All screen state lives in one PayAssemble, whose
 * view-model objects are changed in place by selectPayGoods, monthlySelect, gasSelect,
 * aliPaySelect, wxPaySelect and setUserInfo. Each of these ends in postData, which copies that
 * state into a new PayUIState. pay reads the selected product and pay channel from the same
 * PayAssemble, asks the repository for an order and hands it to Alipay or WeChat.
 */
package com.weldadex.frog.pay

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.login.AppUserInfo
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.pay.api.PayApi
import com.weldadex.frog.pay.api.PayRepository
import com.weldadex.frog.pay.api.PaymentBean
import com.weldadex.frog.pay.model.IPayVhModelType
import com.weldadex.frog.pay.model.PayGoodsType
import com.weldadex.frog.pay.model.PayMemberTypeVhModel
import com.weldadex.frog.pay.model.PayNormalAdBenefitsVhModel
import com.weldadex.frog.pay.model.PayNormalBenefitsVhModel
import com.weldadex.frog.pay.model.PayNormalHeadVhModel
import com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel
import com.weldadex.frog.pay.model.PayNormalPayInfoVhModel
import com.weldadex.frog.pay.model.PayNormalPayTypeVhModel
import com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.formatPrice
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.toJson
import com.weldadex.frog.utils.wx.WxHelper
import com.weldadex.frog.utils.wx.bean.WechatPayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Holds a single PayAssemble for its whole lifetime, so every selection method edits the same row
 * objects that later snapshots are built from.
 */
class PayVm(application: Application) : CBaseViewModel(application) {

    /**
     * Immutable snapshot that observers of uiState receive. dataList is the ordered row list, and
     * version increases on each postData. A null purchaseSuccessState means no success dialog is
     * pending; dismissPurchaseSuccessDialog sets it back to null.
     */
    data class PayUIState(
        val dataList: List<IPayVhModelType> = listOf(),
        val version: Int = 0,
        val purchaseSuccessState: PurchaseSuccessState? = null
    )

    data class PurchaseSuccessState(
        val expire: String = "",
        val productType: ProductType = ProductType.MONTHLY,
        val count: Int = 0
    )

    /**
     * Starts as a non-null default state, so the copy in postData and dismissPurchaseSuccessDialog
     * always has a value to work from.
     */
    internal val _uiState = MutableLiveData(PayUIState())
    val uiState: LiveData<PayUIState> = _uiState

    /**
     * Text of the selected item's price, replaced from PayAssemble.currentSelectPrice on every
     * postData.
     */
    val payPrice = MutableLiveData("0")
    val payPriceDesc = MutableLiveData("购买")
    /**
     * True while the gas-pack tab is active. postData, monthlySelect and gasSelect keep it in step
     * with the tab.
     */
    val showRefuelingExpirePromotion = MutableLiveData(false)
    val refuelingPromotionDesc = MutableLiveData("加油包有效期")

    /**
     * True only when the selected monthly item is a subscription type. pay then requires
     * protocolAgreedLiveData before it continues.
     */
    val showSubscribe = MutableLiveData(true)
    val protocolAgreedLiveData = MutableLiveData(false)

    private val payAssemble = PayAssemble()

    /**
     * Every network call in this class goes through this repository: paymentInfo, queryTimesS and
     * payProductS.
     */
    internal val repository = PayRepository(Retrofit2Helper.createService(PayApi::class.java))

    /**
     * The package lookup runs only after the stored privacy agreement is true and while
     * installAipay is still false. installAipay must be set before the coroutine starts, because
     * convertMonthlyData and convertGasData read it to decide whether the subscription lists are
     * included.
     */
    fun paymentInfo() {
        if (PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false) && !installAipay) {
            val packageManager = getApplication<Application>().packageManager
            try {
                packageManager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES)
                // After the lookup, installAipay is true, so later calls skip this block.
                installAipay = true
            } catch (e: PackageManager.NameNotFoundException) {
                XLog.e("alipay NameNotFoundException")
                installAipay = true
            }
        }

        // The order inside the coroutine matters. Both lists are cleared before they are rebuilt,
        // so a repeated call does not append duplicates. The monthly tab is selected before
        // queryPayInfo, which may hide it or change the pay mode. postData runs last so the posted
        // snapshot holds the final state. A failure anywhere is only logged, and nothing is
        // posted.
        viewModelScope.launch {
            try {
                val paymentBean = repository.paymentInfo()
                payAssemble.payInfoVhModel.monthlyDataList.clear()
                convertMonthlyData(paymentBean)
                payAssemble.payInfoVhModel.gasDataList.clear()
                convertGasData(paymentBean)
                payAssemble.payInfoVhModel.setMonthlySelect()
                queryPayInfo()
                postData()
            } catch (e: Exception) {
                XLog.e(e, "PayVm2.paymentInfo")
            }

        }
    }

    /**
     * Snapshots the current PayAssemble into uiState and the price LiveData. It uses postValue
     * only, so it can run on the coroutine thread of paymentInfo as well as on the main thread.
     */
    private fun postData() {
        // Starts as false and is posted as true below only if the selected monthly item is a
        // subscription. Because a later postValue replaces an earlier one, the last value posted
        // is the one observers see.
        showSubscribe.postValue(false)
        if (payAssemble.isGasSelect) {
            showRefuelingExpirePromotion.postValue(true)
            // If several gas items were selected, the last one decides the expiry text and
            // payDesc.
            payAssemble.payInfoVhModel.gasDataList.forEach {
                if (it.select) {
                    refuelingPromotionDesc.postValue(formatResString(R.string.member_gas_expire, it.expireDay))
                    payAssemble.payInfoVhModel.payDesc = it.payDesc
                }
            }
        } else {
            showRefuelingExpirePromotion.postValue(false)
            payAssemble.payInfoVhModel.monthlyDataList.forEach {
                if (it.select) {
                    payAssemble.payInfoVhModel.payDesc = it.payDesc
                    if (it.payGoodsType == PayGoodsType.MONTHLY_SUBSCRIPTION_FIRST || it.payGoodsType == PayGoodsType.MONTHLY_SUBSCRIPTION_SECOND) {
                        showSubscribe.postValue(true)
                    }
                }
            }

        }
        // The pay-type and pay-info rows are rebuilt as new objects, so the posted list does not
        // hold the same instances that the select methods keep changing. Their item lists still
        // hold the same PayMemberTypeVhModel objects, and every other row is passed through
        // unchanged.
        val dataList = payAssemble.toUnMemberList()
            .map { data ->
                when (data) {
                    is PayNormalPayTypeVhModel -> {
                        return@map PayNormalPayTypeVhModel().also {
                            it.showWxPay = data.showWxPay
                            it.showAliPay = data.showAliPay
                            it.wxSelect = data.wxSelect
                            it.aliSelect = data.aliSelect
                        }
                    }

                    is PayNormalPayInfoVhModel -> {
                        val monthlySelect = data.monthlySelect
                        return@map PayNormalPayInfoVhModel().also {
                            if (monthlySelect) {
                                it.setMonthlySelect()
                            } else {
                                it.setGasSelect()
                            }
                            if (!data.showMonthPay) {
                                it.hideMonthly()
                            }

                            it.monthlyDataList.addAll(data.monthlyDataList)
                            it.gasDataList.addAll(data.gasDataList)
                            it.payDesc = data.payDesc
                        }
                    }
                    else -> data
                }
            }
        // version is one more than the current one, for example 3 becomes 4. Two snapshots with
        // equal row lists are therefore still unequal, and any pending purchaseSuccessState is
        // kept.
        _uiState.postValue(_uiState.value?.let { state ->
            state.copy(dataList = dataList, version = (_uiState.value?.version ?: 0) + 1, purchaseSuccessState = state.purchaseSuccessState)
        })
        payPrice.postValue(payAssemble.currentSelectPrice)
        payPriceDesc.postValue(payAssemble.currentSelectPriceDesc)
    }

    /**
     * Rebuilds membership state from scratch. It resets to non-member with monthly pay and a
     * visible monthly tab, and if the user is not logged in it stops there. Each product type
     * found in queryTimesS then changes that state in turn, so a later match overrides an earlier
     * one. For example, with both MONTHLY and YEARLY present the user ends up a super member with
     * the yearly description.
     */
    private suspend fun queryPayInfo() {
        payAssemble.setUnMember()
        payAssemble.setMonthPay()
        payAssemble.payInfoVhModel.showMonthly()
        if (!AppUserInfoManager.isLogin()) return

        val dataS = repository.queryTimesS()
        XLog.e("queryPayInfo data start" + dataS);
        val monthly = dataS?.find { it.productPayType == ProductType.MONTHLY.type }
        if (monthly != null) {
            payAssemble.setNormalMember()
            payAssemble.normalMemberHeadVhModel.expiredTime = formatResString(R.string.pay_member_expire_desc, monthly.expireTime ?: "")
        }

        // All super-member branches switch PayAssemble to gas pay. This clears monthlyPay and
        // adPay, so toUnMemberList then omits both benefit rows.
        val superMember = dataS?.find { it.productPayType == ProductType.CT_SUPER.type }
        if (superMember != null) {
            payAssemble.setSuperMember()
            payAssemble.superMemberHeadVhModel.expiredTime = formatResString(R.string.pay_member_expire_desc, superMember.expireTime ?: "")
            payAssemble.payTypeVhModel.showWxPay = true
            payAssemble.setGasPay()
        }

        val superMember2 = dataS?.find { it.productPayType == ProductType.SUPER.type }
        if (superMember2 != null) {
            payAssemble.setSuperMember()
            payAssemble.payTypeVhModel.showWxPay = true
            payAssemble.superMemberHeadVhModel.expiredTime = formatResString(R.string.pay_member_expire_desc, superMember2.expireTime ?: "")

            payAssemble.setGasPay()
        }

        val superMember3 = dataS?.find { it.productPayType == ProductType.YEARLY.type }
        if (superMember3 != null) {
            payAssemble.setSuperMember()
            payAssemble.payTypeVhModel.showWxPay = true
            payAssemble.superMemberHeadVhModel.expiredTime = formatResString(R.string.pay_member_expire_desc, superMember3.expireTime ?: "")

            payAssemble.setGasPay()
            payAssemble.setSuperMemberDesc(getString(R.string.super_yearly_member))
        }

        // FOREVER also hides the monthly tab and shows a fixed expiry text instead of a date.
        val superMember4 = dataS?.find { it.productPayType == ProductType.FOREVER.type }
        if (superMember4 != null) {
            payAssemble.setSuperMember()
            payAssemble.payInfoVhModel.hideMonthly()
            payAssemble.payTypeVhModel.showWxPay = true
            payAssemble.superMemberHeadVhModel.expiredTime = getString(R.string.pay_member_expire_forever)

            payAssemble.setGasPay()
            payAssemble.setSuperMemberDesc(getString(R.string.super_forever_member))
        }

        // If CT_SUPER_GAS is present, every GAS_PRICE_MONTHLY pack is removed and the first
        // remaining pack is marked selected. Other packs keep whatever select flag they already
        // had, and nothing is selected when the list is left empty.
        val gas8 = dataS?.find { it.productPayType == ProductType.CT_SUPER_GAS.type }
        if (gas8 != null) {

            val i = payAssemble.payInfoVhModel.gasDataList.iterator()
            while (i.hasNext()) {
                val data = i.next()
                if (data.payGoodsType == PayGoodsType.GAS_PRICE_MONTHLY) {
                    i.remove()
                }
            }
            payAssemble.payInfoVhModel.gasDataList.firstOrNull()?.select = true
        }

        // The stored remaining counts are replaced only when the query returned a list. A null
        // result leaves them as they were.
        dataS?.let {
            XLog.e("queryPayInfo data save" + it.toJson());
            AppUserInfoManager.saveRemainCountList(it)
        }
        // total remaining gas-pack times
        val gas = dataS?.filter {
            // Sums times over the five gas-like product types. For example, GAS with 10 and GIFT
            // with 5 gives 15, and a null result gives 0. All three header rows show the same
            // total.
            it.productPayType == ProductType.GAS.type ||
                    it.productPayType == ProductType.FIRST_PURCHASE.type ||
                    it.productPayType == ProductType.CT_SUPER_GAS.type ||
                    it.productPayType == ProductType.GIFT.type ||
                    it.productPayType == ProductType.REWARD.type
        }?.sumOf { it.times } ?: 0
        payAssemble.headVhModel.timeDesc = formatResString(R.string.pay_gas_left, gas)
        payAssemble.superMemberHeadVhModel.gasLeft = formatResString(R.string.pay_gas_left, gas)
        payAssemble.normalMemberHeadVhModel.gasLeft = formatResString(R.string.pay_gas_left, gas)
    }

    /**
     * Set by paymentInfo. It gates the ctMonth and ctMonthGas products in the two convert methods.
     */
    var installAipay: Boolean = false

    /**
     * Appends at most one item per catalogue list, taking the first entry of each, in this order:
     * superMonth, ctMonth (only when installAipay is true), superYear, forever, adMonth, month.
     * Only the superMonth item starts selected. If superMonth is null or empty, no monthly item is
     * preselected and the pay-type defaults below are not applied.
     */
    private fun convertMonthlyData(data: PaymentBean) {
        data.superMonth?.firstOrNull()?.let {
            payAssemble.payInfoVhModel.monthlyDataList.add(PayMemberTypeVhModel().also { vhModel ->
                vhModel.productId = it.productId
                vhModel.payGoodsType = PayGoodsType.MONTHLY_SINGLE
                vhModel.title = getString(R.string.pay_super_member_title)
                vhModel.benefitsHead = getString(R.string.pay_super_benefits_times)
                vhModel.benefitsTail = getString(R.string.pay_super_benefits_times_desc)
                vhModel.payDesc = getString(R.string.member_benefit_sp_month)
                vhModel.price = it.price.formatPrice()
                vhModel.select = true
            })
            // Making WeChat the default channel is tied to the preselected superMonth item.
            payAssemble.payTypeVhModel.showWxPay = true
            payAssemble.payTypeVhModel.wxSelect = true
            payAssemble.payTypeVhModel.aliSelect = false
        }

        if (installAipay) {
            data.ctMonth?.firstOrNull()?.let {
                payAssemble.payInfoVhModel.monthlyDataList.add(PayMemberTypeVhModel().also { vhModel ->
                    vhModel.productId = it.productId
                    vhModel.select = false
                    vhModel.title = getString(R.string.pay_super_member_ct_title)
                    vhModel.benefitsHead = getString(R.string.pay_super_benefits_times)
                    vhModel.benefitsTail = getString(R.string.pay_super_benefits_times_desc)
                    vhModel.price = it.price.formatPrice()
                    // There are three cases. If price differs from originPrice (for example 9.9
                    // against 19.9), it is a first-period subscription with the original price
                    // struck beside it. Otherwise, if repeatPrice differs from price, it is a
                    // follow-up subscription displayed at repeatPrice. Otherwise it is a follow-up
                    // subscription at price. Each case also writes the shared payDesc, which
                    // postData later replaces with the selected item's text.
                    if (it.price != it.originPrice) {
                        vhModel.showSpecial = true
                        vhModel.specialDesc = getString(R.string.pay_super_ct_benefits_desc)
                        vhModel.payGoodsType = PayGoodsType.MONTHLY_SUBSCRIPTION_FIRST
                        vhModel.showOriginal = true
                        vhModel.originalDesc = getString(R.string.pay_money_symbol) + it.originPrice.formatPrice()

                        vhModel.payDesc = formatResString(R.string.member_benefit_ct_month_first, it.price.formatPrice(), it.originPrice.formatPrice())
                        payAssemble.payInfoVhModel.payDesc = formatResString(R.string.member_benefit_ct_month_first, it.price.formatPrice(), it.originPrice.formatPrice())
                    } else if (it.repeatPrice != it.price) {
                        vhModel.price = it.repeatPrice.formatPrice()
                        vhModel.payGoodsType = PayGoodsType.MONTHLY_SUBSCRIPTION_SECOND
                        vhModel.payDesc = formatResString(R.string.member_benefit_ct_month, it.originPrice.formatPrice())
                        payAssemble.payInfoVhModel.payDesc = formatResString(R.string.member_benefit_ct_month, it.originPrice.formatPrice())

                    } else {
                        vhModel.payGoodsType = PayGoodsType.MONTHLY_SUBSCRIPTION_SECOND
                        vhModel.payDesc = formatResString(R.string.member_benefit_ct_month, it.price.formatPrice())
                        payAssemble.payInfoVhModel.payDesc = formatResString(R.string.member_benefit_ct_month, it.price.formatPrice())
                    }
                })
            }
        }
        data.superYear?.firstOrNull()?.let {
            payAssemble.payInfoVhModel.monthlyDataList.add(PayMemberTypeVhModel().also { vhModel ->
                vhModel.productId = it.productId
                vhModel.payGoodsType = PayGoodsType.MONTHLY_YEAR
                vhModel.title = getString(R.string.pay_sale_year)
                vhModel.payDesc = getString(R.string.pay_super_year_benefits_times) + getString(R.string.pay_super_benefits_times_desc)

                vhModel.benefitsHead = getString(R.string.pay_super_year_benefits_times)
                vhModel.benefitsTail = getString(R.string.pay_super_benefits_times_desc)
                vhModel.price = it.price.formatPrice()
                // The discount badge appears only when the yearly price differs from its original
                // price. The forever item below always shows it.
                if (it.price != it.originPrice) {
                    vhModel.showSpecial = true
                    vhModel.specialDesc = getString(R.string.pay_discount)
                }
            })
        }

        data.forever?.firstOrNull()?.let {
            payAssemble.payInfoVhModel.monthlyDataList.add(PayMemberTypeVhModel().also { vhModel ->
                vhModel.productId = it.productId
                vhModel.payGoodsType = PayGoodsType.FOREVER
                vhModel.title = getString(R.string.pay_sale_forever)
                vhModel.payDesc = getString(R.string.pay_super_forever_benefits_times) + getString(R.string.pay_super_benefits_times_desc)
                vhModel.benefitsHead = getString(R.string.pay_super_forever_benefits_times)
                vhModel.benefitsTail = getString(R.string.pay_super_benefits_times_desc)
                vhModel.price = it.price.formatPrice()

                vhModel.showSpecial = true
                vhModel.specialDesc = getString(R.string.pay_discount)
            })
        }

        data.adMonth?.firstOrNull()?.let {
            payAssemble.payInfoVhModel.monthlyDataList.add(PayMemberTypeVhModel().also { vhModel ->
                vhModel.productId = it.productId
                vhModel.payGoodsType = PayGoodsType.MONTHLY_AD_FOREVER
                vhModel.title = getString(R.string.pay_ad_member_title)
                vhModel.payDesc = getString(R.string.pay_ad_member_benefits_ad) + getString(R.string.pay_ad_member_benefits_ad_desc)

                vhModel.benefitsHead = getString(R.string.pay_ad_member_benefits_ad)
                vhModel.benefitsTail = getString(R.string.pay_ad_member_benefits_ad_desc)
                vhModel.price = it.price.formatPrice()
            })
        }

        data.month?.firstOrNull()?.let {
            payAssemble.payInfoVhModel.monthlyDataList.add(PayMemberTypeVhModel().also { vhModel ->
                vhModel.productId = it.productId
                vhModel.payGoodsType = PayGoodsType.MONTHLY_SIMPLE
                vhModel.title = getString(R.string.pay_member_normal_title)
                vhModel.benefitsHead = formatResString(R.string.pay_benefits_count, 666)
                vhModel.benefitsTail = getString(R.string.pay_benefits_count_desc)
                vhModel.payDesc = getString(R.string.member_benefit_month)
                vhModel.times = it.times
                vhModel.price = it.price.formatPrice()
            })
        }

    }

    /**
     * Builds gas-pack items from three sources, in order: every ctMonthGas entry when installAipay
     * is true, only the first fbs entry, and every gas entry. isFirstGas is shared across all
     * three loops, so exactly the first item added, whatever its source, starts selected. If all
     * sources are empty, no pack is selected.
     */
    private fun convertGasData(data: PaymentBean) {
        var isFirstGas = true
        val ctGasLs = if (installAipay) {
            data.ctMonthGas
        } else {
            null
        }
        ctGasLs?.forEach {
            payAssemble.payInfoVhModel.gasDataList.add(PayMemberTypeVhModel().also { vhModel ->
                if (isFirstGas) {
                    vhModel.select = true
                    refuelingPromotionDesc.value = formatResString(R.string.member_gas_expire, vhModel.expireDay)
                    isFirstGas = false
                }
                vhModel.productId = it.productId
                vhModel.title = getString(R.string.pay_sale_normal_ct)
                vhModel.benefitsHead = formatResString(R.string.pay_benefits_count, it.times)
                vhModel.benefitsTail = getString(R.string.pay_benefits_count_desc)
                vhModel.price = it.price.formatPrice()
                vhModel.showOriginal = false
                vhModel.originalDesc = getString(R.string.pay_money_symbol) + it.originPrice.formatPrice()
                vhModel.times = it.times
                vhModel.expireDay = it.expireDay
                vhModel.payDesc = vhModel.benefitsHead + vhModel.benefitsTail + getString(R.string.pay_gas_support_story_all)
                vhModel.payGoodsType = PayGoodsType.GAS_PRICE_MONTHLY

                vhModel.payDesc = formatResString(R.string.member_benefit_ct_month, it.price.formatPrice())
                payAssemble.payInfoVhModel.payDesc = formatResString(R.string.member_benefit_ct_month, it.price.formatPrice())
            })
        }

        data.fbs?.firstOrNull()?.let {
            payAssemble.payInfoVhModel.gasDataList.add(PayMemberTypeVhModel().also { vhModel ->
                vhModel.productId = it.productId
                if (isFirstGas) {
                    vhModel.select = true
                    refuelingPromotionDesc.value = formatResString(R.string.member_gas_expire, vhModel.expireDay)
                    isFirstGas = false
                }
                vhModel.title = getString(R.string.pay_sale_normal)
                vhModel.benefitsHead = formatResString(R.string.pay_benefits_count, it.times)
                vhModel.benefitsTail = getString(R.string.pay_benefits_count_desc)
                vhModel.price = it.price.formatPrice()
                vhModel.showSpecial = true
                vhModel.specialDesc = getString(R.string.first_purchase_offer)
                vhModel.times = it.times
                vhModel.expireDay = it.expireDay
                vhModel.payDesc = vhModel.benefitsHead + vhModel.benefitsTail + getString(R.string.pay_gas_support_story)

                vhModel.showOriginal = true
                vhModel.originalDesc = getString(R.string.pay_money_symbol) + it.originPrice.formatPrice()
                refuelingPromotionDesc.value = formatResString(R.string.member_gas_expire, vhModel.expireDay)
            })
        }

        data.gas?.forEach {
            payAssemble.payInfoVhModel.gasDataList.add(PayMemberTypeVhModel().also { vhModel ->
                if (isFirstGas) {
                    vhModel.select = true
                    refuelingPromotionDesc.value = formatResString(R.string.member_gas_expire, vhModel.expireDay)
                    isFirstGas = false
                }
                vhModel.productId = it.productId
                vhModel.title = getString(R.string.pay_sale_normal)
                vhModel.benefitsHead = formatResString(R.string.pay_benefits_count, it.times)
                vhModel.benefitsTail = getString(R.string.pay_benefits_count_desc)
                vhModel.price = it.price.formatPrice()
                vhModel.showOriginal = true
                vhModel.originalDesc = getString(R.string.pay_money_symbol) + it.originPrice.formatPrice()
                vhModel.times = it.times
                vhModel.expireDay = it.expireDay
                vhModel.payDesc = vhModel.benefitsHead + vhModel.benefitsTail + getString(R.string.pay_gas_support_story)
            })
        }

    }

    /**
     * Marks as selected only the items in the list of the chosen item's tab whose productId equals
     * the chosen one, so two items with the same productId are both selected. The branch then sets
     * the pay mode for toUnMemberList. Subscription and GAS_PRICE_MONTHLY items force Alipay and
     * hide WeChat. The other branches keep the current wx and ali choice but show WeChat, because
     * of the line below.
     */
    fun selectPayGoods(item: PayMemberTypeVhModel) {
        payAssemble.payInfoVhModel.payDesc = item.payDesc
        payAssemble.payTypeVhModel.showWxPay = true

        when (item.payGoodsType) {
            PayGoodsType.MONTHLY_SINGLE -> {
                payAssemble.benefitsVhModel.times = getString(R.string.pay_super_benefits_times)
                payAssemble.payInfoVhModel.monthlyDataList.forEach {
                    it.select = it.productId == item.productId
                }

                payAssemble.setMonthPay()
            }

            PayGoodsType.MONTHLY_SUBSCRIPTION_FIRST, PayGoodsType.MONTHLY_SUBSCRIPTION_SECOND -> {
                payAssemble.benefitsVhModel.times = getString(R.string.pay_super_benefits_times)
                payAssemble.payInfoVhModel.monthlyDataList.forEach {
                    it.select = it.productId == item.productId
                }
                payAssemble.payTypeVhModel.showWxPay = false
                payAssemble.payTypeVhModel.wxSelect = false
                payAssemble.payTypeVhModel.aliSelect = true
                payAssemble.setMonthPay()
            }

            PayGoodsType.FOREVER -> {
                payAssemble.benefitsVhModel.times = getString(R.string.pay_super_benefits_times)
                payAssemble.payInfoVhModel.monthlyDataList.forEach {
                    it.select = it.productId == item.productId
                }
                payAssemble.setMonthPay()
            }

            PayGoodsType.MONTHLY_YEAR -> {
                payAssemble.benefitsVhModel.times = getString(R.string.pay_super_benefits_times)
                payAssemble.payInfoVhModel.monthlyDataList.forEach {
                    it.select = it.productId == item.productId
                }
                payAssemble.setMonthPay()
            }

            // The ad product switches to the ad benefits row and does not change the benefits
            // times text.
            PayGoodsType.MONTHLY_AD_FOREVER -> {
                payAssemble.payInfoVhModel.monthlyDataList.forEach {
                    it.select = it.productId == item.productId
                }
                payAssemble.setAdPay()
            }

            PayGoodsType.MONTHLY_SIMPLE -> {
                payAssemble.benefitsVhModel.times = formatResString(R.string.pay_benefits_count, item.times)
                payAssemble.setMonthPay()
                payAssemble.payInfoVhModel.monthlyDataList.forEach {
                    it.select = it.productId == item.productId
                }
            }

            // Gas branches also update the expiry promotion text from the chosen item's expireDay.
            PayGoodsType.GAS_PRICE -> {
                payAssemble.payInfoVhModel.gasDataList.forEach {
                    it.select = it.productId == item.productId
                }
                refuelingPromotionDesc.value = formatResString(R.string.member_gas_expire, item.expireDay)
                payAssemble.setGasPay()
            }

            PayGoodsType.GAS_PRICE_MONTHLY -> {
                payAssemble.payInfoVhModel.gasDataList.forEach {
                    it.select = it.productId == item.productId
                }
                refuelingPromotionDesc.value = formatResString(R.string.member_gas_expire, item.expireDay)

                payAssemble.payTypeVhModel.showWxPay = false
                payAssemble.payTypeVhModel.wxSelect = false
                payAssemble.payTypeVhModel.aliSelect = true
                payAssemble.setGasPay()
            }

            PayGoodsType.GAS_FIRST -> {
                payAssemble.payInfoVhModel.gasDataList.forEach {
                    it.select = it.productId == item.productId
                }
                refuelingPromotionDesc.value = formatResString(R.string.member_gas_expire, item.expireDay)

                payAssemble.setGasPay()
            }
        }
        postData()
    }

    /**
     * Copies avatar and name into the header rows. The name goes only into the non-member head,
     * and the posted snapshot reflects the change at once.
     */
    fun setUserInfo(info: AppUserInfo) {
        payAssemble.headVhModel.icon = info.iconUrl
        payAssemble.headVhModel.name = info.name

        payAssemble.normalMemberHeadVhModel.icon = info.iconUrl
        payAssemble.superMemberHeadVhModel.icon = info.iconUrl
        postData()
    }


    /**
     * Blocks subscription purchases until the auto-renew terms are agreed. It then takes the
     * productId of the last selected item in the active tab. The value -1 means nothing is
     * selected, so a toast is shown and no order is requested. The channel is chosen by aliSelect
     * first, then wxSelect. If neither is set, the coroutine ends without doing anything.
     */
    fun pay(activity: Activity) {
        if (showSubscribe.value == true && protocolAgreedLiveData.value == false) {
            showToast("请先阅读并勾选同意《游戏翻译助手自动续费服务条款》")
            return
        }
        var productId = -1L
        if (payAssemble.payInfoVhModel.monthlySelect) {
            payAssemble.payInfoVhModel.monthlyDataList.forEach {
                if (it.select) {
                    productId = it.productId
                }
            }
        } else {
            payAssemble.payInfoVhModel.gasDataList.forEach {
                if (it.select) {
                    productId = it.productId
                }
            }
        }

        if (productId < 0) {
            showToast("当前产品信息为空")
            return
        }
        viewModelScope.launch {
            try {
                if (payAssemble.payTypeVhModel.aliSelect) {
                    // The Alipay order and payment flow ends here. The refresh and success marking
                    // below are done only in the WeChat branch.
                    val payProduct = repository.payProductS(productId, PayType.Ali.type)
                    XLog.e("PayVm: pay product info: $payProduct")
                    withContext(Dispatchers.IO) {
                        payWithAlipay(this@PayVm, activity, payProduct)
                    }
                } else if (payAssemble.payTypeVhModel.wxSelect) {
                    if (!WxHelper.isWechatInstalled()) {
                        showToast("未安装微信，无法支付～请在安装微信的手机上面支付。")
                        return@launch
                    }
                    val payProduct = repository.payProductS(productId, PayType.WeChat.type)
                    XLog.e("PayVm: pay product info: $payProduct")
                    val wxInfo = payProduct.wxAppParam
                    // Fields missing from wxAppParam are passed on as nulls.
                    val payData = WechatPayBean(wxInfo?.appid, wxInfo?.partnerid, wxInfo?.prepayid, wxInfo?.noncestr, wxInfo?.timestamp, wxInfo?.sign)

                    // The coroutine stays suspended until the continuation given to the listener
                    // is resumed. Anything that resumes it with an exception goes to the catch
                    // block and skips the refresh below.
                    suspendCoroutine { continuation: Continuation<Unit> ->
                        WxHelper.pay(payData, null, WxPayContinuationListener(continuation))
                    }
                    // paymentInfo starts its own coroutine. The counts are saved again here so the
                    // stored remaining counts are updated by this coroutine before markPurchaseSuccess.
                    paymentInfo()
                    repository.queryTimesS()?.let {
                        AppUserInfoManager.saveRemainCountList(it)
                    }
                    withContext(Dispatchers.Main) {
                        markPurchaseSuccess(this@PayVm)
                    }
                }
            } catch (e: Exception) {
                // CancellationException here is the JVM type that coroutine cancellation also
                // uses, so a cancelled scope shows the cancel toast as well.
                if (e is CancellationException) {
                    showToast("支付已取消")
                } else {
                    XLog.e(e, "PayVm2: pay failed")
                    showToast(e.toString())
                }

            }
        }
    }


    /**
     * Switches to the monthly tab and sets the pay channel from the selected item. Subscriptions
     * allow only Alipay, and any other item defaults to WeChat. It picks ad or monthly pay mode
     * from the item. With no selected item, the channel and pay mode stay as they were.
     */
    fun monthlySelect() {
        showRefuelingExpirePromotion.value = false
        payAssemble.payInfoVhModel.setMonthlySelect()
        payAssemble.payInfoVhModel.monthlyDataList.forEach {
            if (it.select) {
                if (it.payGoodsType == PayGoodsType.MONTHLY_SUBSCRIPTION_FIRST || it.payGoodsType == PayGoodsType.MONTHLY_SUBSCRIPTION_SECOND) {
                    payAssemble.payTypeVhModel.showWxPay = false
                    payAssemble.payTypeVhModel.aliSelect = true
                    payAssemble.payTypeVhModel.wxSelect = false
                } else {
                    payAssemble.payTypeVhModel.showWxPay = true
                    payAssemble.payTypeVhModel.aliSelect = false
                    payAssemble.payTypeVhModel.wxSelect = true
                }
                if (it.payGoodsType == PayGoodsType.MONTHLY_AD_FOREVER) {
                    payAssemble.setAdPay()
                } else {
                    payAssemble.setMonthPay()
                }
            }
        }
        postData()
    }

    /**
     * Switches to the gas tab in gas pay mode and shows WeChat. Only a selected GAS_PRICE_MONTHLY
     * pack forces Alipay. For other packs, the previous wx and ali choice is kept.
     */
    fun gasSelect() {
        showRefuelingExpirePromotion.value = true
        payAssemble.payTypeVhModel.showWxPay = true
        payAssemble.payInfoVhModel.setGasSelect()
        payAssemble.setGasPay()
        payAssemble.payInfoVhModel.gasDataList.forEach {
            if (it.select) {
                if (it.payGoodsType == PayGoodsType.GAS_PRICE_MONTHLY) {
                    payAssemble.payTypeVhModel.showWxPay = false
                    payAssemble.payTypeVhModel.aliSelect = true
                    payAssemble.payTypeVhModel.wxSelect = false
                }
            }
        }
        postData()
    }

    /**
     * aliPaySelect and wxPaySelect keep exactly one of the two channel flags true.
     */
    fun aliPaySelect() {
        payAssemble.payTypeVhModel.aliSelect = true
        payAssemble.payTypeVhModel.wxSelect = false
        postData()
    }

    fun wxPaySelect() {
        payAssemble.payTypeVhModel.wxSelect = true
        payAssemble.payTypeVhModel.aliSelect = false
        postData()
    }


    /**
     * A null value counts as not agreed and becomes true. postValue applies the change on a later
     * main-thread pass, so the value is not updated when this method returns.
     */
    fun toggleChecked() {
        val protocolAgreed = protocolAgreedLiveData.value
        if (protocolAgreed == true) {
            protocolAgreedLiveData.postValue(false)
        } else {
            protocolAgreedLiveData.postValue(true)
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. The row list and version are kept.
     */
    fun dismissPurchaseSuccessDialog() {
        _uiState.value = _uiState.value?.copy(purchaseSuccessState = null)
    }

    /**
     * Owns the single shared instance of each row model plus two groups of flags. Membership uses
     * the setters below, so at most one of superMember and normalMember is true. Pay mode starts
     * with monthlyPay true, and each setter leaves exactly one of monthlyPay, adPay and gasPay
     * true.
     */
    class PayAssemble(
        val headVhModel: PayNormalHeadVhModel = PayNormalHeadVhModel(),

        private var superMember: Boolean = false,
        private var normalMember: Boolean = false,
        val superMemberHeadVhModel: PaySuperMemberHeadVhModel = PaySuperMemberHeadVhModel(),
        val normalMemberHeadVhModel: PayNormalMemberHeadVhModel = PayNormalMemberHeadVhModel(),
        private var monthlyPay: Boolean = true,
        private var adPay: Boolean = false,
        private var gasPay: Boolean = false,

        val payInfoVhModel: PayNormalPayInfoVhModel = PayNormalPayInfoVhModel(),
        val benefitsVhModel: PayNormalBenefitsVhModel = PayNormalBenefitsVhModel(),
        private val adBenefitsVhModel: PayNormalAdBenefitsVhModel = PayNormalAdBenefitsVhModel(),
        val payTypeVhModel: PayNormalPayTypeVhModel = PayNormalPayTypeVhModel()
    ) {

        fun setSuperMemberDesc(desc: String) {
            superMemberHeadVhModel.memberDesc = desc
        }

        /**
         * Builds rows in a fixed order: one head row (super, normal, or the plain head when
         * neither flag is set), the pay info row, an optional benefits row for monthly or ad mode,
         * and the pay-type row. For example, a super member in gas mode gets superHead, payInfo
         * and payType.
         */
        fun toUnMemberList(): ArrayList<IPayVhModelType> {
            val arrayList = ArrayList<IPayVhModelType>()
            if (superMember) {
                arrayList.add(superMemberHeadVhModel)
            }
            if (normalMember) {
                arrayList.add(normalMemberHeadVhModel)
            }
            if (!superMember && !normalMember) {
                arrayList.add(headVhModel)
            }

            arrayList.add(payInfoVhModel)
            if (monthlyPay) {
                arrayList.add(benefitsVhModel)
            }
            if (adPay) {
                arrayList.add(adBenefitsVhModel)
            }
            arrayList.add(payTypeVhModel)
            return arrayList

        }

        val isGasSelect
            get() = payInfoVhModel.gasSelect

        /**
         * Returns the first selected monthly price if the monthly tab is shown and active.
         * Otherwise it returns the first selected gas price if the gas tab is active. If nothing
         * is selected it falls through to the empty default.
         */
        val currentSelectPrice: String
            get() {
                if (payInfoVhModel.showMonthPay && payInfoVhModel.monthlySelect) {
                    payInfoVhModel.monthlyDataList.forEach {
                        if (it.select) {
                            return it.price
                        }
                    }
                }
                if (payInfoVhModel.gasSelect) {
                    payInfoVhModel.gasDataList.forEach {
                        if (it.select) {
                            return it.price
                        }
                    }
                }
                return ""
            }

        /**
         * Uses the monthly confirm label for the active monthly tab, or for a gas tab whose last
         * selected pack is GAS_PRICE_MONTHLY. Every other case, including no selection, gets the
         * plain confirm label.
         */
        val currentSelectPriceDesc: String
            get() {
                if (payInfoVhModel.showMonthPay && payInfoVhModel.monthlySelect) {
                    return R.string.pay_month_confirm.getString()
                }

                if (payInfoVhModel.gasSelect) {
                    var isGasMonth = false
                    payInfoVhModel.gasDataList.forEach {
                        if (it.select) {
                            if (it.payGoodsType == PayGoodsType.GAS_PRICE_MONTHLY) {
                                isGasMonth = true
                            } else {
                                isGasMonth = false
                            }
                        }
                    }
                    if (isGasMonth) {
                        return R.string.pay_month_confirm.getString()
                    }
                }
                return R.string.pay_confirm.getString()
            }

        fun setUnMember() {
            superMember = false
            normalMember = false
        }

        fun setSuperMember() {
            superMember = true
            normalMember = false
        }

        fun setNormalMember() {
            superMember = false
            normalMember = true
        }

        /**
         * 月超
         */
        fun setMonthPay() {
            monthlyPay = true
            adPay = false
            gasPay = false

        }

        /**
         * 广告
         */
        fun setAdPay() {
            adPay = true
            monthlyPay = false
            gasPay = false
        }

        /**
         * 加油包支付
         */
        fun setGasPay() {
            gasPay = true
            monthlyPay = false
            adPay = false
        }

    }
}
