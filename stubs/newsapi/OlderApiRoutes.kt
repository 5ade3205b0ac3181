// Stand-in for the news API: the endpoints of the older app's services (data/network/serviceimpl:
// /api/v1/mobile, /api/v2, the config files and the weather files that they fetch from other hosts,
// which the API setting points here too), each answer computed in the older shapes from
// newsapi.json, with the older-only data of olderapi.json.
package newsapi

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

internal val olderApiRoutes = listOf(
    Route("GET", "app-android-logo.json") { older["logo"].asJsonObject.deepCopy().apply {
        add("logo_rules", o("logo1" to "{base}/images/logo1.png", "logo2" to "{base}/images/logo2.png", "logo3" to "{base}/images/logo3.png")) } },
    Route("GET", "imsakiye.json") { o("status" to older["ramadan"].asJsonObject["status"].asInt) },
    Route("GET", "api/v2/imsakiye") { items("cities").map { city -> o("city" to city.s("name"), "schedule" to ramadanDays(city)) } },
    Route("GET", "forceupdate_app.json") { forceUpdate() },
    Route("GET", "api/v1/mobile/InfoURL") { o("Success" to true, "ErrorMessage" to "", "InfoUrl" to "{base}/web/info") },
    Route("GET", "api/v1/mobile/LiveBroadcastURL") { items("livestream").firstOrNull { it.s("slug") == "ntv" }?.let { o("LiveBroadcastUrl" to it.s("streamurl")) } },
    Route("GET", "api/v1/mobile/Program/([^/]+)") { r -> programs().firstOrNull { it.s("slug") == r.groups[0] }?.let { o("Success" to true, "ProgramDetail" to programDetail(it)) } },
    Route("GET", "api/v2/Programs/NtvPrograms") { o("Success" to true, "ProgramList" to array(programs().filter { !it.has("program") }.map(::programItem))) },
    Route("GET", "api/v2/Programs/NtvDigitals") { o("Success" to true, "ProgramList" to array(programs().filter { it.has("program") }.map(::programItem))) },
    Route("GET", "api/v2/webinar/video") { items("videos").mapIndexed { i, v -> o("ShortOrder" to i + 1, "Url" to hls(v.s("referenceId"))) } },
    Route("GET", "api/v2/grid/homepage/[^/]+") { newsList(grid("homeGrid", contents())) },
    Route("GET", "api/v2/grid/category/[^/]+/([^/]+)") { r -> newsList(grid("categoryGrid", contents(r.groups[0]))) },
    Route("GET", "api/v2/grid/categorynewslist/([^/]+)/[^/]+") { r ->
        (children(r.groups[0]).ifEmpty { listOfNotNull(category(r.groups[0])) }).mapIndexed { i, c ->
            o("CategoryName" to c.s("title"), "CategorySlug" to c.s("slug"), "Order" to "${i + 1}", "Success" to "true",
                "Items" to array(contents(c.s("slug")).map { newsItem(it, "cardlist-small-6x") }))
        }
    },
    // The menu's list (purpose 1) ends with its own pages: their slugs open the finance, N-Life and sports pages over a category's data.
    Route("GET", "api/v2/Menu/List/([^/]+)") { r -> items("categories").filter { it.s("parent") == null }.map(::newCategory) +
        if (r.groups[0] != "1") emptyList() else older["menuPages"].asJsonArray.map { it.obj }.map { p ->
            newCategory(category(p.s("category"))!!).apply { addProperty("Title", p.s("title")); addProperty("Slug", p.s("slug")) } } },
    Route("GET", "api/v2/Menu/List/ChildCategory/([^/]+)/[^/]+") { r -> children(r.groups[0]).map(::newCategory) },
    Route("GET", "api/v2/NewsList/InfinityCategoryNewsList/[^/]+/([^/]+)/(\\d+)") { r ->
        newsList(page(contents(r.groups[0]), r.groups[1]).map { newsItem(it, "cardlist-small-6x") })
    },
    Route("GET", "api/v2/trendtags") { older["trendTags"].asJsonArray.map { t -> o("Id" to t.obj.s("Id"), "Title" to t.obj.s("Title"), "Slug" to t.obj.s("Slug")) } },
    Route("GET", "api/v2/NewsList/GetNewsWithTag/[^/]+/([^/]+)/(\\d+)") { r -> newsList(page(tagged(r.groups[0]), r.groups[1]).map { newsItem(it, "cardlist-small-6x") }) },
    Route("GET", "api/v2/trendingNews/([^/]+)/(\\d+)") { r ->
        trendTag(r.groups[0])?.let { t -> o("NewsList" to array(page(tagged(r.groups[0]), r.groups[1]).map { newsItem(it, "cardlist-small-6x") }),
            "TagId" to t.s("Id"), "TagSlug" to t.s("Slug"), "TagTitle" to t.s("Title"), "TagDescription" to t.s("Description")) }
    },
    Route("GET", "api/v1/mobile/ContentDetail/category/([^/]+)") { r -> content(r.groups[0])?.let { o("Success" to true, "ErrorMessage" to "", "NewsDetail" to newsDetail(it)) } },
    Route("GET", "api/v1/mobile/PhotoDetail(?:ByEncodedId)?/([^/]+)") { r -> content(r.groups[0])?.takeIf { photos(it).isNotEmpty() }?.let(::photoDetail) },
    Route("GET", "api/v2/NewsList/PhotoList/([^/]+)") { r -> o("Success" to true, "PhotoList" to array(gallery(r.groups[0], "PhotoGallery").map { c ->
        o("ContentID" to c.s("_id"), "ContentTitle" to c.s("title"), "Category" to categoryTitle(c), "PhotoImageURL" to picture(c.s("_id")),
            "PhotoListURL" to picture(c.s("_id")), "AdTags" to array(listOf(JsonPrimitive(c.s("category")))))
    })) },
    Route("GET", "api/v1/mobile/VideoDetail/([^/]+)") { r -> (content(r.groups[0])?.s("video") ?: r.groups[0]).let(::video)?.let { v ->
        o("Success" to true, "VideoDetail" to videoDetail(v, content(r.groups[0]) ?: contents().firstOrNull { it.s("video") == v.s("referenceId") }))
    } },
    Route("GET", "api/v2/NewsList/VideoList/([^/]+)") { r -> o("Success" to true, "VideoList" to array(gallery(r.groups[0], "VideoNews").map { c ->
        o("ContentID" to c.s("_id"), "ContentTitle" to c.s("title"), "VideoURL" to hls(c.s("video")), "VideoImageURL" to "{base}/images/video-${c.s("video")}.jpg",
            "category" to categoryTitle(c), "VideoCategory" to categoryTitle(c), "CategoryTags" to array(listOf(JsonPrimitive(c.s("category")))),
            "AdTags" to array(listOf(JsonPrimitive(c.s("category")))))
    })) },
    Route("GET", "api/v1/mobile/Schedule") { o("Success" to true, "ScheduleGroups" to array(schedule())) },
    Route("GET", "finance/financeSummary") { items("markets").map { m -> o("Code" to m.s("code"), "Title" to m.s("name"), "Value" to m.s("last")) } },
    Route("GET", "api/v2/finance/getallbist") { bist() },
    Route("GET", "api/V2/finance/getfinancewidget") { r -> financeWidget(r.query["include"]) },
    Route("GET", "api/v2/finance/getallcurrencies") { o("exchanges" to array(currencies("USDTRY", "EURTRY", "GBPTRY")), "exchangesParite" to array(parities())) },
    Route("GET", "api/v2/finance/getallgold") { currencies("SGLD", "CEYREK", "ONS") },
    Route("GET", "api/v2/finance/getallkripto") { crypto() },
    Route("GET", "havaWidgetClickurl.txt") { NewsApiServer.start() + "/web/hava-durumu" },
    Route("GET", "ntvv3api/api/WeatherCityList") { o("Success" to true, "ErrorMessage" to "") },
    Route("GET", "havadurumu/json") { o("turkey" to array(items("cities").map { c ->
        val today = forecast(c, 0)
        o("city" to c.s("name"), "weatherImageCode" to today.first, "temperature" to "${today.second}")
    })) },
    Route("GET", "json/weather-forecast") { r -> items("cities").firstOrNull { it.s("slug") == r.query["city_code"] }?.let { c ->
        o("city" to c.s("name"), "days" to array((0..4).map { i -> forecast(c, i).let { (code, max) ->
            o("date" to LocalDate.now(ISTANBUL_TIME).plusDays(i.toLong()).toString(), "weatherImageCode" to code, "max" to max, "min" to max - 6) } }))
    } },
)

private val TR = Locale("tr", "TR")
private val ISTANBUL_TIME = ZoneId.of("Europe/Istanbul")
private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
private val OLDER_TYPES = mapOf("TextNews" to "story", "PhotoGallery" to "photo", "VideoNews" to "video")
private val data get() = NewsApiServer.data
private val older: JsonObject by lazy {
    NewsApiServer::class.java.getResourceAsStream("/newsapi/olderapi.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
}

private val JsonElement.obj get() = asJsonObject
private fun items(name: String) = data[name].asJsonArray.map { it.asJsonObject }
private fun JsonObject.s(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach(::add) }
private fun o(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
    pairs.forEach { (k, v) -> when (v) { is JsonElement -> add(k, v); is Number -> addProperty(k, v); is Boolean -> addProperty(k, v); null -> {} else -> addProperty(k, v.toString()) } }
}
private fun date(hoursAgo: Double) = LocalDateTime.now(ISTANBUL_TIME).minusMinutes((hoursAgo * 60).toLong()).format(STAMP)
private fun picture(name: String?) = "{base}/images/$name.jpg?meta=square"
private fun hls(ref: String?) = "{base}/videos/$ref/index.m3u8"

// Categories: the slug is the older app's category id too; a category's contents include its children's.
private fun category(slug: String?) = items("categories").firstOrNull { it.s("slug") == slug }
private fun children(slug: String) = items("categories").filter { it.s("parent") == slug }
private fun categoryTitle(c: JsonObject) = category(c.s("category"))?.s("title")
private fun newCategory(c: JsonObject) = o("Id" to c.s("slug"), "Title" to c.s("title"), "Slug" to c.s("slug"),
    "ColorHex" to older["categoryColors"].asJsonObject.get(c.s("slug"))?.asString)
private fun contents(slug: String? = null) = items("contents").sortedBy { it["hoursAgo"].asDouble }
    .filter { c -> slug == null || c.s("category") == slug || category(c.s("category"))?.s("parent") == slug }
private fun content(id: String) = items("contents").firstOrNull { it.s("_id") == id }
private fun gallery(slug: String, type: String) = contents(slug.takeIf { category(it) != null }).filter { it.s("contentType") == type }

/** Page n (from 1) of a list, pageSize items each. */
private fun page(list: List<JsonObject>, n: String) = older["pageSize"].asInt.let { size -> list.drop((n.toInt() - 1) * size).take(size) }

/**
 * A grid: each cell takes its contents (optionally of a category or type, skip/limit) under its location name, with
 * its area and order when it has them, grouped under its category (else the content's own).
 */
private fun grid(name: String, from: List<JsonObject>) = older[name].asJsonArray.map { it.asJsonObject }.flatMap { cell ->
    from.filter { c -> cell.s("category").let { it == null || it == c.s("category") || it == category(c.s("category"))?.s("parent") } &&
            cell.s("contentType").let { it == null || it == c.s("contentType") } }
        .drop(cell["skip"]?.asInt ?: 0).take(cell["limit"]?.asInt ?: Int.MAX_VALUE).map { c ->
            newsItem(c, cell.s("location")).apply {
                cell.s("area")?.let { addProperty("Area", it) }
                cell["order"]?.let { add("Order", it) }
                (cell.s("category") ?: c.s("category")).let { addProperty("GridCategoryId", it); addProperty("GridCategoryName", category(it)?.s("title")) }
            }
        }
}

private fun newsList(list: List<JsonObject>) = o("Success" to true, "NewsList" to array(list))

/** A content as the older lists carry it (NewsListModel). */
private fun newsItem(c: JsonObject, location: String?) = o("IsActive" to true, "ContentID" to c.s("_id"), "ContentTitle" to c.s("title"),
    "Spot" to c.s("description"), "Category" to categoryTitle(c), "Slug" to c.s("_id"), "ContentType" to OLDER_TYPES[c.s("contentType")],
    "UpdateDate" to date(c["hoursAgo"].asDouble), "SmallPictureURL" to picture(c.s("_id")), "BigPictureURL" to picture(c.s("_id")),
    "PhotoImageURL" to picture(c.s("_id")), "VideoImageURL" to c.s("video")?.let { "{base}/images/video-$it.jpg" }, "VideoURL" to c.s("video")?.let(::hls),
    "IsVideo" to (c.s("contentType") == "VideoNews"), "IsPhotoGallery" to (c.s("contentType") == "PhotoGallery"), "Location" to location,
    "VideoDuration" to video(c.s("video"))?.get("duration")?.asInt?.let { "%d:%02d".format(it / 60, it % 60) },
    "CategoryColorHex" to older["categoryColors"].asJsonObject.get(c.s("category"))?.asString,
    "CategoryTags" to array(listOf(JsonPrimitive(c.s("category")))), "AdTags" to array(listOf(JsonPrimitive(c.s("category")))),
    "SecondRichData" to o("IsHidden" to true))

private fun newsDetail(c: JsonObject): JsonObject {
    val blocks = c["blocks"].asJsonArray.map { it.asJsonObject }
    val related = contents(c.s("category")).filter { it.s("_id") != c.s("_id") }.take(3)
    return o("ContentID" to c.s("_id"), "ContentTitle" to c.s("title"), "ContentSummary" to c.s("description"),
        "ContentDeck" to blocks.filter { it.s("type") == "text" || it.s("type") == "quote" }.joinToString("") { it.s("data")!! },
        "CategoryId" to c.s("category"), "CategoryTitle" to categoryTitle(c), "AuthorName" to "Haber Merkezi", "EditorName" to "Haber Merkezi",
        "BigPictureURL" to picture(c.s("_id")), "SmallPictureURL" to picture(c.s("_id")), "PhotoImageURL" to picture(c.s("_id")),
        "FirstPublishedTime" to date(c["hoursAgo"].asDouble), "LastModifiedTime" to date(c["updatedHoursAgo"]?.asDouble ?: c["hoursAgo"].asDouble),
        "UpdateDate" to date(c["updatedHoursAgo"]?.asDouble ?: c["hoursAgo"].asDouble), "Source" to c["agencies"]?.asJsonArray?.firstOrNull()?.obj?.s("name"),
        "VideoURL" to c.s("video")?.let(::hls), "VideoImageURL" to c.s("video")?.let { "{base}/images/video-$it.jpg" }, "IsMAM" to false,
        "AdTags" to array(listOf(JsonPrimitive(c.s("category")))), "EmbeddedUrls" to JsonArray(),
        "RelatedNews" to array(related.map { r -> o("Id" to r.s("_id"), "ContentType" to OLDER_TYPES[r.s("contentType")], "Title" to r.s("title"),
            "ImageUrl" to picture(r.s("_id")), "MainCategoryTitle" to categoryTitle(r), "MainCategorySlug" to r.s("category")) }))
}

private fun photos(c: JsonObject) = c["blocks"].asJsonArray.map { it.asJsonObject }.filter { it.s("type") == "gallery-image" }.map { it["data"].asJsonObject }

private fun photoDetail(c: JsonObject) = o("Success" to true, "Category" to categoryTitle(c), "EditorName" to "Haber Merkezi",
    "LastModifiedTime" to date(c["hoursAgo"].asDouble), "PublishDate" to date(c["hoursAgo"].asDouble), "MainArtBig" to picture(c.s("_id")),
    "MainArtSmall" to picture(c.s("_id")), "Spot" to c.s("description"), "StoryTitle" to c.s("title"), "HideNumbers" to false, "IsMAM" to false,
    "AdTags" to array(listOf(JsonPrimitive(c.s("category")))),
    "PhotoDetail" to array(photos(c).mapIndexed { i, p -> o("Guid" to "${c.s("_id")}-$i", "ContentTitle" to p.s("title"),
        "PhotoDescription" to p.s("description"), "PhotoListURL" to "{base}" + p["image"].asJsonObject.s("fullPath"), "Width" to 1280, "Height" to 720,
        "HasHtml" to false, "HtmlDescription" to "") }))

private fun video(ref: String?) = items("videos").firstOrNull { it.s("referenceId") == ref }

private fun videoDetail(v: JsonObject, c: JsonObject?) = o("Title" to v.s("title"), "Description" to v.s("description"),
    "URL" to "{base}/web/video-${v.s("referenceId")}", "VideoURL" to hls(v.s("referenceId")), "VideoImageURL" to "{base}/images/video-${v.s("referenceId")}.jpg",
    "VideoCategory" to (c?.let(::categoryTitle) ?: v.s("programName")), "UpdateDate" to date(c?.get("hoursAgo")?.asDouble ?: 0.0),
    "EditorName" to "Haber Merkezi", "IsMAM" to false, "CategoryTags" to array(listOfNotNull(c?.s("category")?.let(::JsonPrimitive))),
    "AdTags" to array(listOfNotNull(c?.s("category")?.let(::JsonPrimitive))))

// Programmes: the data file's, then the digital ones (olderapi.json), which carry a "program" name for their videos.
private fun programs() = items("programs").sortedBy { it["orderNo"].asInt } + older["digitals"].asJsonArray.map { it.asJsonObject }
private fun programItem(p: JsonObject) = o("Title" to p.s("title"), "Description" to p.s("description"), "BigPictureUrl" to "{base}/images/program-${p.s("slug")}.jpg",
    "SmallPictureUrl" to "{base}/images/program-${p.s("slug")}.jpg?meta=square", "ProgramFeedId" to p.s("slug"), "ProgramFeedUrl" to "{base}/api/v1/mobile/Program/${p.s("slug")}")
private fun programDetail(p: JsonObject) = programItem(p).apply {
    add("ProgramVideos", array(items("videos").filter { it.s("programName") == (p.s("program") ?: p.s("title")) }.map { v ->
        o("Id" to v.s("referenceId"), "Title" to v.s("title"), "ThumbnailURL" to "{base}/images/video-${v.s("referenceId")}.jpg", "VideoURL" to hls(v.s("referenceId")),
            "Link" to "{base}/web/video-${v.s("referenceId")}", "VideoCategory" to v.s("programName"), "EditorName" to "Haber Merkezi",
            "AdTags" to array(listOf(JsonPrimitive(p.s("slug"))))) }))
}

/** The week from Monday: each day's shows of the data file's schedule (DayOfWeek 0 is Sunday). */
private fun schedule() = LocalDate.now(ISTANBUL_TIME).with(java.time.DayOfWeek.MONDAY).let { monday -> (0L..6L).map { monday.plusDays(it) } }.map { day ->
    o("DayOfWeek" to day.dayOfWeek.value % 7, "ScheduleItems" to array(items("schedule")
        .filter { s -> s["days"]?.asJsonArray?.any { it.asInt == day.dayOfWeek.value } ?: true }.map { s ->
            o("BeginDate" to day.atTime(LocalTime.parse(s.s("time"))).format(STAMP), "BeginHour" to s.s("time"),
                "ShowID" to (items("programs").firstOrNull { it.s("title") == s.s("title") }?.s("slug") ?: ""), "ShowTitle" to s.s("title"), "IsAdvertisement" to false)
        }))
}

// A tag's contents: those that olderapi.json's newsTags gives it, else those whose title or summary
// holds its title (a trend tag's, olderapi.json) or the tag itself.
private fun trendTag(slug: String) = older["trendTags"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.s("Slug") == slug || it.s("Title") == slug }
private fun tagged(tag: String) = older["newsTags"].asJsonObject[tag]?.asJsonArray?.map { it.asString }?.let { ids -> contents().filter { it.s("_id") in ids } }
    ?: (trendTag(tag)?.s("Title") ?: tag).lowercase(TR).let { word ->
        contents().filter { word in "${it.s("title")} ${it.s("description")}".lowercase(TR) }
    }

/** The older app's force-update answer: the current app's config with the older app's versions and banner. */
private fun forceUpdate() = data["forceupdate"].asJsonObject.deepCopy().apply {
    addProperty("interstitialAdInterval", get("interstitialAdIntervalAndroid").asInt)
    older["forceupdate_app"].asJsonObject.entrySet().forEach { (k, v) -> add(k, v) }
}

/** A city's Ramadan times for each day from today, a minute earlier (dawn) or later (evening) each day. */
private fun ramadanDays(city: JsonObject): JsonArray {
    val ramadan = older["ramadan"].asJsonObject
    val shift = city["temperature"].asInt % 5
    return array((0 until ramadan["days"].asInt).map { d ->
        JsonObject().apply {
            addProperty("Tarih", LocalDate.now(ISTANBUL_TIME).plusDays(d.toLong()).toString())
            ramadan["times"].asJsonObject.entrySet().forEachIndexed { i, (name, time) ->
                val minutes = (if (i < 2) -d else d) + shift
                addProperty(name, LocalTime.parse(time.asString).plusMinutes(minutes.toLong()).toString())
            }
        }
    })
}

/** Today's (plus [days]) icon code (the w<code> drawables: 1 clear ... 4 snow) and highest temperature of a city. */
private fun forecast(city: JsonObject, days: Int): Pair<String, Int> {
    val seed = Math.floorMod("${city.s("slug")}${LocalDate.now(ISTANBUL_TIME).plusDays(days.toLong())}".hashCode(), 9973)
    return "${seed % 4 + 1}" to city["temperature"].asInt + seed % 7 - 3
}

// Finance: the data file's markets, olderapi.json's BIST shares and coins; values as the older models' strings.
private fun market(code: String) = items("markets").first { it.s("code") == code }
private fun updown(change: Double) = if (change > 0) 1 else if (change < 0) -1 else 0
private fun now() = LocalDateTime.now(ISTANBUL_TIME).format(STAMP)
private fun num(value: Double) = "%.2f".format(Locale.ROOT, value)

private fun currencies(vararg codes: String) = codes.map(::market).mapIndexed { i, m ->
    val last = m["last"].asDouble; val change = m["changePercent"].asDouble
    o("id" to i + 1, "upDownStatus" to updown(change), "title" to m.s("name"), "tag" to m.s("code"), "type" to m.s("code"), "code" to m.s("code"),
        "price" to num(last), "change" to num(last - last / (1 + change / 100)), "changePercent" to num(change),
        "dailyChangePercentageShort" to num(change), "kayitTarihi" to now(), "calculate" to true)
}

/** Cross rates against the dollar, from the lira rates. */
private fun parities() = listOf("EURTRY", "GBPTRY").mapIndexed { i, code ->
    val rate = market(code)["last"].asDouble / market("USDTRY")["last"].asDouble
    val change = market(code)["changePercent"].asDouble - market("USDTRY")["changePercent"].asDouble
    o("id" to i + 1, "upDownStatus" to updown(change), "title" to "${market(code).s("name")}/Dolar", "tag" to code.take(3) + "USD",
        "code" to code.take(3) + "USD", "price" to "%.4f".format(Locale.ROOT, rate), "changePercent" to num(change), "dailyChangePercentageShort" to num(change),
        "kayitTarihi" to now(), "calculate" to true)
}

private fun bist() = older["bist"].asJsonArray.map { it.asJsonObject }.mapIndexed { i, b ->
    val last = b["last"].asDouble; val change = b["changePercent"].asDouble; val first = last / (1 + change / 100)
    o("id" to i + 1, "upDownStatus" to updown(change), "symbol" to b.s("symbol"), "name" to b.s("name"), "diffDayPer" to num(change),
        "lastPrice" to num(last), "diffLastPrice" to num(last - first), "firstPrice" to num(first), "highPrice" to num(maxOf(last, first) * 1.01),
        "lowPrice" to num(minOf(last, first) * 0.99), "updateDateTime" to now())
}

/** A FinanceWidgetModel (or CryptoModel) row from a symbol, a title, its last value and daily change. */
private fun widgetRow(i: Int, symbol: String?, title: String?, last: Double, change: Double): JsonObject {
    val open = last / (1 + change / 100)
    return o("id" to i + 1, "upDownStatus" to updown(change), "kayitTarihi" to now(), "title" to title, "symbol" to symbol, "tag" to symbol,
        "openValue" to num(open), "currentValue" to num(last), "highValue" to num(maxOf(last, open) * 1.004), "lowValue" to num(minOf(last, open) * 0.996),
        "diffDayNom" to num(last - open), "diffDayPer" to num(change), "average" to num((last + open) / 2), "volume" to "0", "dailyChangePercentageShort" to num(change))
}

private fun marketRows(vararg codes: String) = codes.map(::market).mapIndexed { i, m -> widgetRow(i, m.s("code"), m.s("name"), m["last"].asDouble, m["changePercent"].asDouble) }
private fun crypto() = older["crypto"].asJsonArray.map { it.asJsonObject }.mapIndexed { i, c -> widgetRow(i, c.s("symbol"), c.s("title"), c["last"].asDouble, c["changePercent"].asDouble) }

/** Every widget of the finance page, or only those that "include" names (comma-separated; "info" is the header bar). */
private fun financeWidget(include: String?): JsonObject {
    val shares = bist().sortedBy { it.s("diffDayPer")!!.toDouble() }
    val widgets = o("headerBarWidget" to array(marketRows("USDTRY", "EURTRY", "SGLD", "XU100")), "miniExhangeWidget" to array(marketRows("USDTRY", "EURTRY", "GBPTRY")),
        "miniGoldWidget" to array(marketRows("SGLD", "CEYREK", "ONS")), "bistLowWidget" to array(shares.take(3)), "bistHightWidget" to array(shares.reversed().take(3)),
        "top3GoldWidget" to array(marketRows("SGLD", "CEYREK", "ONS")), "top3ExchangeWidget" to array(marketRows("USDTRY", "EURTRY", "GBPTRY")),
        "bistWidget" to array(marketRows("XU100")), "allGoldWidget" to array(currencies("SGLD", "CEYREK", "ONS")),
        "exchangesWidget" to array(currencies("USDTRY", "EURTRY", "GBPTRY")), "exchangesPariteWidget" to array(parities()), "allKriptoWidget" to array(crypto()),
        "categoryInfo" to newCategory(category("ekonomi")!!))
    val names = include?.split(',')?.map { it.trim().replace(Regex("^info$"), "headerBarWidget") }?.filter { it.isNotEmpty() } ?: return widgets
    return JsonObject().apply { widgets.entrySet().filter { it.key in names || it.key == "categoryInfo" }.forEach { (k, v) -> add(k, v) } }
}
