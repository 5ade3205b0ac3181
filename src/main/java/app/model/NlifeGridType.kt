/*
 * Associates each N-Life layout with its grid name string, which getGridName returns unchanged.
 * Values such as singleCard must be compared exactly as written.
 */
package app.model

enum class NlifeGridType(private val gridName: String) {
    CARDSLIDER_VERTICAL("cardslider-vertical"),
    NLIFE_CARDLIST_SMALL_6X("nlife-cardlist-small-6x"),
    NLIFE_CARDLIST_SMALL_2X("nlife-cardlist-sm-2x"),
    NLIFE_CARDLIST_SMALL_6X2S("nlife-cardlist-small-6x2S"),
    RED_CARDLIST_SMALL_2X("red-cartlist-small-2x"),
    NLIFE_CARDLIST_SMALL_6X3S("nlife-cardlist-small-6x3S"),
    SINGLE_CARD("singleCard");

    fun getGridName(): String {
        return gridName
    }

}
