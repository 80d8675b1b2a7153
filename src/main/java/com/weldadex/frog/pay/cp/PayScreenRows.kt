package com.weldadex.frog.pay.cp

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.weldadex.frog.R
import com.weldadex.frog.pay.PayVm
import com.weldadex.frog.pay.model.PayMemberTypeVhModel
import com.weldadex.frog.pay.model.PayNormalBenefitsVhModel
import com.weldadex.frog.pay.model.PayNormalHeadVhModel
import com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel
import com.weldadex.frog.pay.model.PayNormalPayInfoVhModel
import com.weldadex.frog.pay.model.PayNormalPayTypeVhModel
import com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel

private val PayAccent = Color(0xFFFF6A3D)
private val PayCardShape = RoundedCornerShape(12.dp)

/** The pay ui state behind a State of unknown type; the pay rows read its version. */
fun payUiStateOf(state: State<*>): PayVm.PayUIState = state.value as PayVm.PayUIState

/**
 * The card of the three heads. PayVm sets the head models in place (the remaining count arrives after the head is
 * drawn), so each head reads the ui state's version, as the pay info and pay type rows do, and is redrawn on each post.
 */
@Composable
private fun PayHeadCard(icon: String, title: String, lines: List<String>, onNavigateToMemberSetting: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color(0xFF2E2B3D), PayCardShape)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(48.dp).background(Color.Gray, CircleShape))
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            lines.filter { it.isNotEmpty() }.forEach { Text(it, color = Color(0xFFE0D6B8), fontSize = 12.sp) }
        }
        Text(
            stringResource(R.string.pay_member_setting),
            color = Color(0xFFE0D6B8),
            fontSize = 12.sp,
            modifier = Modifier.clickable { onNavigateToMemberSetting() }.padding(8.dp)
        )
    }
}

/** Head of a user who is no member: name and the remaining-times text. */
@Composable
fun PayNormalHead(state: PayNormalHeadVhModel, vm: PayVm, onNavigateToMemberSetting: () -> Unit) {
    vm.uiState.observeAsState().value?.version
    PayHeadCard(state.icon, state.name, listOf(state.timeDesc), onNavigateToMemberSetting)
}

/** Head of a normal member: expiry and gas left. */
@Composable
fun PayNormalMemberHead(state: PayNormalMemberHeadVhModel, vm: PayVm, onNavigateToMemberSetting: () -> Unit) {
    vm.uiState.observeAsState().value?.version
    PayHeadCard(state.icon, stringResource(R.string.pay_member_normal_title), listOf(state.expiredTime, state.gasLeft), onNavigateToMemberSetting)
}

/** Head of a super member: its kind, expiry and gas left. */
@Composable
fun PaySuperMemberHead(state: PaySuperMemberHeadVhModel, vm: PayVm, onNavigateToMemberSetting: () -> Unit) {
    vm.uiState.observeAsState().value?.version
    PayHeadCard(state.icon, state.memberDesc, listOf(state.expiredTime, state.gasLeft), onNavigateToMemberSetting)
}

@Composable
private fun PayBenefitRow(head: String, desc: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.size(8.dp).background(PayAccent, CircleShape))
        Text(head, color = PayAccent, fontSize = 15.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 8.dp))
        Text(desc, color = Color(0xFF333333), fontSize = 14.sp)
    }
}

/** The member's benefits: its translation times. */
@Composable
fun PayNormalBenefits(state: PayNormalBenefitsVhModel) {
    PayBenefitRow(state.times, stringResource(R.string.pay_super_benefits_times_desc))
}

/** The ad-free product's benefit. */
@Composable
fun PayNormalAdBenefits() {
    PayBenefitRow(stringResource(R.string.pay_ad_member_benefits_ad), stringResource(R.string.pay_ad_member_benefits_ad_desc))
}

/**
 * The product tabs (monthly / gas packs) and the products of the selected tab; version changes on
 * every post of the pay state, so the row redraws after a selection.
 */
@Composable
fun PayNormalPayInfo(state: PayNormalPayInfoVhModel, vm: PayVm, version: Int) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(20.dp)) {
            if (state.showMonthPay) {
                Text(
                    stringResource(R.string.pay_tab_monthly),
                    color = Color(state.monthlyColor),
                    fontSize = 16.sp,
                    fontWeight = if (state.monthlySelect) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.clickable { vm.monthlySelect() }
                )
            }
            Text(
                stringResource(R.string.pay_sale_normal),
                color = Color(state.gasColor),
                fontSize = 16.sp,
                fontWeight = if (state.gasSelect) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.clickable { vm.gasSelect() }
            )
        }
        val items: List<Any?> = if (state.monthlySelect) state.monthlyDataList else state.gasDataList
        LazyRow(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            items(
                items.size,
                PayNormalPayInfoKeyOf({ (it as PayMemberTypeVhModel).productId }, items),
                PayNormalPayInfoContentTypeOf(PayNormalPayInfoNullType, items)
            ) { PayNormalPayInfoItem(items, vm, version)(this, it) }
        }
    }
}

/** One product card; a tap selects it. */
@Composable
fun PayProductItem(payMemberTypeVhModel: PayMemberTypeVhModel, select: Boolean, version: Int, selectPayGoods: () -> Unit) {
    Column(
        Modifier
            .padding(start = 16.dp)
            .width(120.dp)
            .border(if (select) 2.dp else 1.dp, if (select) PayAccent else Color(0xFFDDDDDD), PayCardShape)
            .clickable { selectPayGoods() }
            .padding(10.dp)
    ) {
        if (payMemberTypeVhModel.showSpecial) {
            Text(payMemberTypeVhModel.specialDesc, color = Color.White, fontSize = 10.sp, modifier = Modifier.background(PayAccent, RoundedCornerShape(4.dp)).padding(horizontal = 4.dp))
        }
        Text(payMemberTypeVhModel.title, color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Row(verticalAlignment = Alignment.Bottom) {
            Text(stringResource(R.string.pay_money_symbol), color = PayAccent, fontSize = 12.sp)
            Text(payMemberTypeVhModel.price, color = PayAccent, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        if (payMemberTypeVhModel.showOriginal) {
            Text(payMemberTypeVhModel.originalDesc, color = Color(0xFF999999), fontSize = 11.sp, textDecoration = TextDecoration.LineThrough)
        }
        Text(payMemberTypeVhModel.benefitsHead + payMemberTypeVhModel.benefitsTail, color = Color(0xFF666666), fontSize = 11.sp)
    }
}

/** WeChat Pay / Alipay choice; each is shown only when the selected product allows it. */
@Composable
fun PayNormalPayType(state: PayNormalPayTypeVhModel, vm: PayVm, version: Int) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        if (state.showWxPay) {
            PayTypeRow(stringResource(R.string.pay_type_wechat), state.wxSelect) { vm.wxPaySelect() }
        }
        if (state.showAliPay) {
            PayTypeRow(stringResource(R.string.pay_type_alipay), state.aliSelect) { vm.aliPaySelect() }
        }
    }
}

@Composable
private fun PayTypeRow(name: String, selected: Boolean, onSelect: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onSelect() }, verticalAlignment = Alignment.CenterVertically) {
        Text(name, color = Color(0xFF333333), fontSize = 15.sp, modifier = Modifier.weight(1f))
        RadioButton(selected = selected, onClick = onSelect)
    }
}
