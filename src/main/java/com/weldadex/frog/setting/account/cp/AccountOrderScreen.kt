/*
 * Shows a settings screen where the user picks one of four account orders and keeps that choice in
 * stored settings. The selected order lives in one piece of Compose state, `type`, which starts at
 * PAY_FIRST. The stored value is read once on an IO thread and applied on the main thread. Each
 * tap updates `type` at once and writes the choice back under TRANSLATE_ACCOUNT_ORDER as the
 * order's numeric `type` in string form, the form the read path parses. OrderOptionItem draws each
 * choice as a tappable row with a radio image and a divider below.
 */
package com.weldadex.frog.setting.account.cp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.setting.account.AccountOrderType
import com.weldadex.frog.utils.safeToInt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@Composable
fun AccountOrderScreen(
    onBack: () -> Unit
) {
    // `remember` keeps the choice across recompositions; PAY_FIRST is what the screen shows until
    // the stored value arrives.
    var type by remember { mutableStateOf(AccountOrderType.PAY_FIRST) }

    // Load the stored order once; fall back to PAY_FIRST on error
    DisposableEffect(Unit) {
        // The composite holds the read subscription so that onDispose can clear it when the screen
        // leaves composition, and the callbacks no longer set `type` after that.
        val compositeDisposable = CompositeDisposable()
        val disposable = SettingDaoHelper.getConfigInfo(SettingConfigName.TRANSLATE_ACCOUNT_ORDER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The stored config is a string, so it is parsed back to an int, with PAY_FIRST's
                // code passed as the second argument before the int is mapped to an order.
                val value = it.config.safeToInt(AccountOrderType.PAY_FIRST.type)
                type = AccountOrderType.getOrderType(value)
            }, {
                type = AccountOrderType.PAY_FIRST
            })
        compositeDisposable.add(disposable)
        onDispose {
            compositeDisposable.clear()
        }
    }

    // The state is set before the write so the radio images change right away, whatever the write
    // does; the value stored is `newType.type.toString()`, for example the string of THIRD_FIRST's
    // code.
    val onTypeChanged: (AccountOrderType) -> Unit = { newType ->
        type = newType
        SettingDaoHelper.upDateConfig(
            SettingEntity(SettingConfigName.TRANSLATE_ACCOUNT_ORDER, newType.type.toString())
        )
    }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(stringResource(id = R.string.translate_setting_account), onBack)
        // The four rows differ only in their strings, the order they compare with `type`, and the
        // order they pass to onTypeChanged, so exactly one row shows as selected.
        OrderOptionItem(
            title = stringResource(id = R.string.translate_setting_account_pay_first),
            desc = stringResource(id = R.string.translate_setting_account_pay_first_desc),
            isSelected = type == AccountOrderType.PAY_FIRST
        ) {
            onTypeChanged.invoke(AccountOrderType.PAY_FIRST)
        }
        OrderOptionItem(
            title = stringResource(id = R.string.translate_setting_account_third_first),
            desc = stringResource(id = R.string.translate_setting_account_third_first_desc),
            isSelected = type == AccountOrderType.THIRD_FIRST
        ) {
            onTypeChanged.invoke(AccountOrderType.THIRD_FIRST)
        }
        OrderOptionItem(
            title = stringResource(id = R.string.translate_setting_account_only_pay),
            desc = stringResource(id = R.string.translate_setting_account_only_pay_desc),
            isSelected = type == AccountOrderType.ONLY_PAY_ACCOUNT
        ) {
            onTypeChanged.invoke(AccountOrderType.ONLY_PAY_ACCOUNT)
        }
        OrderOptionItem(
            title = stringResource(id = R.string.translate_setting_account_only_third),
            desc = stringResource(id = R.string.translate_setting_account_only_third_desc),
            isSelected = type == AccountOrderType.ONLY_THIRD_ACCOUNT
        ) {
            onTypeChanged.invoke(AccountOrderType.ONLY_THIRD_ACCOUNT)
        }
    }
}

/**
 * Draws one choice as a 75dp-high row with a title and a grey description on the left and a 24dp
 * radio image on the right. The whole row is clickable and calls onClick. A 1dp light grey line is
 * emitted after the row.
 */
@Composable
fun OrderOptionItem(
    title: String,
    desc: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp)
            .clickable { onClick() }
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1F) gives the text column all the width the image does not use, which pushes the
        // radio image to the right edge.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = Color(0xFF333333),
                fontSize = 15.sp
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = desc,
                color = Color(0xFF999999),
                fontSize = 13.sp
            )
        }
        Image(
            painter = painterResource(
                id = if (isSelected) R.drawable.common_radio_select else R.drawable.common_radio_unselect
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
    // The divider is emitted beside the Row rather than inside it, so in the caller's Column it
    // stacks below each row.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(Color(0xFFEEEEEE)))
}
