/*
 * Draws a vertically scrolling login screen: a skip link, the app icon, a slogan and tip text,
 * WeChat and QQ login buttons, and a protocol-agreement row. One flag from
 * windowSizeClass.isMultipleColumns() switches every layout choice: the top padding, the gaps, and
 * whether the two login buttons share one row or are stacked. Every tap is passed out through the
 * callback parameters, except the agreement icon, which calls vm.toggleChecked(). The agreement
 * state lives in the view model's LiveData, and the screen only reads it and recomposes when it
 * changes.
 */
package com.weldadex.frog.login.cp

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.frog.R
import com.weldadex.frog.login.LoginVm
import com.weldadex.frog.utils.isMultipleColumns

@Composable
fun LoginScreen(
    vm: LoginVm,
    windowSizeClass: WindowSizeClass,
    onSkipClick: () -> Unit,
    onWxLoginClick: () -> Unit,
    onQqLoginClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onServiceClick: () -> Unit,
) {
    // observeAsState(false) yields false until the LiveData emits, so the unselected icon shows
    // first; each later emission triggers recomposition with the new value.
    val protocolChecked by vm.protocolAgreedLiveData.observeAsState(false)
    // Reads the delegated state into a plain val, which is used only to pick the agreement icon's
    // drawable.
    val checked = protocolChecked

    // Computed on each composition and read by every layout branch below, so all size-dependent
    // spacing follows this one flag.
    val isMultipleColumns = windowSizeClass.isMultipleColumns()

    // verticalScroll lets the whole column scroll when its content is taller than the window,
    // which matters most for short, wide windows.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Right-aligns the skip link; the top padding is 0dp in multi-column mode and 24dp
        // otherwise, with a fixed 20dp gap from the end edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (isMultipleColumns) 0.dp else 24.dp, end = 20.dp),
            contentAlignment = Alignment.TopEnd
        ) {

            // clickable comes before padding in the chain, so the 20dp padding counts as part of
            // the tap target around the text.
            Text(
                stringResource(R.string.login_skip),
                modifier = Modifier
                    .clickable { onSkipClick() }
                    .padding(20.dp),
                color = colorResource(R.color.color_999999)
            )
        }

        // This 24dp gap appears only in single-column mode; together with the box's 24dp top
        // padding, it pushes the icon further down than in the multi-column layout.
        if (!isMultipleColumns) Spacer(modifier = Modifier.height(24.dp))

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.icon),
            modifier = Modifier.size(78.dp),
            contentDescription = null
        )

        // The gap between the icon and the slogan is 8dp in multi-column mode and 18dp otherwise.
        if (isMultipleColumns) {
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            Spacer(modifier = Modifier.height(18.dp))
        }

        Text(
            stringResource(R.string.login_slogan),
            color = colorResource(R.color.color_2C47ED),
            fontSize = 16.sp
        )

        Spacer(modifier = Modifier.height(8.dp))

        // This text's colour is a literal ARGB value rather than a colour resource, unlike the
        // slogan above it.
        Text(
            stringResource(R.string.mine_login_tip), color = Color(0xFFFF4D40), fontSize = 14.sp
        )


        // Weighted spacer that separates the text block from the login buttons.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 20.dp)
        )


        // Multi-column layout: both buttons have weight(1f), so they split the row equally after
        // the padding and the 20dp spacer. For example, an 800dp-wide row leaves 800 − 80 − 20 =
        // 700dp, which gives each button 350dp.
        if (isMultipleColumns) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Filled WeChat button. background comes before clickable, so the tap area is the
                // whole 50dp-high row, including its rounded corners.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(50.dp)
                        .background(
                            color = colorResource(R.color.color_405BFF),
                            shape = RoundedCornerShape(30.dp)
                        )
                        .clickable { onWxLoginClick() },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    Image(
                        painterResource(R.drawable.login_wx),
                        modifier = Modifier.size(20.dp),
                        contentDescription = null
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    Text(
                        stringResource(R.string.login_wechat_authorized_login),
                        color = Color.White,
                        fontSize = 16.sp
                    )
                }

                Spacer(Modifier.width(20.dp))

                // Outlined QQ button with a 1dp border and no fill; it uses the same height,
                // corner radius and tap behaviour as the WeChat button.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(50.dp)
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.color_979797),
                            shape = RoundedCornerShape(30.dp)
                        )
                        .clickable { onQqLoginClick() },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    Image(
                        painterResource(R.drawable.login_qq),
                        modifier = Modifier.size(20.dp),
                        contentDescription = null
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    Text(
                        stringResource(R.string.login_QQ_authorized_login),
                        color = colorResource(R.color.color_111111),
                        fontSize = 16.sp
                    )
                }

            }

        } else {

            // Single-column layout: the buttons have a fixed width of 276dp rather than a weight,
            // so they keep that width at any window size and are centred by the column's
            // alignment.
            Row(
                modifier = Modifier
                    .width(276.dp)
                    .height(50.dp)
                    .background(
                        color = colorResource(R.color.color_405BFF),
                        shape = RoundedCornerShape(30.dp)
                    )
                    .clickable { onWxLoginClick() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {

                Image(
                    painterResource(R.drawable.login_wx),
                    modifier = Modifier.size(20.dp),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    stringResource(R.string.login_wechat_authorized_login),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }

            // A 25dp vertical gap separates the stacked WeChat and QQ buttons.
            Spacer(modifier = Modifier.height(25.dp))

            // Outlined QQ button for the stacked layout, styled the same as in the multi-column
            // branch.
            Row(
                modifier = Modifier
                    .width(276.dp)
                    .height(50.dp)
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.color_979797),
                        shape = RoundedCornerShape(30.dp)
                    )
                    .clickable { onQqLoginClick() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {

                Image(
                    painterResource(R.drawable.login_qq),
                    modifier = Modifier.size(20.dp),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    stringResource(R.string.login_QQ_authorized_login),
                    color = colorResource(R.color.color_111111),
                    fontSize = 16.sp
                )
            }
        }

        // The gap above the agreement row is 10dp in multi-column mode and 55dp in single-column
        // mode.
        if (isMultipleColumns) {
            Spacer(modifier = Modifier.height(10.dp))
        } else {
            Spacer(modifier = Modifier.height(55.dp))
        }


        // The agreement sentence is built from four separate Text items in one centred Row, with
        // the 39dp bottom padding keeping it off the screen edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 39.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The drawable tracks checked. clickable is applied after size, so only the 14dp icon
            // itself toggles the state, and the surrounding text does not.
            Image(
                painterResource(
                    if (checked) R.drawable.login_protocol_selected else R.drawable.login_protocol_unselected
                ),
                modifier = Modifier
                    .size(14.dp)
                    .clickable { vm.toggleChecked() },
                contentDescription = null
            )
            // A 4dp gap separates the agreement icon from the start of the sentence.
            Spacer(Modifier.width(4.dp))

            // Plain, non-clickable lead-in text for the agreement sentence.
            Text(
                stringResource(R.string.login_service_agreement_title),
                color = Color.Black,
                fontSize = 12.sp
            )
            // Only this link-coloured segment is clickable, and it forwards to onServiceClick.
            Text(
                stringResource(R.string.login_service_agreement),
                modifier = Modifier.clickable { onServiceClick() },
                color = colorResource(R.color.color_405BFF),
                fontSize = 12.sp
            )
            // Plain connecting word between the two agreement links.
            Text(stringResource(R.string.login_service_and), color = Color.Black, fontSize = 12.sp)
            // Link-coloured privacy segment; its tap goes to onPrivacyClick, and it does not
            // change the agreement state.
            Text(
                stringResource(R.string.login_privacy_agreement),
                modifier = Modifier.clickable { onPrivacyClick() },
                color = colorResource(R.color.color_405BFF),
                fontSize = 12.sp
            )
        }

    }
}
