package com.solrinix.ntv.data.local.database.survey

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Delete adapter that matches survey rows by id alone, so the questions of the item passed in play
 * no part.
 */
class SurveyItemDeleteAdapter() : EntityDeleteOrUpdateAdapter<SurveyItem>() {
  protected override fun createQuery(): String = "DELETE FROM `survey` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: SurveyItem) {
    statement.bindText(1, entity.id)
  }
}
