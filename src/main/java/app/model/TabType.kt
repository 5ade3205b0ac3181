/*
 * Defines the finance tabs, each with an upper-case Turkish title, an id string and a path-like
 * tag. Every tag starts with ntvpara, and the HOME tag has no sub-path.
 */
package app.model

enum class TabType(private val tabName: String, private val tabID: String, private val tagName: String) {
    HOME("ANA SAYFA", "ff68ab0b-c9d5-47e5-b1f5-cffe40ce58ee", "ntvpara"),
    DOVIZ("DÖVİZ", "2985baad-f88e-4b34-a780-3e12219e8914", "ntvpara/doviz"),
    ALTIN("ALTIN", "4092cfbe-ddfc-4d7c-9b35-52cca5c35255", "ntvpara/altin"),
    BIST("BIST", "3c162f45-55ba-4e75-a0f3-b802db69b57d", "ntvpara/bist"),
    CRYPTO("KRİPTO PARA", "8ee620c3-8400-48bf-88d8-67afa60b04bd", "ntvpara/kripto-para");

    fun getName(): String {
        return tabName
    }

    fun getId(): String {
        return tabID
    }

    fun getTag(): String {
        return tagName
    }

}
