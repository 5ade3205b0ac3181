package com.solrinix.ntv.data.remote.apimodel.content

/**
 * Advertorial settings of a content; the app reads none of its fields.
 */
class ApiAdvertorial
