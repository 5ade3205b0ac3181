/*
 * Models one menu tree node; all fields are nullable, and children nests further MenuItem nodes.
 */
package com.solrinix.ntv.data.local.model.menu

import com.solrinix.ntv.data.local.model.PageType

data class MenuItem(
    val id: String?,
    val title: String?,
    val url: String?,
    val type: PageType?,
    val children: List<MenuItem>?
) {
    /**
     * Children print through their own toString, so nested items expand recursively into one
     * string.
     */
    override fun toString(): String {
        return "MenuItem(id=$id, title=$title, url=$url, type=$type, children=$children)"
    }

}
