package com.weldadex.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * 获取主ViewModel
     * @param modelClass Class<T>
     */
    open fun <T : BaseViewModel> getViewModel(modelClass: Class<T>): BaseViewModel {
        // 这里使用 ViewModelProvider 创建一个 BaseViewModel 对象，并且在
        // Activity 重建时会重新和该 BaseActivity 绑定起来
        val vm = ViewModelProvider(this).get(modelClass)
        // A repeat call returns the same instance, and the lifecycle registry ignores re-adding
        // it. The return type is the base type, so callers cast.
        lifecycle.addObserver(vm)
        return vm
    }

}
