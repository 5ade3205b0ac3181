/*
 * Holds a result in one of four states, each carrying optional data.
 */
package com.solrinix.ntv.data.remote.apimodel.main

sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T) : Resource<T>(data)
    /**
     * Only Error sets message, and it may still carry data alongside it.
     */
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Idle<T> : Resource<T>() // Initial state, before any loading starts
}
