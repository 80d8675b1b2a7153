/*
 * Sends client log events without the caller waiting. It builds an event and remark map and sends
 * it through EventApi on the IO scheduler, then logs success or failure on the main thread.
 */
package com.weldadex.frog.event

import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.utils.XLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object EventManager {

    /**
     * The service is created once, on first access to this object.
     */
    private val eventApi: EventApi = Retrofit2Helper.createService(EventApi::class.java)

    fun postEvent(event: String, remark: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["event"] = event
        hashMap["remark"] = remark

        eventApi.postEvent(hashMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                XLog.e("postEvent event${event}  remark${remark}")
            }, {
                XLog.e("postEvent error event${event}  remark${remark}")
            })
    }


}
