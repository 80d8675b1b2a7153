/*
 * Compose helpers that show snackbar messages through a SnackbarHostState read from a composition
 * local; each helper launches showSnackbar in a coroutine scope, and a provider must supply the
 * state first.
 */
@file:JvmName("CpBaseActivityKt")

package com.weldadex.base.cp

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * With no provider, reading this local throws this error instead of falling back to a default
 * state.
 */
val LocalSnackbarHostState: ProvidableCompositionLocal<SnackbarHostState> = compositionLocalOf {
    error("No SnackbarHostState provided")
}

@Composable
fun rememberSnackbar(): (String) -> Unit {
    val snackbarHostState = LocalSnackbarHostState.current
    val scope = rememberCoroutineScope()

    // Keyed on scope and state, so recompositions reuse one lambda until either changes.
    return remember(scope, snackbarHostState) {
        { message: String ->
            scope.launch {
                snackbarHostState.showSnackbar(message)
            }
        }
    }
}

@Composable
fun rememberSnackbarRes(): (Int) -> Unit {
    val context = LocalContext.current
    val snackbarHostState = LocalSnackbarHostState.current
    val scope = rememberCoroutineScope()

    return remember(scope, snackbarHostState, context) {
        { resId: Int ->
            scope.launch {
                // The string is looked up when the lambda runs, using the context captured at
                // remember time.
                snackbarHostState.showSnackbar(context.getString(resId))
            }
        }
    }
}

fun SnackbarHostState.show(
    scope: CoroutineScope,
    message: String
) {
    // showSnackbar suspends until the snackbar is dismissed, so each call launches its own
    // coroutine.
    scope.launch { showSnackbar(message) }
}
