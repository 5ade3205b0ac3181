/*
 * Holds query-string suffixes, each starting with & so that it follows a parameter already in the
 * URL.
 */
package app.model

enum class ImageSize(private val size: String) {
    SMALL("&width=300&height=225"),
    MEDIUM("&width=640&height=450"),
    BIG("&width=800&height=600");

    fun getSize(): String {
        return size
    }

}
