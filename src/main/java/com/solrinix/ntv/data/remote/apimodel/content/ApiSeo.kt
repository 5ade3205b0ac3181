package com.solrinix.ntv.data.remote.apimodel.content

/**
 * Search-engine settings of a content; the app reads none of its fields.
 */
class ApiSeo
