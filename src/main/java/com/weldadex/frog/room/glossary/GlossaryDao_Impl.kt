package com.weldadex.frog.room.glossary

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress", "LocalVariableName")
class GlossaryDao_Impl(
  __db: RoomDatabase,
) : GlossaryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfGlossaryEntity: EntityInsertAdapter<GlossaryEntity>

  private val __insertAdapterOfGlossaryEntity_1: EntityInsertAdapter<GlossaryEntity>

  private val __deleteAdapterOfGlossaryEntity: EntityDeleteOrUpdateAdapter<GlossaryEntity>
  init {
    this.__db = __db
    // INSERT OR IGNORE for insert, INSERT OR REPLACE for insertList; nullif(?, 0) lets SQLite
    // assign the id when it is left at 0.
    this.__insertAdapterOfGlossaryEntity = object : EntityInsertAdapter<GlossaryEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `GlossaryEntity` (`id`,`folderId`,`time`,`src`,`dst`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GlossaryEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.folderId)
        statement.bindLong(3, entity.time)
        val _tmpSrc: String? = entity.src
        if (_tmpSrc == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSrc)
        }
        val _tmpDst: String? = entity.dst
        if (_tmpDst == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDst)
        }
      }
    }
    this.__insertAdapterOfGlossaryEntity_1 = object : EntityInsertAdapter<GlossaryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `GlossaryEntity` (`id`,`folderId`,`time`,`src`,`dst`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GlossaryEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.folderId)
        statement.bindLong(3, entity.time)
        val _tmpSrc: String? = entity.src
        if (_tmpSrc == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSrc)
        }
        val _tmpDst: String? = entity.dst
        if (_tmpDst == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDst)
        }
      }
    }
    this.__deleteAdapterOfGlossaryEntity = object : EntityDeleteOrUpdateAdapter<GlossaryEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `GlossaryEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: GlossaryEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * Runs on the calling thread.
   */
  public override fun getGlossaryList(): List<GlossaryEntity> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "select * from GlossaryEntity "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfSrc: Int = getColumnIndexOrThrow(_stmt, "src")
      val _columnIndexOfDst: Int = getColumnIndexOrThrow(_stmt, "dst")
      val _result: MutableList<GlossaryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: GlossaryEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        val _tmpSrc: String?
        if (_stmt.isNull(_columnIndexOfSrc)) {
          _tmpSrc = null
        } else {
          _tmpSrc = _stmt.getText(_columnIndexOfSrc)
        }
        val _tmpDst: String?
        if (_stmt.isNull(_columnIndexOfDst)) {
          _tmpDst = null
        } else {
          _tmpDst = _stmt.getText(_columnIndexOfDst)
        }
        _item = GlossaryEntity(_tmpId,_tmpFolderId,_tmpTime,_tmpSrc,_tmpDst)
        _result.add(_item)
      }
      return@performBlocking _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insert(setting: GlossaryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGlossaryEntity.insert(_connection, setting)
  }

  public override suspend fun insertList(list: List<GlossaryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGlossaryEntity_1.insert(_connection, list)
  }

  public override suspend fun findGlossaryList(folderId: Long): List<GlossaryEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from GlossaryEntity where folderId = ? order by time asc"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, folderId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfSrc: Int = getColumnIndexOrThrow(_stmt, "src")
      val _columnIndexOfDst: Int = getColumnIndexOrThrow(_stmt, "dst")
      val _result: MutableList<GlossaryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: GlossaryEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        val _tmpSrc: String?
        if (_stmt.isNull(_columnIndexOfSrc)) {
          _tmpSrc = null
        } else {
          _tmpSrc = _stmt.getText(_columnIndexOfSrc)
        }
        val _tmpDst: String?
        if (_stmt.isNull(_columnIndexOfDst)) {
          _tmpDst = null
        } else {
          _tmpDst = _stmt.getText(_columnIndexOfDst)
        }
        _item = GlossaryEntity(_tmpId,_tmpFolderId,_tmpTime,_tmpSrc,_tmpDst)
        _result.add(_item)
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun findGlossaryItemList(folderId: Long, src: String): List<GlossaryEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from GlossaryEntity where folderId = ? and src like '%' || ? || '%' order by time asc"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, folderId)
      _argIndex = 2
      _stmt.bindText(_argIndex, src)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfSrc: Int = getColumnIndexOrThrow(_stmt, "src")
      val _columnIndexOfDst: Int = getColumnIndexOrThrow(_stmt, "dst")
      val _result: MutableList<GlossaryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: GlossaryEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        val _tmpSrc: String?
        if (_stmt.isNull(_columnIndexOfSrc)) {
          _tmpSrc = null
        } else {
          _tmpSrc = _stmt.getText(_columnIndexOfSrc)
        }
        val _tmpDst: String?
        if (_stmt.isNull(_columnIndexOfDst)) {
          _tmpDst = null
        } else {
          _tmpDst = _stmt.getText(_columnIndexOfDst)
        }
        _item = GlossaryEntity(_tmpId,_tmpFolderId,_tmpTime,_tmpSrc,_tmpDst)
        _result.add(_item)
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteGlossary(folder: List<GlossaryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfGlossaryEntity.handleMultiple(_connection, folder)
  }

  public override suspend fun deleteGlossaryInfoById(folderId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from GlossaryEntity where folderId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, folderId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteGlossaryItemInfo(folderId: Long, src: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from GlossaryEntity where folderId = ? and src = ? "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, folderId)
      _argIndex = 2
      _stmt.bindText(_argIndex, src)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
