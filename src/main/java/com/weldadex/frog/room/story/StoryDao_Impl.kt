package com.weldadex.frog.room.story

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress", "LocalVariableName")
class StoryDao_Impl(
  __db: RoomDatabase,
) : StoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStoryEntity: EntityInsertAdapter<StoryEntity>

  private val __deleteAdapterOfStoryEntity: EntityDeleteOrUpdateAdapter<StoryEntity>
  init {
    this.__db = __db
    // INSERT OR ABORT mirrors the default strategy on StoryDao.insert; nullif(?, 0) lets SQLite
    // assign the id when it is left at 0.
    this.__insertAdapterOfStoryEntity = object : EntityInsertAdapter<StoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `StoryEntity` (`id`,`srcContent`,`content`,`folderId`,`type`,`timestamp`,`picUri`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoryEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.srcContent)
        statement.bindText(3, entity.content)
        statement.bindLong(4, entity.folderId)
        statement.bindLong(5, entity.type.toLong())
        statement.bindLong(6, entity.timestamp)
        val _tmpPicUri: String? = entity.picUri
        if (_tmpPicUri == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPicUri)
        }
      }
    }
    this.__deleteAdapterOfStoryEntity = object : EntityDeleteOrUpdateAdapter<StoryEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `StoryEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoryEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  public override suspend fun insert(setting: StoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStoryEntity.insert(_connection, setting)
  }

  /**
   * Runs on the calling thread.
   */
  public override fun getStoryList(): List<StoryEntity> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * from StoryEntity order by timestamp desc"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSrcContent: Int = getColumnIndexOrThrow(_stmt, "srcContent")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfPicUri: Int = getColumnIndexOrThrow(_stmt, "picUri")
      val _result: MutableList<StoryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: StoryEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpSrcContent: String
        _tmpSrcContent = _stmt.getText(_columnIndexOfSrcContent)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_columnIndexOfContent)
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpPicUri: String?
        if (_stmt.isNull(_columnIndexOfPicUri)) {
          _tmpPicUri = null
        } else {
          _tmpPicUri = _stmt.getText(_columnIndexOfPicUri)
        }
        _item = StoryEntity(_tmpId,_tmpSrcContent,_tmpContent,_tmpFolderId,_tmpType,_tmpTimestamp,_tmpPicUri)
        _result.add(_item)
      }
      return@performBlocking _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun findStoryList(folderId: Long): List<StoryEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * from StoryEntity where folderId = ? order by timestamp desc"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, folderId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSrcContent: Int = getColumnIndexOrThrow(_stmt, "srcContent")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfPicUri: Int = getColumnIndexOrThrow(_stmt, "picUri")
      val _result: MutableList<StoryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: StoryEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpSrcContent: String
        _tmpSrcContent = _stmt.getText(_columnIndexOfSrcContent)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_columnIndexOfContent)
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpPicUri: String?
        if (_stmt.isNull(_columnIndexOfPicUri)) {
          _tmpPicUri = null
        } else {
          _tmpPicUri = _stmt.getText(_columnIndexOfPicUri)
        }
        _item = StoryEntity(_tmpId,_tmpSrcContent,_tmpContent,_tmpFolderId,_tmpType,_tmpTimestamp,_tmpPicUri)
        _result.add(_item)
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteStoryInfoById(folderId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from StoryEntity where folderId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, folderId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteStory(folder: List<StoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfStoryEntity.handleMultiple(_connection, folder)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
