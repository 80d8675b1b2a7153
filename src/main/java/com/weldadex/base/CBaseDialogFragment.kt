/*
 * Dialog fragment base that creates fragment-scoped view models and routes their toast and loading
 * streams to toasts and a lazily built LoadingDialog. It also reports each dismissal to an
 * optional listener. Activity-scoped models are only registered on the activity lifecycle and get
 * no such observers here. State saving is overridden to do nothing.
 */
package com.weldadex.base

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.widget.LoadingDialog

open class CBaseDialogFragment: DialogFragment() {

    /**
     * Lazy, so requireActivity runs only at the first loading update, when the fragment is
     * attached.
     */
    private val loadingDialog by lazy { LoadingDialog(requireActivity()) }

    //dismiss监听器
    var dismissListener: OnDismissListener? = null

    /**
     * 获取 ViewModel 并注册生命周期观察
     */
    private fun <T : BaseViewModel> getBaseViewModel(modelClass: Class<T>): T {
        val vm = ViewModelProvider(this).get(modelClass)
        lifecycle.addObserver(vm)
        return vm
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass has handled the dismissal; with no listener set, a dismissal
        // notifies nothing.
        if (dismissListener != null) {
            dismissListener?.onDismiss()
        }
    }

    protected fun <T : BaseViewModel> getViewModel(modelClass: Class<T>): T {
        val vm = getBaseViewModel(modelClass)
        observeVm(this, vm)
        return vm
    }

    open fun <T : BaseViewModel> getViewModelOfActivity(modelClass: Class<T>): T {
        val vm = ViewModelProvider(requireActivity()).get(modelClass)
        requireActivity().lifecycle.addObserver(vm)
        return vm
    }

    private fun observeVm(owner: LifecycleOwner, vm: BaseViewModel) {
        if (vm is CBaseViewModel && !vm.toast.hasObservers()) {
            vm.observeVmOnce = true
            vm.toast.observe(owner) { ToastUtil.makeToast(it) }
            vm.loading.observe(owner) { if (it) loadingDialog.show() else loadingDialog.dismiss() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
       //不调用 super，不保存 Fragment 状态
    }
}
