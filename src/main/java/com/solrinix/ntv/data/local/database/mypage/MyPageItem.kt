/*
 * Room entity for one myPage row, keyed by id. isSelected defaults to false.
 */
package com.solrinix.ntv.data.local.database.mypage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "myPage")
data class MyPageItem(
    @PrimaryKey val id: String,
    val slug: String,
    val title: String,
    val addDate: Long,
    val isSelected: Boolean = false
)
