package com.weldadex.frog.pay

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.pay.cp.PayScreenItemContent
import com.weldadex.frog.pay.model.PayNormalPayInfoVhModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayRowsTest {
    private val server = startBackend()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @After
    fun stop() = server.stop()

    private fun showRows(vm: PayVm) = composeRule.setContent {
        val state = vm.uiState.observeAsState(PayVm.PayUIState())
        val rows = state.value.dataList
        LazyColumn { items(rows.size) { PayScreenItemContent(rows, vm, {}, state)(this, it) } }
    }

    @Test
    fun theRowsShowTheLoadedProductsAndATappedGasPackBecomesThePrice() {
        loginByWx("wx-pay-rows")
        val vm = PayVm(FrogApp.frogAppInstance)
        vm.paymentInfo()
        waitFor { (vm.uiState.value?.version ?: 0) > 0 }
        showRows(vm)
        val info = vm.uiState.value!!.dataList.filterIsInstance<PayNormalPayInfoVhModel>().single()
        composeRule.onNodeWithText(info.monthlyDataList.first().title).assertExists()

        // The gas tab lists the packs; the first tap on a pack selects it and sets its price.
        composeRule.onAllNodesWithText("加油包")[0].performClick()
        composeRule.waitForIdle()
        val pack = info.gasDataList.first { !it.select }
        // Node 0 is the tab; the cards follow in the order of the list.
        composeRule.onAllNodesWithText(pack.title)[1 + info.gasDataList.indexOf(pack)].performClick()
        composeRule.waitForIdle()
        assertEquals(pack.price, vm.payPrice.value)
    }

    @Test
    fun theHeadShowsTheRemainingCountThatArrivesAfterItIsDrawn() {
        loginByWx("wx-pay-head")
        val vm = PayVm(FrogApp.frogAppInstance)
        // As the pay tab: the user's head is drawn first, the counts answer later.
        vm.setUserInfo(AppUserInfoManager.appUserInfoLiveData.value!!)
        waitFor { (vm.uiState.value?.version ?: 0) > 0 }
        showRows(vm)
        composeRule.waitForIdle()
        vm.paymentInfo()
        waitFor { (vm.uiState.value?.version ?: 0) > 1 }
        composeRule.onNodeWithText("剩余加油包次数：3").assertExists()
    }
}
