package com.weldadex.frog.room.folder

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress", "LocalVariableName")
class FolderDao_Impl(
  __db: RoomDatabase,
) : FolderDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFolderEntity: EntityInsertAdapter<FolderEntity>

  private val __deleteAdapterOfFolderEntity: EntityDeleteOrUpdateAdapter<FolderEntity>

  private val __updateAdapterOfFolderEntity: EntityDeleteOrUpdateAdapter<FolderEntity>
  init {
    this.__db = __db
    // nullif(?, 0) lets SQLite assign the id when it is left at 0.
    this.__insertAdapterOfFolderEntity = object : EntityInsertAdapter<FolderEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FolderEntity` (`id`,`folderId`,`time`,`name`,`picUri`,`defaultFolder`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FolderEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.folderId)
        statement.bindLong(3, entity.time)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
        val _tmpPicUri: String? = entity.picUri
        if (_tmpPicUri == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPicUri)
        }
        val _tmp: Int = if (entity.defaultFolder) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.type.toLong())
      }
    }
    this.__deleteAdapterOfFolderEntity = object : EntityDeleteOrUpdateAdapter<FolderEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `FolderEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FolderEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfFolderEntity = object : EntityDeleteOrUpdateAdapter<FolderEntity>() {
      protected override fun createQuery(): String = "UPDATE OR REPLACE `FolderEntity` SET `id` = ?,`folderId` = ?,`time` = ?,`name` = ?,`picUri` = ?,`defaultFolder` = ?,`type` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FolderEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.folderId)
        statement.bindLong(3, entity.time)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
        val _tmpPicUri: String? = entity.picUri
        if (_tmpPicUri == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPicUri)
        }
        val _tmp: Int = if (entity.defaultFolder) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.type.toLong())
        statement.bindLong(8, entity.id.toLong())
      }
    }
  }

  public override suspend fun insert(setting: FolderEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFolderEntity.insert(_connection, setting)
  }

  public override suspend fun deleteFolder(folder: List<FolderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfFolderEntity.handleMultiple(_connection, folder)
  }

  public override suspend fun findFolderList(folderName: String, type: Int): List<FolderEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from FolderEntity where type = ? and name=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Bound in the order the placeholders appear in the SQL, not the parameter order.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, type.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, folderName)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPicUri: Int = getColumnIndexOrThrow(_stmt, "picUri")
      val _columnIndexOfDefaultFolder: Int = getColumnIndexOrThrow(_stmt, "defaultFolder")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _result: MutableList<FolderEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: FolderEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpPicUri: String?
        if (_stmt.isNull(_columnIndexOfPicUri)) {
          _tmpPicUri = null
        } else {
          _tmpPicUri = _stmt.getText(_columnIndexOfPicUri)
        }
        val _tmpDefaultFolder: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDefaultFolder).toInt()
        _tmpDefaultFolder = _tmp != 0
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        _item = FolderEntity(_tmpId,_tmpFolderId,_tmpTime,_tmpName,_tmpPicUri,_tmpDefaultFolder,_tmpType)
        _result.add(_item)
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun upDateFolderInfo(folder: List<FolderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfFolderEntity.handleMultiple(_connection, folder)
  }

  public override suspend fun findDefaultFolder(folderType: Int): List<FolderEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from FolderEntity where type=? and defaultFolder=1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, folderType.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPicUri: Int = getColumnIndexOrThrow(_stmt, "picUri")
      val _columnIndexOfDefaultFolder: Int = getColumnIndexOrThrow(_stmt, "defaultFolder")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _result: MutableList<FolderEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: FolderEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpPicUri: String?
        if (_stmt.isNull(_columnIndexOfPicUri)) {
          _tmpPicUri = null
        } else {
          _tmpPicUri = _stmt.getText(_columnIndexOfPicUri)
        }
        val _tmpDefaultFolder: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDefaultFolder).toInt()
        _tmpDefaultFolder = _tmp != 0
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        _item = FolderEntity(_tmpId,_tmpFolderId,_tmpTime,_tmpName,_tmpPicUri,_tmpDefaultFolder,_tmpType)
        _result.add(_item)
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAllFolderById(folderId: Long): List<FolderEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from FolderEntity where id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, folderId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPicUri: Int = getColumnIndexOrThrow(_stmt, "picUri")
      val _columnIndexOfDefaultFolder: Int = getColumnIndexOrThrow(_stmt, "defaultFolder")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _result: MutableList<FolderEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: FolderEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpPicUri: String?
        if (_stmt.isNull(_columnIndexOfPicUri)) {
          _tmpPicUri = null
        } else {
          _tmpPicUri = _stmt.getText(_columnIndexOfPicUri)
        }
        val _tmpDefaultFolder: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDefaultFolder).toInt()
        _tmpDefaultFolder = _tmp != 0
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        _item = FolderEntity(_tmpId,_tmpFolderId,_tmpTime,_tmpName,_tmpPicUri,_tmpDefaultFolder,_tmpType)
        _result.add(_item)
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAllFolderByType(type: Int): List<FolderEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from FolderEntity where type=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, type.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPicUri: Int = getColumnIndexOrThrow(_stmt, "picUri")
      val _columnIndexOfDefaultFolder: Int = getColumnIndexOrThrow(_stmt, "defaultFolder")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _result: MutableList<FolderEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: FolderEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpFolderId: Long
        _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpPicUri: String?
        if (_stmt.isNull(_columnIndexOfPicUri)) {
          _tmpPicUri = null
        } else {
          _tmpPicUri = _stmt.getText(_columnIndexOfPicUri)
        }
        val _tmpDefaultFolder: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDefaultFolder).toInt()
        _tmpDefaultFolder = _tmp != 0
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        _item = FolderEntity(_tmpId,_tmpFolderId,_tmpTime,_tmpName,_tmpPicUri,_tmpDefaultFolder,_tmpType)
        _result.add(_item)
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  public override fun observeGlossaryFolder(): Flow<FolderEntity?> {
    val _sql: String = "select * from FolderEntity where type=${FolderType.FOLDER_DICTIONARY} and defaultFolder=1"
    // Re-runs whenever the FolderEntity table changes.
    return createFlow(__db, false, arrayOf("FolderEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPicUri: Int = getColumnIndexOrThrow(_stmt, "picUri")
        val _columnIndexOfDefaultFolder: Int = getColumnIndexOrThrow(_stmt, "defaultFolder")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: FolderEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpFolderId: Long
          _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPicUri: String?
          if (_stmt.isNull(_columnIndexOfPicUri)) {
            _tmpPicUri = null
          } else {
            _tmpPicUri = _stmt.getText(_columnIndexOfPicUri)
          }
          val _tmpDefaultFolder: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDefaultFolder).toInt()
          _tmpDefaultFolder = _tmp != 0
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _result = FolderEntity(_tmpId,_tmpFolderId,_tmpTime,_tmpName,_tmpPicUri,_tmpDefaultFolder,_tmpType)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeStoryFolder(): Flow<FolderEntity?> {
    val _sql: String = "select * from FolderEntity where type=${FolderType.FOLDER_STORY} and defaultFolder=1"
    return createFlow(__db, false, arrayOf("FolderEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPicUri: Int = getColumnIndexOrThrow(_stmt, "picUri")
        val _columnIndexOfDefaultFolder: Int = getColumnIndexOrThrow(_stmt, "defaultFolder")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: FolderEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpFolderId: Long
          _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPicUri: String?
          if (_stmt.isNull(_columnIndexOfPicUri)) {
            _tmpPicUri = null
          } else {
            _tmpPicUri = _stmt.getText(_columnIndexOfPicUri)
          }
          val _tmpDefaultFolder: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDefaultFolder).toInt()
          _tmpDefaultFolder = _tmp != 0
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _result = FolderEntity(_tmpId,_tmpFolderId,_tmpTime,_tmpName,_tmpPicUri,_tmpDefaultFolder,_tmpType)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeScreenFolder(): Flow<FolderEntity?> {
    val _sql: String = "select * from FolderEntity where type=${FolderType.FOLDER_SCREEN} and defaultFolder=1"
    return createFlow(__db, false, arrayOf("FolderEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPicUri: Int = getColumnIndexOrThrow(_stmt, "picUri")
        val _columnIndexOfDefaultFolder: Int = getColumnIndexOrThrow(_stmt, "defaultFolder")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: FolderEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpFolderId: Long
          _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPicUri: String?
          if (_stmt.isNull(_columnIndexOfPicUri)) {
            _tmpPicUri = null
          } else {
            _tmpPicUri = _stmt.getText(_columnIndexOfPicUri)
          }
          val _tmpDefaultFolder: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDefaultFolder).toInt()
          _tmpDefaultFolder = _tmp != 0
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _result = FolderEntity(_tmpId,_tmpFolderId,_tmpTime,_tmpName,_tmpPicUri,_tmpDefaultFolder,_tmpType)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
