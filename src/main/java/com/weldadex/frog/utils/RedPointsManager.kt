/*
 * Tracks three flags that start true and are cleared one way by their save methods. They are held
 * in a PointsList loaded from JSON at initialisation, and every clear rewrites the whole list to
 * preferences.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceUtil

object RedPointsManager {

    private const val SP_RED_POINTS_LIST = "sp_red_points_list"

    class PointsList {
        var configUrl: Boolean = true
        var configWx = true
        var courseBd = true
    }

    private var pointsList: PointsList? = null

    init {
        // Unparseable JSON is ignored and leaves pointsList null, so the fallback below gives all
        // flags true.
        try {
            val pointsListJson = PreferenceUtil.get(SP_RED_POINTS_LIST, "")
            if (pointsListJson.isNotEmpty()) {
                pointsList = GsonUtil.fromJson(pointsListJson, PointsList::class.java)
            }
        } catch (e: Exception) {
        }

        val tmpPointsList = pointsList
        if (tmpPointsList == null) {
            pointsList = PointsList()
        }
    }

    /**
     * The true fallback covers a null list, which init already prevents.
     */
    val configUrlPoint: Boolean
        get() = pointsList?.configUrl ?: true

    fun saveConfigUrlPoint() {
        pointsList?.configUrl = false
        saveInfo()
    }

    val configWxPoint: Boolean
        get() = pointsList?.configWx ?: true

    fun saveConfigWx() {
        pointsList?.configWx = false
        saveInfo()
    }

    fun getCourseBd():Boolean{
        return pointsList?.courseBd?: true
    }

    fun saveCourseBd(){
        pointsList?.courseBd = false
        saveInfo()
    }

    /**
     * Nothing is saved if toJson returns null.
     */
    private fun saveInfo() {
        pointsList?.toJson()?.apply {
            PreferenceUtil.save(SP_RED_POINTS_LIST, this)
        }
    }
}
