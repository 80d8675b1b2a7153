package com.weldadex.frog.ie

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import com.weldadex.base.CBaseActivity
import com.weldadex.base.cp.LocalSnackbarHostState
import com.weldadex.frog.databinding.IeActivityBinding
import com.weldadex.frog.ie.cp.IeScreen
import com.weldadex.frogcp.ui.theme.FrogTheme

class IeActivity : CBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = IeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.container.addView(ComposeView(this).apply {
            setContent {
                val snackbarHostState = remember { SnackbarHostState() }
                CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
                    FrogTheme {
                        Box {
                            IeScreen(onBack = { finish() })
                            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
                        }
                    }
                }
            }
        })
    }
}
