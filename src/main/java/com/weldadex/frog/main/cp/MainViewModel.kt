package com.weldadex.frog.main.cp

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    private var lastBackTime = 0L

    /**
     * Back on the home tab: the first press only shows "press again to exit" and returns true
     * (handled); a second press within 2 s returns false, so the activity's default back runs.
     */
    fun exitApplication(snackbarHostState: SnackbarHostState): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastBackTime <= 2000L) {
            return false
        }
        lastBackTime = now
        viewModelScope.launch {
            snackbarHostState.showSnackbar(FrogApp.frogAppInstance.getString(R.string.main_exit_again))
        }
        return true
    }
}
