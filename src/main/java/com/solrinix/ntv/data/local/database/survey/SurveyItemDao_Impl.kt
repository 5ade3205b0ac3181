/*
 * Implements SurveyItemDao on top of a RoomDatabase, with writes going through three statement
 * adapters and reads exposed as Flows. Each write runs its adapter inside performSuspending as a
 * writable transaction. The reads are built with createFlow and watch the survey table, so they
 * run their SELECT again after a change to that table. The questions list is stored in one text
 * column: SurveyConverters turns it into a string when binding and back into a list when reading a
 * row. The adapters are built once in init and then reused for every call.
 */
package com.solrinix.ntv.data.local.database.survey

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:chain-method-continuation", "ktlint:standard:class-naming")
public class SurveyItemDao_Impl(
  __db: RoomDatabase,
) : SurveyItemDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }


  /**
   * One converter instance is shared by the insert and update binders and by both read queries.
   */
  private val __surveyConverters: SurveyConverters = SurveyConverters()
  private val __insertAdapterOfSurveyItem: EntityInsertAdapter<SurveyItem>
  private val __deleteAdapterOfSurveyItem: EntityDeleteOrUpdateAdapter<SurveyItem>
  private val __updateAdapterOfSurveyItem: EntityDeleteOrUpdateAdapter<SurveyItem>
  init {
    this.__insertAdapterOfSurveyItem = object : EntityInsertAdapter<SurveyItem>() {
      // OR REPLACE means inserting an id that already exists swaps in the new row; inserting id
      // "a" twice leaves one row holding the second questions value.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `survey` (`id`,`questions`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SurveyItem) {
        statement.bindText(1, entity.id)
        val _tmp: String = __surveyConverters.fromSurveyQuestionsList(entity.questions)
        statement.bindText(2, _tmp)
      }
    }
    // Deletion matches on id only, so a SurveyItem whose questions differ from the stored ones
    // still deletes that row.
    this.__deleteAdapterOfSurveyItem = SurveyItemDeleteAdapter()
    this.__updateAdapterOfSurveyItem = object : EntityDeleteOrUpdateAdapter<SurveyItem>() {
      // The row is found by its old id and id is set to the same value, so an update can never
      // rename a row; if no row has that id, nothing changes.
      protected override fun createQuery(): String = "UPDATE OR ABORT `survey` SET `id` = ?,`questions` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SurveyItem) {
        statement.bindText(1, entity.id)
        val _tmp: String = __surveyConverters.fromSurveyQuestionsList(entity.questions)
        statement.bindText(2, _tmp)
        // The third placeholder is the WHERE id, bound again from the same entity.
        statement.bindText(3, entity.id)
      }
    }
  }

  override suspend fun insert(item: SurveyItem): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSurveyItem.insert(_connection, item)
  }

  override suspend fun delete(item: SurveyItem): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSurveyItem.handle(_connection, item)
  }

  override suspend fun update(item: SurveyItem): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSurveyItem.handle(_connection, item)
  }

  public override fun getItem(id: String): Flow<SurveyItem?> {
    val _sql: String = "SELECT * from survey WHERE id = ?"
    return createFlow(__db, false, arrayOf("survey")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are looked up by name because the query uses SELECT *; a missing column throws
        // instead of reading the wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfQuestions: Int = getColumnIndexOrThrow(_stmt, "questions")
        val _result: SurveyItem?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpQuestions: List<SurveyItem.SurveyQuestion>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfQuestions)
          // A stored string the converter cannot parse fails here, and the finally block still
          // closes the statement.
          _tmpQuestions = __surveyConverters.toSurveyQuestionsList(_tmp)
          _result = SurveyItem(_tmpId, _tmpQuestions)
        } else {
          // A missing id emits null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllItems(): Flow<List<SurveyItem>> {
    val _sql: String = "SELECT * from survey"
    return createFlow(__db, false, arrayOf("survey")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfQuestions: Int = getColumnIndexOrThrow(_stmt, "questions")
        val _result: MutableList<SurveyItem> = mutableListOf()
        // An empty table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: SurveyItem
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpQuestions: List<SurveyItem.SurveyQuestion>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfQuestions)
          _tmpQuestions = __surveyConverters.toSurveyQuestionsList(_tmp)
          _item = SurveyItem(_tmpId, _tmpQuestions)
          _result.add(_item)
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
