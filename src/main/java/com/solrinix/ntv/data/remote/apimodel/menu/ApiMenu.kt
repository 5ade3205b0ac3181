/*
 * Maps a remote menu of nested items into domain MenuItem objects. toMenuItem converts an item and
 * its whole subtree, turning the kind string into a PageType.
 */
package com.solrinix.ntv.data.remote.apimodel.menu

import com.solrinix.ntv.data.local.model.PageType
import com.solrinix.ntv.data.local.model.menu.MenuItem

data class ApiMenu(
    val type: String?,
    val items: List<ApiMenuItem>?
) {
    data class ApiMenuItem(
        val id: String?,
        val title: String?,
        val url: String?,
        val kind: String?,
        val children: List<ApiMenuItem>?
    ) {
        // Helper function to map ApiMenuItem to domain MenuItem
        fun toMenuItem(): MenuItem {
            return MenuItem(
                id,
                title,
                url,
                PageType.fromString(kind),
                children?.map { it.toMenuItem() } // Recursively map children
            )
        }
    }
}
