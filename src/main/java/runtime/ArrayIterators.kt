/*
 * Returns an ArrayIterator over the given array, starting at index zero.
 */
package runtime

fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
