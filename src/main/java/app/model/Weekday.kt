/*
 * Holds Turkish three-letter day abbreviations in order from Sunday, so ordinal 0 is Sunday.
 */
package app.model

enum class Weekday(private val dayName: String) {
    SUNDAY("Pzr"),
    MONDAY("Pzt"),
    TUESDAY("Sal"),
    WEDNESDAY("Çrş"),
    THURSDAY("Prş"),
    FRIDAY("Cum"),
    SATURDAY("Cts");

    fun getShortName(): String {
        return dayName
    }

}
