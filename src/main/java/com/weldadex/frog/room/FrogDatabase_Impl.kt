package com.weldadex.frog.room

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.weldadex.frog.room.folder.FolderDao
import com.weldadex.frog.room.folder.FolderDao_Impl
import com.weldadex.frog.room.glossary.GlossaryDao
import com.weldadex.frog.room.glossary.GlossaryDao_Impl
import com.weldadex.frog.room.history.HistoryDao
import com.weldadex.frog.room.history.HistoryDao_Impl
import com.weldadex.frog.room.story.StoryDao
import com.weldadex.frog.room.story.StoryDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "LocalVariableName"])
class FrogDatabase_Impl : FrogDatabase() {
  private val _settingDao: Lazy<SettingDao> = lazy {
    SettingDao_Impl(this)
  }

  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao_Impl(this)
  }

  private val _folderDao: Lazy<FolderDao> = lazy {
    FolderDao_Impl(this)
  }

  private val _storyDao: Lazy<StoryDao> = lazy {
    StoryDao_Impl(this)
  }

  private val _glossaryDao: Lazy<GlossaryDao> = lazy {
    GlossaryDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "5a5f3c03d369f7331c0c76f6f241637c", "93108caba034a5ff553b387cf58228b9") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SettingEntity` (`name` TEXT NOT NULL, `config` TEXT NOT NULL, PRIMARY KEY(`name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`time` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `uri` TEXT, `src` TEXT, `dst` TEXT, `result` TEXT, `dstUri` TEXT, `folderId` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`time`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FolderEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `name` TEXT, `picUri` TEXT, `defaultFolder` INTEGER NOT NULL, `type` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `srcContent` TEXT NOT NULL, `content` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `picUri` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GlossaryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `src` TEXT, `dst` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a5f3c03d369f7331c0c76f6f241637c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `SettingEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `HistoryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `FolderEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `StoryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `GlossaryEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsSettingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSettingEntity.put("name", TableInfo.Column("name", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingEntity.put("config", TableInfo.Column("config", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSettingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSettingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSettingEntity: TableInfo = TableInfo("SettingEntity", _columnsSettingEntity,
            _foreignKeysSettingEntity, _indicesSettingEntity)
        val _existingSettingEntity: TableInfo = read(connection, "SettingEntity")
        if (!_infoSettingEntity.equals(_existingSettingEntity)) {
          return ValidationResult(false, """
              |SettingEntity(com.weldadex.frog.room.SettingEntity).
              | Expected:
              |""".trimMargin() + _infoSettingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSettingEntity)
        }
        val _columnsHistoryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHistoryEntity.put("time", TableInfo.Column("time", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("uri", TableInfo.Column("uri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("src", TableInfo.Column("src", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("dst", TableInfo.Column("dst", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("result", TableInfo.Column("result", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("dstUri", TableInfo.Column("dstUri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("folderId", TableInfo.Column("folderId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistoryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHistoryEntity: TableInfo = TableInfo("HistoryEntity", _columnsHistoryEntity,
            _foreignKeysHistoryEntity, _indicesHistoryEntity)
        val _existingHistoryEntity: TableInfo = read(connection, "HistoryEntity")
        if (!_infoHistoryEntity.equals(_existingHistoryEntity)) {
          return ValidationResult(false, """
              |HistoryEntity(com.weldadex.frog.room.history.HistoryEntity).
              | Expected:
              |""".trimMargin() + _infoHistoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingHistoryEntity)
        }
        val _columnsFolderEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFolderEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderEntity.put("folderId", TableInfo.Column("folderId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderEntity.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderEntity.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderEntity.put("picUri", TableInfo.Column("picUri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderEntity.put("defaultFolder", TableInfo.Column("defaultFolder", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderEntity.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFolderEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFolderEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFolderEntity: TableInfo = TableInfo("FolderEntity", _columnsFolderEntity,
            _foreignKeysFolderEntity, _indicesFolderEntity)
        val _existingFolderEntity: TableInfo = read(connection, "FolderEntity")
        if (!_infoFolderEntity.equals(_existingFolderEntity)) {
          return ValidationResult(false, """
              |FolderEntity(com.weldadex.frog.room.folder.FolderEntity).
              | Expected:
              |""".trimMargin() + _infoFolderEntity + """
              |
              | Found:
              |""".trimMargin() + _existingFolderEntity)
        }
        val _columnsStoryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStoryEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("srcContent", TableInfo.Column("srcContent", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("folderId", TableInfo.Column("folderId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("picUri", TableInfo.Column("picUri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStoryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStoryEntity: TableInfo = TableInfo("StoryEntity", _columnsStoryEntity,
            _foreignKeysStoryEntity, _indicesStoryEntity)
        val _existingStoryEntity: TableInfo = read(connection, "StoryEntity")
        if (!_infoStoryEntity.equals(_existingStoryEntity)) {
          return ValidationResult(false, """
              |StoryEntity(com.weldadex.frog.room.story.StoryEntity).
              | Expected:
              |""".trimMargin() + _infoStoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingStoryEntity)
        }
        val _columnsGlossaryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGlossaryEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGlossaryEntity.put("folderId", TableInfo.Column("folderId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlossaryEntity.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGlossaryEntity.put("src", TableInfo.Column("src", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGlossaryEntity.put("dst", TableInfo.Column("dst", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGlossaryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGlossaryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGlossaryEntity: TableInfo = TableInfo("GlossaryEntity", _columnsGlossaryEntity,
            _foreignKeysGlossaryEntity, _indicesGlossaryEntity)
        val _existingGlossaryEntity: TableInfo = read(connection, "GlossaryEntity")
        if (!_infoGlossaryEntity.equals(_existingGlossaryEntity)) {
          return ValidationResult(false, """
              |GlossaryEntity(com.weldadex.frog.room.glossary.GlossaryEntity).
              | Expected:
              |""".trimMargin() + _infoGlossaryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingGlossaryEntity)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "SettingEntity",
        "HistoryEntity", "FolderEntity", "StoryEntity", "GlossaryEntity")
  }

  public override fun clearAllTables() {
    super.performClear(false, "SettingEntity", "HistoryEntity", "FolderEntity", "StoryEntity",
        "GlossaryEntity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SettingDao::class, SettingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HistoryDao::class, HistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FolderDao::class, FolderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StoryDao::class, StoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GlossaryDao::class, GlossaryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = listOf()

  public override fun settingDao(): SettingDao = _settingDao.value

  public override fun historyDao(): HistoryDao = _historyDao.value

  public override fun folderDao(): FolderDao = _folderDao.value

  public override fun storyDao(): StoryDao = _storyDao.value

  public override fun glossaryDao(): GlossaryDao = _glossaryDao.value
}
