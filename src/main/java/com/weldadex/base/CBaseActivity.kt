/*
 * Base activity that applies StatusBarUtil's transparent and then black status bar settings on
 * creation and ties each CBaseViewModel it obtains to this screen. The model's toast messages
 * become toasts, and its loading flag shows or hides one lazily built LoadingDialog. The fragment
 * helpers build a transaction, optionally push it on the back stack under the tag, then add or
 * replace and commit. Every resource lookup goes through AdaptScreenUtil with the value 375.
 */
package com.weldadex.base

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.weldadex.frog.utils.StatusBarUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.screen.AdaptScreenUtil
import com.weldadex.widget.LoadingDialog

open class CBaseActivity : BaseActivity() {

    /**
     * Built on first access, so a screen whose models never report loading creates no dialog, and
     * one instance serves every observed model.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarTransparent(this)
        StatusBarUtil.setStatusBarColorBlack(this)
    }

    /**
     * Super registers the model on the activity lifecycle, and observeVm then wires its toast and
     * loading streams to this activity.
     */
    override fun <T : BaseViewModel> getViewModel(modelClass: Class<T>): BaseViewModel {
        val vm = super.getViewModel(modelClass)
        observeVm(this,vm)
        return vm
    }

    private fun observeVm(owner: LifecycleOwner, vm: BaseViewModel) {
        // Observers attach to an instance only while it has none, so a fragment's
        // getViewModelOfActivity leaves them to the activity.
        if (vm is CBaseViewModel && !vm.toast.hasObservers()) {
            vm.observeVmOnce = true
            vm.toast.observe(owner) { showToast(it) }
            vm.loading.observe(owner) { if (it) loadingDialog.show() else loadingDialog.dismiss() }
        }
    }

    /**
     * 添加fragment
     * @param containerId 容器View的ID
     * @param fragment 添加的fragment
     * @param isAddToBackStack 是否添加到回退栈
     * @param tag tag
     */
    protected fun addFragment(
        containerId: Int,
        fragment: Fragment,
        isAddToBackStack: Boolean = false,
        tag: String? = null
    ) {
        getFragmentTransaction(isAddToBackStack, tag)
            .add(containerId, fragment, tag)
            .commit()
    }

    /**
     * 替换fragment
     * @param containerId 容器View的ID
     * @param fragment 替换的fragment
     * @param isAddToBackStack 是否添加到回退栈
     * @param tag tag
     */
    protected fun replaceFragment(
        containerId: Int,
        fragment: Fragment,
        isAddToBackStack: Boolean = true,
        tag: String? = null
    ) {
        getFragmentTransaction(isAddToBackStack, tag)
            .replace(containerId, fragment, tag)
            .commit()
    }

    private fun getFragmentTransaction(
        isAddToBackStack: Boolean,
        tag: String?
    ): FragmentTransaction {
        val ft = supportFragmentManager.beginTransaction()
        if (isAddToBackStack) {
            // The tag is also the back-stack entry name, so popBackStack(tag, ...) can find the
            // entry; a null tag gives an unnamed entry.
            ft.addToBackStack(tag)
        }
        return ft
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        return AdaptScreenUtil.adaptWidth(res, 375)
    }

    protected fun showToast(msg: String?) {
        // A null message is dropped without a toast, whereas CBaseFragment shows a fallback text.
        if (msg == null) {
            return
        }
        ToastUtil.makeToast(msg)
    }

    protected fun showToast(msgRid: Int) {
        ToastUtil.makeToast(msgRid)
    }
}
