package com.weldadex.frog.pay.cp

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.pay.PayVm
import com.weldadex.frog.pay.model.PayNormalPayInfoVhModel
import com.weldadex.frog.pay.model.PayNormalPayTypeVhModel

/**
 * The pay tab: the member head and benefits, the products of PayVm and the pay bar. Products are
 * reloaded on every resume (after login or a payment); paying needs a logged-in user.
 */
@Composable
fun PayScreen(
    vm: PayVm,
    windowSizeClass: WindowSizeClass,
    onNavigateToMemberSetting: () -> Unit,
    onOpenWeb: (String, Boolean) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val uiStateDelegate = vm.uiState.observeAsState(PayVm.PayUIState())
    val payPrice by vm.payPrice.observeAsState("0")
    val payPriceDesc by vm.payPriceDesc.observeAsState("")
    val showSubscribe by vm.showSubscribe.observeAsState(false)
    val protocolAgreed by vm.protocolAgreedLiveData.observeAsState(false)
    val showGasExpire by vm.showRefuelingExpirePromotion.observeAsState(false)
    val gasExpireDesc by vm.refuelingPromotionDesc.observeAsState("")
    val userInfo by AppUserInfoManager.appUserInfoLiveData.observeAsState()

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                vm.paymentInfo()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        PayScreenObserverDisposable(lifecycleOwner, observer)
    }
    DisposableEffect(userInfo) {
        userInfo?.let { if (!it.isGuest) vm.setUserInfo(it) }
        onDispose { }
    }

    val dataList = uiStateDelegate.value.dataList
    Column(Modifier.fillMaxSize().background(Color(0xFFF7F7F7))) {
        if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) {
            val items: List<Any?> = dataList
            LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                items(
                    items.size,
                    PayScreenBenefitKeyOf({ it!!::class.java.name }, items),
                    PayScreenBenefitContentTypeOf(PayScreenBenefitNullType, items)
                ) { PayScreenItemContent(dataList, vm, onNavigateToMemberSetting, uiStateDelegate)(this, it) }
            }
        } else {
            // Wide windows: head and benefits on the left, products and pay types on the right.
            val headItems: List<Any?> = dataList.filter { it !is PayNormalPayInfoVhModel && it !is PayNormalPayTypeVhModel }
            val payItems: List<Any?> = dataList.filter { it is PayNormalPayInfoVhModel || it is PayNormalPayTypeVhModel }
            Row(Modifier.weight(1f).fillMaxWidth()) {
                LazyColumn(Modifier.weight(1f)) {
                    items(headItems.size, PayScreenHeadKeyOf({ it!!::class.java.name }, headItems), PayScreenHeadContentTypeOf(PayScreenHeadNullType, headItems)) { PayScreenHeadItem(headItems, vm, onNavigateToMemberSetting)(this, it) }
                }
                LazyColumn(Modifier.weight(1f)) {
                    items(payItems.size, PayScreenPayKeyOf({ it!!::class.java.name }, payItems), PayScreenPayContentTypeOf(PayScreenPayNullType, payItems)) { PayScreenPayItem(payItems, vm, uiStateDelegate)(this, it) }
                }
            }
        }
        if (showGasExpire) {
            Text(gasExpireDesc, color = Color(0xFF999999), fontSize = 12.sp, modifier = Modifier.padding(horizontal = 16.dp))
        }
        if (showSubscribe) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = protocolAgreed, onCheckedChange = { vm.toggleChecked() })
                Text(stringResource(R.string.pay_subscribe_agree), color = Color(0xFF666666), fontSize = 12.sp)
                Text(
                    stringResource(R.string.pay_subscribe_agreement),
                    color = Color(0xFF3A7BFF),
                    fontSize = 12.sp,
                    modifier = Modifier.clickable { onOpenWeb("https://pay.example/subscribe-agreement.html", false) }
                )
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color(0xFFFF6A3D), RoundedCornerShape(24.dp))
                .clickable {
                    if (AppUserInfoManager.isLogin()) {
                        vm.pay(context as Activity)
                    } else {
                        RouterManager.goLoginCp(context)
                    }
                }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.pay_money_symbol) + payPrice, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(payPriceDesc, color = Color.White, fontSize = 16.sp, modifier = Modifier.weight(1f).padding(start = 12.dp))
        }
    }

    uiStateDelegate.value.purchaseSuccessState?.let { success ->
        AlertDialog(
            onDismissRequest = { vm.dismissPurchaseSuccessDialog() },
            confirmButton = { TextButton(onClick = { vm.dismissPurchaseSuccessDialog() }) { Text(stringResource(R.string.common_confirm)) } },
            title = { Text(stringResource(R.string.pay_purchase_success)) },
            text = { if (success.expire.isNotEmpty()) Text(stringResource(R.string.pay_member_expire_desc, success.expire)) }
        )
    }
}
