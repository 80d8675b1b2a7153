/*
 * Loads the course list for display. initData subscribes to the repository's Retrofit-backed
 * request on an IO thread and keeps only responses that checkDataWithToast accepts. It maps each
 * CourseBean to a CourseVhModel, with null name or url becoming empty strings, and posts the list
 * to courseLiveData. Failures are only logged, and the subscription is handed to addDisposable.
 */
package com.weldadex.frog.course

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.course.api.CourseApi
import com.weldadex.frog.course.api.CourseRepository
import com.weldadex.frog.course.model.CourseVhModel
import com.weldadex.frog.utils.XLog
import io.reactivex.schedulers.Schedulers

class CourseVm(application: Application) : CBaseViewModel(application) {
    private val repository = CourseRepository(
        Retrofit2Helper.createService(CourseApi::class.java)
    )

    val courseLiveData = MutableLiveData<List<CourseVhModel>>()

    fun initData() {
        addDisposable(
            repository.queryCourse()
                .subscribeOn(Schedulers.io())
                .filter {
                    // A false result drops the response, so courseLiveData keeps its last value.
                    this.checkDataWithToast(it)
                }
                .map {
                    val list = arrayListOf<CourseVhModel>()
                    it.data?.forEach {
                        val vhModel = CourseVhModel()
                        vhModel.name = it.name ?: ""
                        vhModel.url = it.url ?: ""
                        list.add(vhModel)
                    }
                    return@map list
                }
                .subscribe(
                    {
                        // postValue is needed because no observeOn moves results off the IO
                        // thread.
                        courseLiveData.postValue(it)
                    }, {
                        XLog.e("error=$it")
                    })
        )
    }
}
