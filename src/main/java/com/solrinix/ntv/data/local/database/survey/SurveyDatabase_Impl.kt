/*
 * Supplies the concrete SurveyDatabase. It creates and validates the single `survey` table, tracks
 * changes to it and hands out the survey DAO. On open, the delegate creates any missing tables,
 * records the schema identity hash in room_master_table and starts change tracking. Validation
 * compares the live table with the expected shape.
 */
package com.solrinix.ntv.data.local.database.survey

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class SurveyDatabase_Impl : SurveyDatabase() {
  /**
   * The DAO is built on first use and then reused, so every surveyItemDao call returns the same
   * object.
   */
  private val _surveyItemDao: Lazy<SurveyItemDao> = lazy {
      SurveyItemDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 1 is the schema version, and the first string is the same identity hash that createAllTables
    // writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "f39584bfbbda648187d38b735ea1d207", "bf156ea37d9f1f46e484a85f06b08488") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is a non-null text primary key and questions is non-null text. IF NOT EXISTS leaves
        // an existing table alone.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`id` TEXT NOT NULL, `questions` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f39584bfbbda648187d38b735ea1d207')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `survey`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starting the invalidation tracker here lets observers of the survey table learn about
        // writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSurvey: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, type, not-null flag and primary-key position. id holds
        // key position 1, and questions has 0, meaning it is not part of the key.
        _columnsSurvey.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSurvey.put("questions", TableInfo.Column("questions", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSurvey: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSurvey: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSurvey: TableInfo = TableInfo("survey", _columnsSurvey, _foreignKeysSurvey,
            _indicesSurvey)
        val _existingSurvey: TableInfo = read(connection, "survey")
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // shows both the expected and the found shapes.
        if (!_infoSurvey.equals(_existingSurvey)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |survey(com.solrinix.ntv.data.local.database.survey.SurveyItem).
              | Expected:
              |""".trimMargin() + _infoSurvey + """

              | Found:
              |""".trimMargin() + _existingSurvey)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views are mapped, and only `survey` is tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "survey")
  }

  public override fun clearAllTables(): Unit {
    // Deletes every row of the survey table.
    super.performClear(false, "survey")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Reports, for SurveyItemDao, the converter classes that SurveyItemDao_Impl lists as required.
    _typeConvertersMap.put(SurveyItemDao::class, SurveyItemDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // There are no auto-migration specs or auto-migrations, so both collections stay empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun surveyItemDao(): SurveyItemDao = _surveyItemDao.value
}
