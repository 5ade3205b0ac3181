/*
 * Holds a nullable url and target, matched to JSON keys by property name.
 */
package com.solrinix.ntv.data.remote.apimodel.content

data class Link(
    var url: String?,
    var target: String?
)
