/*
 * An Android view model that is also a lifecycle observer, so it can be registered on a
 * LifecycleOwner. Rx subscriptions passed to addDisposable or the plus operator go into one
 * CompositeDisposable. That container is cleared when the observed owner reaches onDestroy. The
 * other lifecycle callbacks only forward to the default implementations.
 */
package com.weldadex.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@Suppress("MemberVisibilityCanBePrivate")
open class BaseViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    open var isInitialized: Boolean = false
    protected var compositeDisposable = CompositeDisposable()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * 生命周期销毁时，清空 compositeDisposable
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // clear() rather than dispose() keeps the container usable, so subscriptions added after a
        // later owner is created are still collected.
        compositeDisposable.clear()
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    operator fun plus(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}
