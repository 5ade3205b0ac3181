/*
 * Implements MyPageItemDao on the Room table `myPage`, which has the columns id, slug, title,
 * addDate and isSelected. The constructor builds three statement adapters once, each pairing a SQL
 * string with a bind step that copies an item's fields into numbered placeholders. insert, delete
 * and update each run one adapter in a suspending write transaction. The two read methods return
 * Flows that prepare a query, map rows back into MyPageItem and close the statement, and they
 * re-run whenever `myPage` changes.
 */
package com.solrinix.ntv.data.local.database.mypage

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class MyPageItemDao_Impl(
  __db: RoomDatabase,
) : MyPageItemDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMyPageItem: EntityInsertAdapter<MyPageItem>

  private val __deleteAdapterOfMyPageItem: EntityDeleteOrUpdateAdapter<MyPageItem>

  private val __updateAdapterOfMyPageItem: EntityDeleteOrUpdateAdapter<MyPageItem>
  init {
    this.__db = __db
    // INSERT OR REPLACE turns a clash on a unique or key column into a replacement of the stored
    // row, so inserting the same item twice overwrites it instead of throwing.
    this.__insertAdapterOfMyPageItem = object : EntityInsertAdapter<MyPageItem>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `myPage` (`id`,`slug`,`title`,`addDate`,`isSelected`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MyPageItem) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.slug)
        statement.bindText(3, entity.title)
        statement.bindLong(4, entity.addDate)
        // isSelected is stored as 1 or 0, and the readers below treat any nonzero value as true.
        statement.bindLong(5, if (entity.isSelected) 1L else 0L)
      }
    }
    this.__deleteAdapterOfMyPageItem = object : EntityDeleteOrUpdateAdapter<MyPageItem>() {
      // Only the id is bound, so the other fields of the passed item are ignored, and an id with
      // no matching row deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `myPage` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MyPageItem) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfMyPageItem = object : EntityDeleteOrUpdateAdapter<MyPageItem>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `myPage` SET `id` = ?,`slug` = ?,`title` = ?,`addDate` = ?,`isSelected` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MyPageItem) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.slug)
        statement.bindText(3, entity.title)
        statement.bindLong(4, entity.addDate)
        statement.bindLong(5, if (entity.isSelected) 1L else 0L)
        // The id is bound in both SET and WHERE, so the row is found by id and keeps that id. If
        // no row has it, nothing changes. OR ABORT cancels the statement when the new values break
        // a constraint.
        statement.bindText(6, entity.id)
      }
    }
  }

  /**
   * Runs as a write inside a transaction on Room's connection and suspends the caller until it
   * finishes.
   */
  public override suspend fun insert(item: MyPageItem): Unit = performSuspending(__db, false, true)
      { _connection ->
    __insertAdapterOfMyPageItem.insert(_connection, item)
  }

  public override suspend fun delete(item: MyPageItem): Unit = performSuspending(__db, false, true)
      { _connection ->
    __deleteAdapterOfMyPageItem.handle(_connection, item)
  }

  public override suspend fun update(item: MyPageItem): Unit = performSuspending(__db, false, true)
      { _connection ->
    __updateAdapterOfMyPageItem.handle(_connection, item)
  }

  public override fun getAllItems(): Flow<List<MyPageItem>> {
    // Larger addDate values come first, so rows with 300, 100 and 200 are emitted as 300, 200,
    // 100.
    val _sql: String = "SELECT * from myPage ORDER BY addDate DESC "
    // The Flow is bound to the myPage table, so a committed write from insert, delete or update
    // makes Room run this block again and emit a fresh list.
    return createFlow(__db, false, arrayOf("myPage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name on each run, and a missing column throws instead
        // of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "addDate")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _result: MutableList<MyPageItem> = mutableListOf()
        // An empty table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: MyPageItem
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAddDate: Long
          _tmpAddDate = _stmt.getLong(_columnIndexOfAddDate)
          val _tmpIsSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp != 0
          _item = MyPageItem(_tmpId,_tmpSlug,_tmpTitle,_tmpAddDate,_tmpIsSelected)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the first matching row is used. When nothing matches, the flow emits null.
   */
  public override fun getItem(slug: String): Flow<MyPageItem?> {
    val _sql: String = "SELECT * from myPage WHERE slug = ?"
    return createFlow(__db, false, arrayOf("myPage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The slug is the only placeholder and is bound at position 1.
        _stmt.bindText(_argIndex, slug)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "addDate")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _result: MyPageItem?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAddDate: Long
          _tmpAddDate = _stmt.getLong(_columnIndexOfAddDate)
          val _tmpIsSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp != 0
          _result = MyPageItem(_tmpId,_tmpSlug,_tmpTitle,_tmpAddDate,_tmpIsSelected)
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
    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
