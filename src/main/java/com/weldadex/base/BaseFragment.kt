package com.weldadex.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

open class BaseFragment : Fragment() {

    /**
     * 获取 ViewModel
     * @param modelClass Class<T>
     */
    open fun <T : BaseViewModel> getViewModel(modelClass: Class<T>): T {
        val vm = ViewModelProvider(this).get(modelClass)
        lifecycle.addObserver(vm)
        return vm
    }

    /**
     * 获取 Activity 的 ViewModel
     * @param modelClass Class<T>
     */
    open fun <T : BaseViewModel> getViewModelOfActivity(modelClass: Class<T>): T {
        // The instance is shared with the activity and its other fragments, so it observes the
        // activity's lifecycle.
        val vm = ViewModelProvider(requireActivity()).get(modelClass)
        requireActivity().lifecycle.addObserver(vm)
        return vm
    }


}
