package com.solrinix.ntv.data.local.database.mypage

import androidx.room.l0
import androidx.room.m0
import androidx.room.o_2
import androidx.room.util.f_2
import androidx.room.util.i_2
import androidx.room.migration.AutoMigrationSpec
import kotlin.reflect.KClass
import w5.a_2
import x2.b_2

@Suppress(names = ["CAST_NEVER_SUCCEEDS"])
public class MyPageDatabase_Impl : MyPageDatabase() {
  /**
   * Built on first use, then the same DAO is returned every time.
   */
  private val _myPageItemDao: Lazy<MyPageItemDao> = lazy {
    MyPageItemDao_Impl(this)
  }

  protected override fun createOpenDelegate(): m0 {
    // The first string must equal the hash written to room_master_table in createAllTables.
    val _openDelegate: m0 = object : m0(1, "61e2533c0599a0ad27ba1607caf7890a", "cc28a63c75a11fa06b1eb6a33bc4dff8") {
      public override fun createAllTables(connection: a_2) {
        b_2.j("CREATE TABLE IF NOT EXISTS `myPage` (`id` TEXT NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `addDate` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection)
        b_2.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
        // Row 42 stores the identity hash. It must match the hash passed to the open delegate
        // above.
        b_2.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61e2533c0599a0ad27ba1607caf7890a')", connection)
      }

      // Only myPage is dropped; room_master_table is left in place.
      public override fun dropAllTables(connection: a_2) {
        b_2.j("DROP TABLE IF EXISTS `myPage`", connection)
      }

      public override fun onCreate(connection: a_2) {
      }

      public override fun onOpen(connection: a_2) {
        // Needed on every open so that writes to myPage notify observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: a_2) {
        androidx.room.util.a_2.d(connection)
      }

      public override fun onPostMigrate(connection: a_2) {
      }

      // Compares the expected myPage layout with the table as found. Any difference returns a
      // failure result holding both descriptions.
      public override fun onValidateSchema(connection: a_2): l0 {
        val _columnsMyPage: MutableMap<String, f_2> = mutableMapOf()
        // id is the only column with 1 as the first argument, matching PRIMARY KEY(`id`) in
        // createAllTables.
        _columnsMyPage.put("id", f_2(1, "id", "TEXT", null, true, 1))
        _columnsMyPage.put("slug", f_2(0, "slug", "TEXT", null, true, 1))
        _columnsMyPage.put("title", f_2(0, "title", "TEXT", null, true, 1))
        _columnsMyPage.put("addDate", f_2(0, "addDate", "INTEGER", null, true, 1))
        // The Boolean isSelected is stored as INTEGER.
        _columnsMyPage.put("isSelected", f_2(0, "isSelected", "INTEGER", null, true, 1))
        val _foreignKeysMyPage: MutableSet<Nothing> = mutableSetOf()
        val _indicesMyPage: MutableSet<Nothing> = mutableSetOf()
        val _infoMyPage: i_2 = i_2("myPage", _columnsMyPage, _foreignKeysMyPage, _indicesMyPage)
        val _existingMyPage: i_2 = androidx.room.util.a_2.m("myPage", connection)
        if (!_infoMyPage.equals(_existingMyPage)) {
          return l0("""
              |myPage(com.solrinix.ntv.data.local.database.mypage.MyPageItem).
              | Expected:
              |""".trimMargin() + _infoMyPage + """
              |
              | Found:
              |""".trimMargin() + _existingMyPage, false)
        }
        return l0(null, true)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): o_2 {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // myPage is the only tracked table; there are no views or shadow tables.
    return o_2(this, _shadowTablesMap, _viewTables, "myPage")
  }

  public override fun clearAllTables() {
    performClear(false, "myPage")
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<q5.a_2> {
    val _autoMigrations: MutableList<q5.a_2> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(MyPageItemDao::class, MyPageItemDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun myPageItemDao(): MyPageItemDao = _myPageItemDao.value
}
