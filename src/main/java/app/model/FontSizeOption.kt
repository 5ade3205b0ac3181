/*
 * Lists the reader's font size choices, each with a Turkish label, a font size and a spot size. In
 * every entry the spot size is 5 above the font size.
 */
package app.model

enum class FontSizeOption(
    private val fontName: String,
    private val fontSize: Int,
    private val spotSize: Int
) {
    NORMAL("Normal", 13, 18),
    SMALL("Küçük", 11, 16),
    LARGE("Büyük", 15, 20),
    XLARGE("Extra Büyük", 17, 22);

    companion object {
        private val map = FontSizeOption.values().associateBy { it.fontName }
    }

    fun getFontName(): String {
        return fontName
    }

    fun getFontSize(): Int {
        return fontSize
    }

    fun getSpotSize(): Int {
        return spotSize
    }

}
