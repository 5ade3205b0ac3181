package runtime

/**
 * Declares a singleton object that has no members.
 */
object Reflection
