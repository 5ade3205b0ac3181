/*
 * Holds a content category with its parent, hierarchy path and system metadata, all nullable.
 */
package com.solrinix.ntv.data.remote.apimodel.content

/**
 * İçerek modülündeki Category'lere karşılık gelen model.
 * */
data class ApiCategory(
    var title: String?,
    var slug: String?,
    var parent: ApiCategory?,
    var hierarchy: List<String>?,
    var sys: ApiSys?,
){
    val topHierarchy : String? get() {
        // A null or single-entry hierarchy falls back to slug; for example, [a, b] gives a.
        return if((hierarchy?.size?:0) > 1){
            hierarchy?.first()
        }else{
            slug
        }
    }
}
