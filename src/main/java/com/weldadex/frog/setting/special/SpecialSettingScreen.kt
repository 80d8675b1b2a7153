package com.weldadex.frog.setting.special

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.setting.translate.cp.SettingSwitchItem
import com.weldadex.frog.utils.VPNManager

/**
 * Special settings (route "vpn"), as SpecialSettingFragment: the VPN mode switch that moves the
 * backend calls to the fallback host (VpnInterceptor reads it), and the switch that stores
 * ERROR_TIP_CONFIG ("1" on, "0" off) to keep error tips from showing.
 */
@Composable
fun SpecialSettingScreen(onBack: () -> Unit) {
    var vpnOpen by remember { mutableStateOf(VPNManager.vpnModeStatus) }
    var filterErrorTip by remember { mutableStateOf(SettingValueHelper.filterErrorTip) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(stringResource(R.string.mine_special_mode), onBack)
        SettingSwitchItem(
            title = stringResource(R.string.special_setting_filter),
            desc = stringResource(R.string.special_setting_filter_desc),
            isChecked = filterErrorTip,
        ) { checked ->
            filterErrorTip = checked
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.ERROR_TIP_CONFIG, if (checked) "1" else "0"))
        }
        HorizontalDivider(
            modifier = Modifier.padding(start = 15.dp),
            thickness = 0.5.dp,
            color = Color(0xFFEEEEEE)
        )
        SettingSwitchItem(
            title = stringResource(R.string.special_setting_vpn),
            desc = stringResource(R.string.special_setting_vpn_desc),
            isChecked = vpnOpen,
        ) { checked ->
            vpnOpen = checked
            VPNManager.vpnModeStatus = checked
        }
    }
}
