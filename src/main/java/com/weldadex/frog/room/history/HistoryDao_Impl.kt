package com.weldadex.frog.room.history

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress", "LocalVariableName")
class HistoryDao_Impl(
  __db: RoomDatabase,
) : HistoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfHistoryEntity: EntityInsertAdapter<HistoryEntity>

  private val __insertAdapterOfHistoryEntity_1: EntityInsertAdapter<HistoryEntity>

  private val __deleteAdapterOfHistoryEntity: EntityDeleteOrUpdateAdapter<HistoryEntity>

  private val __updateAdapterOfHistoryEntity: EntityDeleteOrUpdateAdapter<HistoryEntity>
  init {
    this.__db = __db
    // INSERT OR ABORT for insertHistory (default strategy), INSERT OR REPLACE for insertAllHistory.
    this.__insertAdapterOfHistoryEntity = object : EntityInsertAdapter<HistoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `HistoryEntity` (`time`,`width`,`height`,`uri`,`src`,`dst`,`result`,`dstUri`,`folderId`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
        statement.bindLong(1, entity.time)
        statement.bindLong(2, entity.width.toLong())
        statement.bindLong(3, entity.height.toLong())
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUri)
        }
        val _tmpSrc: String? = entity.src
        if (_tmpSrc == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSrc)
        }
        val _tmpDst: String? = entity.dst
        if (_tmpDst == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDst)
        }
        val _tmpResult: String? = entity.result
        if (_tmpResult == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpResult)
        }
        val _tmpDstUri: String? = entity.dstUri
        if (_tmpDstUri == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDstUri)
        }
        statement.bindLong(9, entity.folderId)
        statement.bindLong(10, entity.type.toLong())
      }
    }
    this.__insertAdapterOfHistoryEntity_1 = object : EntityInsertAdapter<HistoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `HistoryEntity` (`time`,`width`,`height`,`uri`,`src`,`dst`,`result`,`dstUri`,`folderId`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
        statement.bindLong(1, entity.time)
        statement.bindLong(2, entity.width.toLong())
        statement.bindLong(3, entity.height.toLong())
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUri)
        }
        val _tmpSrc: String? = entity.src
        if (_tmpSrc == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSrc)
        }
        val _tmpDst: String? = entity.dst
        if (_tmpDst == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDst)
        }
        val _tmpResult: String? = entity.result
        if (_tmpResult == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpResult)
        }
        val _tmpDstUri: String? = entity.dstUri
        if (_tmpDstUri == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDstUri)
        }
        statement.bindLong(9, entity.folderId)
        statement.bindLong(10, entity.type.toLong())
      }
    }
    this.__deleteAdapterOfHistoryEntity = object : EntityDeleteOrUpdateAdapter<HistoryEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `HistoryEntity` WHERE `time` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
        statement.bindLong(1, entity.time)
      }
    }
    this.__updateAdapterOfHistoryEntity = object : EntityDeleteOrUpdateAdapter<HistoryEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `HistoryEntity` SET `time` = ?,`width` = ?,`height` = ?,`uri` = ?,`src` = ?,`dst` = ?,`result` = ?,`dstUri` = ?,`folderId` = ?,`type` = ? WHERE `time` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
        statement.bindLong(1, entity.time)
        statement.bindLong(2, entity.width.toLong())
        statement.bindLong(3, entity.height.toLong())
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUri)
        }
        val _tmpSrc: String? = entity.src
        if (_tmpSrc == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSrc)
        }
        val _tmpDst: String? = entity.dst
        if (_tmpDst == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDst)
        }
        val _tmpResult: String? = entity.result
        if (_tmpResult == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpResult)
        }
        val _tmpDstUri: String? = entity.dstUri
        if (_tmpDstUri == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDstUri)
        }
        statement.bindLong(9, entity.folderId)
        statement.bindLong(10, entity.type.toLong())
        statement.bindLong(11, entity.time)
      }
    }
  }

  public override fun insertHistory(history: HistoryEntity): Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfHistoryEntity.insert(_connection, history)
  }

  public override fun insertAllHistory(history: List<HistoryEntity>): Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfHistoryEntity_1.insert(_connection, history)
  }

  public override fun getHistoryList(): Single<List<HistoryEntity>> = RxRoom.createSingle(__db, true, false) { _connection ->
    val _sql: String = "select * from HistoryEntity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
      val _columnIndexOfSrc: Int = getColumnIndexOrThrow(_stmt, "src")
      val _columnIndexOfDst: Int = getColumnIndexOrThrow(_stmt, "dst")
      val _columnIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
      val _columnIndexOfDstUri: Int = getColumnIndexOrThrow(_stmt, "dstUri")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      // An empty table gives an empty list, so the Single still succeeds.
      val _result: MutableList<HistoryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: HistoryEntity
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
        val _tmpUri: String?
        if (_stmt.isNull(_columnIndexOfUri)) {
          _tmpUri = null
        } else {
          _tmpUri = _stmt.getText(_columnIndexOfUri)
        }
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
        val _tmpResult: String?
        if (_stmt.isNull(_columnIndexOfResult)) {
          _tmpResult = null
        } else {
          _tmpResult = _stmt.getText(_columnIndexOfResult)
        }
        val _tmpDstUri: String?
        if (_stmt.isNull(_columnIndexOfDstUri)) {
          _tmpDstUri = null
        } else {
          _tmpDstUri = _stmt.getText(_columnIndexOfDstUri)
        }
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        _item = HistoryEntity(_tmpTime,_tmpWidth,_tmpHeight,_tmpUri,_tmpSrc,_tmpDst,_tmpResult,_tmpDstUri,_tmpFolderId,_tmpType)
        _result.add(_item)
      }
      return@createSingle _result
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteHistory(history: HistoryEntity): Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
    __deleteAdapterOfHistoryEntity.handle(_connection, history)
  }

  public override fun deleteHistoryList(historyList: List<HistoryEntity>): Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
    __deleteAdapterOfHistoryEntity.handleMultiple(_connection, historyList)
  }

  public override suspend fun getHistoryListByFolderId(folderId: Long, type: Int): List<HistoryEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from HistoryEntity where folderId = ? and type = ? order by time desc"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, folderId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, type.toLong())
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
      val _columnIndexOfSrc: Int = getColumnIndexOrThrow(_stmt, "src")
      val _columnIndexOfDst: Int = getColumnIndexOrThrow(_stmt, "dst")
      val _columnIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
      val _columnIndexOfDstUri: Int = getColumnIndexOrThrow(_stmt, "dstUri")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _result: MutableList<HistoryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: HistoryEntity
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
        val _tmpUri: String?
        if (_stmt.isNull(_columnIndexOfUri)) {
          _tmpUri = null
        } else {
          _tmpUri = _stmt.getText(_columnIndexOfUri)
        }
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
        val _tmpResult: String?
        if (_stmt.isNull(_columnIndexOfResult)) {
          _tmpResult = null
        } else {
          _tmpResult = _stmt.getText(_columnIndexOfResult)
        }
        val _tmpDstUri: String?
        if (_stmt.isNull(_columnIndexOfDstUri)) {
          _tmpDstUri = null
        } else {
          _tmpDstUri = _stmt.getText(_columnIndexOfDstUri)
        }
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        _item = HistoryEntity(_tmpTime,_tmpWidth,_tmpHeight,_tmpUri,_tmpSrc,_tmpDst,_tmpResult,_tmpDstUri,_tmpFolderId,_tmpType)
        _result.add(_item)
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteHistoryListS(historyList: List<HistoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfHistoryEntity.handleMultiple(_connection, historyList)
  }

  public override suspend fun getHistoryListS(): List<HistoryEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from HistoryEntity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
      val _columnIndexOfSrc: Int = getColumnIndexOrThrow(_stmt, "src")
      val _columnIndexOfDst: Int = getColumnIndexOrThrow(_stmt, "dst")
      val _columnIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
      val _columnIndexOfDstUri: Int = getColumnIndexOrThrow(_stmt, "dstUri")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _result: MutableList<HistoryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: HistoryEntity
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
        val _tmpUri: String?
        if (_stmt.isNull(_columnIndexOfUri)) {
          _tmpUri = null
        } else {
          _tmpUri = _stmt.getText(_columnIndexOfUri)
        }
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
        val _tmpResult: String?
        if (_stmt.isNull(_columnIndexOfResult)) {
          _tmpResult = null
        } else {
          _tmpResult = _stmt.getText(_columnIndexOfResult)
        }
        val _tmpDstUri: String?
        if (_stmt.isNull(_columnIndexOfDstUri)) {
          _tmpDstUri = null
        } else {
          _tmpDstUri = _stmt.getText(_columnIndexOfDstUri)
        }
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        _item = HistoryEntity(_tmpTime,_tmpWidth,_tmpHeight,_tmpUri,_tmpSrc,_tmpDst,_tmpResult,_tmpDstUri,_tmpFolderId,_tmpType)
        _result.add(_item)
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun upDateHistoryS(history: List<HistoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfHistoryEntity.handleMultiple(_connection, history)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
