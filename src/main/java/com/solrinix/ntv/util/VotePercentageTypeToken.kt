/*
 * Keeps the nested String to String-to-Int map type past erasure so Gson can deserialize it.
 */
package com.solrinix.ntv.util

import com.google.gson.reflect.TypeToken

class VotePercentageTypeToken: TypeToken<Map<String, Map<String, Int>>>()
