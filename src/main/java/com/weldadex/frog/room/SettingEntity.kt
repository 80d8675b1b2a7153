/*
 * Maps one stored setting: its enum name as primary key, plus its config text.
 */
package com.weldadex.frog.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SettingEntity(
    @PrimaryKey
    @ColumnInfo(name  = "name") val name : SettingConfigName,
    @ColumnInfo(name = "config") val config : String
)
