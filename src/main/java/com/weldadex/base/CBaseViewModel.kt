/*
 * Adds two LiveData channels to the base view model, one for loading state and one for toast text,
 * for a screen to observe. It also adds helpers that read strings, colors and drawables through
 * the application context. Subclasses drive the screen through showLoading, hideLoading and
 * showToast.
 */
package com.weldadex.base

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.weldadex.frog.api.HttpResponse

/**
 *
 *  封装专用 viewModel
 */
open class CBaseViewModel(application: Application) : BaseViewModel(application) {

    val loading = MutableLiveData<Boolean>()
    val toast = MutableLiveData<String>()

    var observeVmOnce = false

    /**
     * Returns true only when data is non-null. Otherwise it posts an error toast carrying the
     * response's error text, or nothing after the colon when that text is null.
     */
    open protected fun checkDataWithToast(response: HttpResponse<*>): Boolean {
        if (response.data != null) {
            return true
        }
        showToast("接口错误：${response.error ?: ""}")
        return false
    }


    fun formatResString(resId: Int, vararg args: Any?): String {
        val format = getApplication<Application>().getString(resId)
        return String.format(format, *args)
    }

    /**
     * Uses the receiver as the single format argument, so 5.formatRes(id) formats that string
     * resource with 5.
     */
    protected inline fun Any.formatRes(resId: Int) = formatResString(resId, this)

    fun showToast(@StringRes strResId: Int) {
        toast.postValue(getString(strResId))
    }

    /**
     * postValue lets callers use this off the main thread; a null message is dropped without
     * posting.
     */
    fun showToast(msg: String?) {
        if (msg != null)
            toast.postValue(msg)
    }

    protected fun showLoading() {
        loading.postValue(true)
    }

    protected fun hideLoading() {
        loading.postValue(false)
    }

    protected fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(getApplication(), id)
    }

    protected fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(getApplication(), id)
    }

    protected fun getString(@StringRes id: Int): String {
        return getApplication<Application>().getString(id)
    }

}
