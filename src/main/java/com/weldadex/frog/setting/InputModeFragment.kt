package com.weldadex.frog.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.weldadex.base.CBaseFragment
import com.weldadex.base.cp.LocalSnackbarHostState
import com.weldadex.frog.input.cp.InputScreen
import com.weldadex.frogcp.ui.theme.FrogTheme

/**
 * The input coexistence setting page of SettingActivity; it shows InputScreen.
 */
class InputModeFragment : CBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val snackbarHostState = remember { SnackbarHostState() }
                CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
                    FrogTheme {
                        Box {
                            InputScreen(onBack = { activity?.onBackPressed() })
                            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = InputModeFragment()
    }
}
