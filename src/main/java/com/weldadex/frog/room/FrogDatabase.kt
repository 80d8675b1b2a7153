/*
 * Declares the app's Room database of five entity tables at schema version 4 and hands out one
 * shared instance per process. getInstance builds it lazily with double-checked locking on the
 * companion object. The builder registers three hand-written migrations that chain 1→2→3→4, each
 * creating the table added in that version. If no chain of migrations leads from an older file's
 * version, Room refuses to open that file.
 */
package com.weldadex.frog.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.weldadex.frog.room.folder.FolderDao
import com.weldadex.frog.room.folder.FolderEntity
import com.weldadex.frog.room.glossary.GlossaryDao
import com.weldadex.frog.room.glossary.GlossaryEntity
import com.weldadex.frog.room.history.HistoryDao
import com.weldadex.frog.room.history.HistoryEntity
import com.weldadex.frog.room.story.StoryDao
import com.weldadex.frog.room.story.StoryEntity

@Database(
    entities = [
        SettingEntity::class,
        HistoryEntity::class,
        FolderEntity::class,
        StoryEntity::class,
        GlossaryEntity::class,
    ],
    version = 4
)
abstract class FrogDatabase : RoomDatabase() {
    abstract fun settingDao(): SettingDao

    abstract fun historyDao(): HistoryDao

    abstract fun folderDao(): FolderDao

    abstract fun storyDao(): StoryDao

    abstract fun glossaryDao(): GlossaryDao


    companion object {
        /**
         * Volatile so that a thread which skips the lock still sees an instance fully published by
         * another thread.
         */
        @Volatile
        @Suppress("ObjectPropertyName")
        private var INSTANCE: FrogDatabase? = null

        /**
         * Using applicationContext keeps the singleton from holding on to whichever Activity or
         * Service first asked for it.
         */
        private fun buildDatabase(context: Context): FrogDatabase {
            val builder = Room.databaseBuilder(
                context.applicationContext,
                FrogDatabase::class.java,
                "frog.db"
            )
                .addMigrations(migration1_2)
                .addMigrations(migration2_3)
                .addMigrations(migration3_4)
            // Room runs only the migrations that start at the file's stored version, in order; a
            // file at version 2 runs migration2_3 and then migration3_4.
            return builder.build()
        }


        fun getInstance(context: Context): FrogDatabase {
            // The first check avoids locking once the database exists; the second check inside
            // synchronized stops two threads that both saw null from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private val migration1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Only HistoryEntity is created here; its type and folderId columns are added in
                // the 2→3 step, and the version 4 schema expects both as NOT NULL INTEGER.
                database.execSQL(
                    "CREATE TABLE `HistoryEntity` " +
                            "(`time` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL," +
                            "`uri` TEXT, `src` TEXT , `dst` TEXT ,`result` TEXT ,`dstUri` TEXT ," +
                            "PRIMARY KEY(`time`))"
                )
            }
        }
        private val migration2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this step run on a file that already has the table without
                // throwing.
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS `FolderEntity` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `folderId` INTEGER NOT NULL,
                    `time` INTEGER NOT NULL,
                    `name` TEXT,
                    `picUri` TEXT,
                    `defaultFolder` INTEGER NOT NULL,
                    `type` INTEGER NOT NULL
                )
                 """.trimIndent()
                )
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS `StoryEntity` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `srcContent` TEXT NOT NULL, 
                    `content` TEXT NOT NULL, 
                    `folderId` INTEGER NOT NULL,
                    `type` INTEGER NOT NULL, 
                    `timestamp` INTEGER NOT NULL,
                    `picUri` TEXT
                )
                 """.trimIndent()
                )

                // 尝试添加 type 列到 HistoryEntity
                try {
                    // DEFAULT 0 fills existing history rows; if the column already exists, the
                    // error is printed and the migration carries on, so the upgrade still
                    // completes.
                    database.execSQL("ALTER TABLE HistoryEntity ADD COLUMN type INTEGER DEFAULT 0 NOT NULL")
                } catch (e: Exception) {
                    println("FrogDatabase type column may already exist: ${e.message}")
                }
                try {
                    // Same pattern for folderId: existing rows get 0, and a duplicate-column error
                    // is logged instead of aborting the migration.
                    database.execSQL("ALTER TABLE HistoryEntity ADD COLUMN folderId INTEGER DEFAULT 0 NOT NULL")
                } catch (e: Exception) {
                    println("FrogDatabase name column may already exist: ${e.message}")
                }


            }
        }
        private val migration3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The columns are listed in a different order than in the entity, which does not
                // matter because Room checks columns by name and type.
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS `GlossaryEntity` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `time` INTEGER NOT NULL,
                    `src` TEXT,
                    `dst` TEXT,
                    `folderId` INTEGER NOT NULL
                )
                 """.trimIndent()
                )
            }
        }

    }
}
