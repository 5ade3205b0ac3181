/*
 * Copies a collection's elements into arrays and trusts the iterator over size. The array grows
 * when the iterator yields more elements than size and is trimmed when it yields fewer.
 */
package runtime

private val EMPTY = arrayOf<Any?>()

/**
 * Implementation of simple `Collection.toArray()` method.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow by half; cap just below Int.MAX_VALUE
            var newSize = (index * 3 + 1) ushr 1
            // For index 10, (10*3+1) ushr 1 gives 15. When index*3+1 overflows, the result is not
            // above index, so growth falls back to the cap. An array that is already full at the
            // cap throws OutOfMemoryError.
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements arrived than size reported, so the array is trimmed to the count
            // actually read.
            return result.copyOf(index)
        }
    }
}

/**
 * Implementation of `Collection.toArray(Array)` method.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    // An empty collection returns the caller's array, with slot 0 set to null when the array has
    // one.
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }

    var index = 0
    // The caller's array is reused when it is large enough; otherwise reflection makes a new array
    // of the same component type.
    var resultArray = if (size <= array.size) array
    else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

    while (true) {
        resultArray[index++] = iterator.next()
        if (index >= resultArray.size) {
            if (!iterator.hasNext()) return resultArray
            // Grow by half; cap just below Int.MAX_VALUE
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            resultArray = resultArray.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Only the caller's own array gets a null marker after the last element; any other
            // array is trimmed instead.
            if (resultArray === array) {
                // Null-terminate the array
                array[index] = null
                return array
            }
            return resultArray.copyOf(index)
        }
    }
}
