package com.solrinix.ntv.data.remote.apimodel.content

/**
 * A tag of a content; the app reads none of its fields.
 */
class ApiTag
