// Stand-in for the sign-in session's store (the app has no sign-in service here): no one is signed
// in, so there is no session token, and the widgets that wait for one stay hidden.
package session

object SessionStore {
    /** The signed-in session's token: none. */
    fun token(): String? = null
}
