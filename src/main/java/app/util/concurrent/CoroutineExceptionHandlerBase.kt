/*
 * A sealed type with no members of its own that extends a2_2 and implements r0_2.
 */
package app.util.concurrent

import fd.a2_2
import fd.r0_2

sealed class CoroutineExceptionHandlerBase : a2_2(), r0_2
