/*
 * Lets Room store a SettingConfigName as its configName text and turn that text back into the
 * matching constant when it reads a row.
 */
package com.weldadex.frog.room

import androidx.room.TypeConverter

class ConfigNameConverter {
    @TypeConverter
    fun getConfigNameString(value: SettingConfigName): String {
        return value.configName
    }

    @TypeConverter
    fun getConfigNameFromString(value: String): SettingConfigName {
        for (config: SettingConfigName in SettingConfigName.entries) {
            if (value == config.configName) {
                return config
            }
        }
        // Text that matches no constant's configName falls back to UNKNOW_SETTING instead of
        // failing the read.
        return SettingConfigName.UNKNOW_SETTING
    }
}
