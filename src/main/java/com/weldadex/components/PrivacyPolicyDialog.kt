package com.weldadex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weldadex.frog.R
import com.weldadex.frog.utils.Constants
import com.weldadex.frogcp.ui.theme.color405BFF

/**
 * First-run privacy consent. The two agreement names open their pages through onToWebPage(url,
 * pcMode); only the buttons close it (back and outside taps do nothing).
 */
@Composable
fun PrivacyPolicyDialog(
    agreePrivacy: () -> Unit,
    disagreePrivacy: () -> Unit,
    onToWebPage: (String, Boolean) -> Unit
) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Surface(modifier = Modifier.width(300.dp), shape = RoundedCornerShape(18.dp), color = Color.White) {
            Column(
                modifier = Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.login_warm_tip),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF333333)
                )
                val linkStyle = TextLinkStyles(SpanStyle(color = color405BFF))
                val privacy = stringResource(id = R.string.login_privacy_protocol_book)
                val service = stringResource(id = R.string.login_service_protocol_book)
                val text = buildAnnotatedString {
                    append(stringResource(id = R.string.privacy_policy_dialog_content))
                    withLink(LinkAnnotation.Clickable("privacy", linkStyle) { onToWebPage(Constants.PRIVACY, true) }) {
                        append(privacy)
                    }
                    append(stringResource(id = R.string.login_service_and))
                    withLink(LinkAnnotation.Clickable("service", linkStyle) { onToWebPage(Constants.ACCOUNT, true) }) {
                        append(service)
                    }
                }
                Text(
                    text = text,
                    modifier = Modifier.padding(vertical = 15.dp),
                    fontSize = 14.sp,
                    color = Color(0xFF666666)
                )
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    TextButton(onClick = disagreePrivacy, content = disagreeTextButtonContent)
                    Button(
                        onClick = agreePrivacy,
                        colors = ButtonDefaults.buttonColors(containerColor = color405BFF),
                        content = agreeButtonContent
                    )
                }
            }
        }
    }
}
