/*
 * Associates each card list layout with the grid name string that getGridName returns.
 */
package app.model

enum class CardListType(private val gridName: String) {
    CARDSLIDER_VERTICAL("cardslider-vertical"),
    CARDLIST_SMALL_3X("cardlist-small-3x"),
    CARDLIST_SMALL_1X("card-small-1x"),
    CARDLIST_SMALL_2X("cardlist-small-2x"),
    CARDLIST_SMALL_2L("cardlist-small-2L"),
    CARDLIST_SMALL_4X("cardlist-small-4x");

    fun getGridName(): String {
        return gridName
    }

}
