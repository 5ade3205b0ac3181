/*
 * Implements MyPageDatabase for Room with three parts: an open delegate that creates, drops and
 * validates the myPage table, an invalidation tracker watching that table, and a DAO created on
 * first use. On a fresh file Room calls createAllTables, and onOpen starts change tracking on the
 * connection. onValidateSchema compares the table on disk with the expected columns and fails with
 * an Expected/Found message on any mismatch. No migrations, auto-migrations, shadow tables or view
 * tables are declared, so version 1 is the only schema this class knows.
 */
package com.solrinix.ntv.data.local.database.mypage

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

@Suppress(names = ["CAST_NEVER_SUCCEEDS"])
public class MyPageDatabase_Impl : MyPageDatabase() {
  /**
   * The DAO is built on the first myPageItemDao call, bound to this database, and reused after
   * that.
   */
  private val _myPageItemDao: Lazy<MyPageItemDao> = lazy {
    MyPageItemDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database annotation. The two strings are the identity hashes Room
    // records and compares to spot a schema that differs from this code.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "61e2533c0599a0ad27ba1607caf7890a", "cc34f6154de70498e1f81c52d7b6f45a") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column types follow MyPageItem: Boolean isSelected and Long addDate are stored as
        // INTEGER, and id is the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `myPage` (`id` TEXT NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `addDate` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores this schema's identity hash in the master table so a later open can compare
        // against it.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61e2533c0599a0ad27ba1607caf7890a')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only myPage is dropped; room_master_table is kept.
        connection.execSQL("DROP TABLE IF EXISTS `myPage`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection so that observers of myPage learn about
        // writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any FTS sync triggers before a migration runs. This database declares no FTS
        // tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsMyPage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, not-null, primary-key position (1 for id, 0 for the other
        // columns), default value and origin.
        _columnsMyPage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPage.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPage.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPage.put("addDate", TableInfo.Column("addDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPage.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMyPage: MutableSet<Nothing> = mutableSetOf()
        val _indicesMyPage: MutableSet<Nothing> = mutableSetOf()
        val _infoMyPage: TableInfo = TableInfo("myPage", _columnsMyPage, _foreignKeysMyPage, _indicesMyPage)
        // read builds a TableInfo from the table as it exists on disk, so it can be compared with
        // the expected one.
        val _existingMyPage: TableInfo = read(connection, "myPage")
        // Any difference, such as a missing column or changed nullability, returns false with both
        // descriptions so Room can report the mismatch.
        if (!_infoMyPage.equals(_existingMyPage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |myPage(com.solrinix.ntv.data.local.database.mypage.MyPageItem).
              | Expected:
              |""".trimMargin() + _infoMyPage + """
              |
              | Found:
              |""".trimMargin() + _existingMyPage)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The last argument names the table whose writes are tracked. The empty maps mean there are no
    // shadow or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "myPage")
  }

  public override fun clearAllTables() {
    // Deletes all rows from myPage.
    performClear(false, "myPage")
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lists the type converters the DAO needs, which MyPageItemDao_Impl supplies.
    _typeConvertersMap.put(MyPageItemDao::class, MyPageItemDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun myPageItemDao(): MyPageItemDao = _myPageItemDao.value
}
