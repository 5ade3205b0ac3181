/*
 * Maps card grid layouts to the grid name strings that identify them. Every entry passes position
 * 0, and only the name has a getter.
 */
package app.model

enum class CardGridType(private val gridName: String, private val gridPosition: Int) {
    CARDSLIDER_VERTICAL("cardslider-vertical", 0),
    CARD_LARGE_1X("card-large-1x", 0),
    PARA_CARDLIST_SMALL_2X("para-cardlist-small-2x", 0),
    PARA_CARDLIST_SMALL_6X2S("para-cardlist-small-6x2S", 0),
    LISTCARD_8X("listcart_8x", 0),
    LISTCARD_13X("listcart_13x", 0),
    PARA_CARDLIST_SMALL_1X("para-cardlist-small-1x", 0),
    PARA_CARDLIST_SMALL_4X("para-cardlist-small-4x", 0);

    fun getGridName(): String {
        return gridName
    }

}
