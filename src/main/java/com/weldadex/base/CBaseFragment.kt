/*
 * Fragment base that wires view models from its own scope or its activity's scope to toasts and a
 * lazily created LoadingDialog. Toast and loading values arrive through LiveData observers bound
 * to this fragment. The loading dialog's text defaults to the common loading string.
 */
package com.weldadex.base

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.weldadex.frog.R
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.widget.LoadingDialog

open class CBaseFragment : BaseFragment() {

    private val loadingDialog: LoadingDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        LoadingDialog(requireActivity())
    }

    override fun <T : BaseViewModel> getViewModel(modelClass: Class<T>): T {
        val vm = super.getViewModel(modelClass)
        observeVm(this,vm)
        return vm
    }

    override fun <T : BaseViewModel> getViewModelOfActivity(modelClass: Class<T>): T {
        val vm = super.getViewModelOfActivity(modelClass)
        observeVm(this,vm)
        return vm
    }

    private fun observeVm(owner: LifecycleOwner, vm: BaseViewModel) {
        // Observers attach to an instance only while it has none, and they follow this
        // fragment's lifecycle, also for an activity-scoped instance.
        if (vm is CBaseViewModel && !vm.toast.hasObservers()) {
            vm.observeVmOnce = true
            vm.toast.observe(owner) {
                showToast(it)
            }
            vm.loading.observe(owner) {
                // A null loading value is ignored and leaves the dialog as it was; true shows it
                // with the default text, and false dismisses it.
                it?.let {
                    if (it) showLoading()
                    else hideLoading()
                }
            }
        }
    }

    fun showToast(msg: String?) {
        // A null message still produces a toast, with the fixed text "error".
        ToastUtil.makeToast(msg?: "error")
    }

    fun showToast(msgRid: Int) {
        ToastUtil.makeToast(msgRid)
    }

    fun showLoading() {
        showLoading(R.string.common_loading)
    }

    fun showLoading(msgId: Int) {
        // The message is set before show, so each call displays the text for msgId.
        loadingDialog.message = resources.getString(msgId)
        loadingDialog.show()
    }

    fun hideLoading() {
        loadingDialog.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //不调用 super，不保存 Fragment 状态
    }

}
