/*
 * Implements SettingDao against a Room database. Inserts go through one insert-or-replace adapter.
 * Each lookup prepares the same select, binds the name as its only argument, reads at most one row
 * and maps it to a SettingEntity. The name column passes through ConfigNameConverter in both
 * directions. The reads differ only in how they deliver: as a Single, as a suspending call, or as
 * an Observable that Room re-runs when SettingEntity changes. Every statement is closed in a
 * finally block, so a failing bind or read does not leave it open.
 */
package com.weldadex.frog.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.RxRoom.Companion.createObservable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress", "LocalVariableName")
class SettingDao_Impl(
  __db: RoomDatabase,
) : SettingDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSettingEntity: EntityInsertAdapter<SettingEntity>

  /**
   * A single converter instance is shared by the insert adapter and all three readers.
   */
  private val __configNameConverter: ConfigNameConverter = ConfigNameConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfSettingEntity = object : EntityInsertAdapter<SettingEntity>() {
      // The table and column names here must match SettingEntity's @Entity and @ColumnInfo names.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SettingEntity` (`name`,`config`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SettingEntity) {
        // Parameter indexes start at 1. The enum is stored as the string the converter returns for
        // it.
        statement.bindText(1, __configNameConverter.getConfigNameString(entity.name))
        statement.bindText(2, entity.config)
      }
    }
  }

  /**
   * Runs as a write inside a transaction. Nothing is inserted until the Completable is subscribed.
   */
  public override fun insert(setting: SettingEntity): Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfSettingEntity.insert(_connection, setting)
  }

  public override fun getConfigInfo(name: String): Single<SettingEntity> = RxRoom.createSingle(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM SettingEntity WHERE name =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      // Columns are found by name, so SELECT * still reads correctly if column order changes. A
      // missing column throws.
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfConfig: Int = getColumnIndexOrThrow(_stmt, "config")
      val _result: SettingEntity?
      if (_stmt.step()) {
        val _tmpName: SettingConfigName
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfName)
        _tmpName = __configNameConverter.getConfigNameFromString(_tmp)
        val _tmpConfig: String
        _tmpConfig = _stmt.getText(_columnIndexOfConfig)
        _result = SettingEntity(_tmpName,_tmpConfig)
      } else {
        _result = null
      }
      return@createSingle _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the same read-only query as getConfigInfo, but on a coroutine, and returns null when no
   * row matches.
   */
  public override suspend fun fetchConfigInfo(name: String): SettingEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM SettingEntity WHERE name =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfConfig: Int = getColumnIndexOrThrow(_stmt, "config")
      val _result: SettingEntity?
      if (_stmt.step()) {
        val _tmpName: SettingConfigName
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfName)
        _tmpName = __configNameConverter.getConfigNameFromString(_tmp)
        val _tmpConfig: String
        _tmpConfig = _stmt.getText(_columnIndexOfConfig)
        _result = SettingEntity(_tmpName,_tmpConfig)
      } else {
        _result = null
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  public override fun monitorConfigInfo(name: String): Observable<SettingEntity> {
    val _sql: String = "SELECT * FROM SettingEntity WHERE name =?"
    // SettingEntity is the only watched table. The block re-runs for this name after any write to
    // that table, including writes to other rows.
    return createObservable(__db, false, arrayOf("SettingEntity"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfConfig: Int = getColumnIndexOrThrow(_stmt, "config")
        val _result: SettingEntity?
        if (_stmt.step()) {
          val _tmpName: SettingConfigName
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfName)
          _tmpName = __configNameConverter.getConfigNameFromString(_tmp)
          val _tmpConfig: String
          _tmpConfig = _stmt.getText(_columnIndexOfConfig)
          _result = SettingEntity(_tmpName,_tmpConfig)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public companion object {
    /**
     * Callers need not supply any converters, because ConfigNameConverter is created directly in
     * this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
