/*
 * Both constructors chain the cause and copy its message; the one-argument form records code 0.
 */
package com.solrinix.ntv.data.network.error

/**
 * A failed request: the HTTP status when the server answered (0 when the request itself failed)
 * and the cause, whose message the views show.
 */
class NetworkError(val code: Int, cause: Throwable) : Throwable(cause.message, cause) {
    constructor(cause: Throwable) : this(0, cause)
}
