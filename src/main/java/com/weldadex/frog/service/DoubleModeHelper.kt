/*
 * Runs several standard-mode floating helpers side by side, and reads how many from a stored
 * setting. start tears down any earlier helpers and then queries the count in the background. It
 * builds that many StandardModeHelper instances, each flagged for double mode and given
 * alternating alignment. stop and destroy simply forward to every helper in the list.
 * setFoodService must be called before start, because each new helper gets the stored service
 * through a non-null assertion.
 */
package com.weldadex.frog.service

import com.weldadex.frog.body.FoodService
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.safeToInt
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope

class DoubleModeHelper(private val coroutineScope: CoroutineScope) : IOcrTranslateService{

    private var foodService: FoodService? = null
    private val floatServiceList = arrayListOf<StandardModeHelper>()

    override fun setFoodService(foodService: FoodService) {
        this@DoubleModeHelper.foodService = foodService
    }

    override fun start() {
        // Existing helpers are stopped and destroyed before the list is cleared, so a second start
        // does not leave earlier windows running. The new helpers are added only when the query
        // delivers on the main thread.
        floatServiceList.forEach {
            it.stop()
            it.destroy()
        }
        floatServiceList.clear()
        val single = SettingDaoHelper.getConfigInfo(SettingConfigName.MULTIPLE_FLOAT_MODE_NUM)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        single.subscribe({
            // 2 is passed to safeToInt as the fallback count. With num = 3 the loop gives
            // alignments true, false, true.
            val num = safeToInt(it.config, 2)
            var align = true
            for (i in 0 until num) {
                val mStandardHelper = StandardModeHelper(coroutineScope)
                mStandardHelper.setFoodService(foodService!!)
                mStandardHelper.setAlign(align)
                mStandardHelper.setDoubleMode(true)
                mStandardHelper.start()
                floatServiceList.add(mStandardHelper)
                align = !align
            }
        }, {
            // If the setting query fails, exactly two helpers are built, with the same alternating
            // alignment.
            XLog.e("DoubleModeHelper thread name=" + Thread.currentThread().name)
            var align = true
            for (i in 0 until 2) {
                val mStandardHelper = StandardModeHelper(coroutineScope)
                mStandardHelper.setFoodService(foodService!!)
                mStandardHelper.setAlign(align)
                mStandardHelper.setDoubleMode(true)
                mStandardHelper.start()
                floatServiceList.add(mStandardHelper)
                align = !align
            }
        })

    }

    override fun stop() {
        floatServiceList.forEach {
            it.stop()
        }
    }

    override fun destroy() {
        floatServiceList.forEach {
            it.destroy()
        }
    }
}
