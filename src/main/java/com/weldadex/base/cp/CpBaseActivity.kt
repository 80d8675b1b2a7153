package com.weldadex.base.cp

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldadex.base.BaseViewModel
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.widget.LoadingDialog
import kotlinx.coroutines.launch

open class CpBaseActivity : ComponentActivity() {

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    val snackbarHostState = SnackbarHostState()

    /**
     * obtains the ViewModel through ViewModelProvider and binds it to this activity
     */
    open fun <T : BaseViewModel> getViewModel(modelClass: Class<T>): T {
        val model: T = ViewModelProvider(this)[modelClass]
        // A retained model is bound again to a recreated activity. The registry ignores a model it
        // already holds, and observeVm skips a model whose toast is already observed.
        lifecycle.addObserver(model)
        observeVm(this, model)
        return model
    }

    protected fun showToast(msg: String?) {
        // A null message shows nothing.
        if (msg == null) return
        // showSnackbar suspends until the snackbar is dismissed, so it runs in lifecycleScope and
        // is cancelled with the activity.
        lifecycleScope.launch {
            snackbarHostState.showSnackbar(msg)
        }
    }

    protected fun showToast(msgRid: Int) {
        showToast(getString(msgRid))
    }

    private fun observeVm(owner: LifecycleOwner, vm: BaseViewModel) {
        if (vm is CBaseViewModel) {
            // Toast and loading are observed only while the model has no toast observer.
            if (!vm.toast.hasObservers()) {
                vm.observeVmOnce = true
                vm.toast.observe(owner, Observer { s: String -> showToast(s) })
                vm.loading.observe(owner, Observer { show: Boolean -> if (show) showLoading() else hideLoading() })
            }
        }
    }

    fun showLoading() {
        showLoading(R.string.common_loading)
    }

    /**
     * show "loading" dialog
     *
     * @param msgId loading提示语的资源id
     *
     */
    fun showLoading(@StringRes msgId: Int) {
        val msg: String = resources.getString(msgId)
        loadingDialog.message = msg
        loadingDialog.show()
    }

    /**
     * hide "loading" dialog
     */
    fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
