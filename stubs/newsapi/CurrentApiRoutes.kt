// Stand-in for the news API: the endpoints of the current app's services (data/remote/api and
// player/api), each answer computed from newsapi.json: filters, search, paging, pages built from
// their categories' contents, the week's schedule, weather, market data, counted survey votes and
// the site's sports widget pages (standings, fixture).
package newsapi

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal val currentApiRoutes = listOf(
    Route("GET", "categories") { counted(list("categories").map(::apiCategory)) },
    Route("GET", "contents") { r ->
        val types = r.query["contentType"]?.split(',')
        val slugs = r.query["categories"]?.split(',')
        counted(contents().filter { c -> (types == null || c.str("contentType") in types) &&
                (slugs == null || slugs.any { it in hierarchy(c.str("category")) }) }.map(::homeContent), r)
    },
    Route("GET", "contents/([^/]+)") { r -> contents().firstOrNull { it.str("_id") == r.groups[0] }?.let(::fullContent) },
    Route("POST", "surveys/([^/]+)/vote") { r ->
        survey(r.groups[0])?.also {
            JsonParser.parseString(r.body).asJsonArray.map { it.asJsonObject }.forEach { answer ->
                answer["answers"].asJsonArray.forEach { votes.merge("${r.groups[0]}/${answer.str("question")}/${it.asString}", 1) { a, b -> a + b } }
            }
        }?.let { survey(r.groups[0]) }
    },
    Route("GET", "search") { r ->
        val keyword = r.query["keyword"].orEmpty().trim().lowercase(TR)
        val found = contents().filter { keyword.isNotEmpty() && keyword in it.str("title").orEmpty().lowercase(TR) }
        JsonObject().apply { add("documents", counted(found.map(::homeContent), r)) }
    },
    Route("GET", "epg/weekly") { week() },
    Route("GET", "programs") { counted(list("programs").sortedBy { it["orderNo"].asInt }.map(::program)) },
    Route("GET", "programs/([^/]+)") { r -> list("programs").firstOrNull { r.groups[0] in listOf(it.str("slug"), it.str("_id")) }?.let(::program) },
    Route("GET", "weather-forecast") { r ->
        val days = generateSequence(day(r.query["startDate"])) { it.plusDays(1) }.takeWhile { !it.isAfter(day(r.query["endDate"])) }.take(14)
        days.flatMap { date -> list("cities").map { forecast(it, date) } }.toList()
    },
    Route("GET", "weather-forecast/cities") { list("cities").map(::location) },
    Route("GET", "menu") { data["menu"] },
    Route("GET", "exchange/market-data") { r -> r.query["symbols"].orEmpty().split(',').mapNotNull(::market) },
    Route("GET", "pages/(.+)") { r -> data["pages"].asJsonObject[r.groups[0]]?.asJsonObject?.let(::page) ?: categoryPage(r.groups[0]) },
    Route("GET", "forceupdate_ntv.json") { data["forceupdate"] },
    Route("GET", "livestream.json") { data["livestream"] },
    Route("GET", "videos/([^/]+)") { r -> videoInfo(r.groups[0].removePrefix("NTV_")) },
    Route("GET", "livetv/token") { JsonObject().apply { addProperty("token", UUID.randomUUID().toString()) } },
    Route("GET", "images/.+") { NewsApiServer.placeholder },
    Route("GET", "web/(.+)") { r -> "<html><body><h1>${r.groups[0]}</h1></body></html>" },
    Route("GET", "partial/standing") { r -> standings(r)?.let { (name, teams) ->
        widget("$name Puan Durumu", teams.sortedByDescending { it["point"].asInt }.mapIndexed { i, t -> listOf(t) to "${i + 1}. ${t.str("name")} ${t["point"]}" }, r)
    } },
    Route("GET", "partial/fixture") { r -> standings(r)?.let { (name, teams) ->
        val matches = teams.indices.flatMap { i -> (i + 1 until teams.size).map { listOf(teams[i], teams[it]) } }
            .filter { match -> r.query["tournamentId"] != null || match.any { it.str("broadageId") == r.query["teamId"] } }
        val today = LocalDate.now(ISTANBUL)
        widget("$name Fikstür", matches.mapIndexed { i, (home, away) -> listOf(home, away) to "${today.plusWeeks(i + 1L)} ${home.str("name")} - ${away.str("name")}" }, r)
    } },
)

private val TR = Locale("tr", "TR")
private val ISTANBUL = ZoneId.of("Europe/Istanbul")
private val data get() = NewsApiServer.data
private val votes = ConcurrentHashMap<String, Int>()

private fun list(name: String) = data[name].asJsonArray.map { it.asJsonObject }
private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
    pairs.forEach { (k, v) -> when (v) { is JsonElement -> add(k, v); is Number -> addProperty(k, v); is Boolean -> addProperty(k, v); null -> {} else -> addProperty(k, v.toString()) } }
}
private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach(::add) }

/** {count, items}: count is the whole set, items the skip/limit page of it. */
private fun counted(items: List<JsonElement>, r: Request? = null): JsonObject {
    val skip = r?.query?.get("skip")?.toIntOrNull() ?: 0
    val limit = r?.query?.get("limit")?.toIntOrNull() ?: items.size
    return obj("count" to items.size, "items" to array(items.drop(skip).take(limit)))
}

// Categories: "parent" gives the hierarchy of slugs (top first) and the path.
private fun category(slug: String?) = list("categories").firstOrNull { it.str("slug") == slug }
private fun hierarchy(slug: String?): List<String> =
    category(slug)?.let { hierarchy(it.str("parent")) + it.str("slug")!! } ?: emptyList()
private fun apiCategory(c: JsonObject): JsonObject = obj("title" to c.str("title"), "slug" to c.str("slug"),
    "hierarchy" to array(hierarchy(c.str("slug")).map { JsonPrimitive(it) }), "parent" to category(c.str("parent"))?.let(::apiCategory))
private fun categoryRef(slug: String?) = category(slug)?.let {
    obj("slug" to slug, "title" to it.str("title"), "path" to hierarchy(slug).joinToString("/"), "hierarchy" to array(hierarchy(slug).map { JsonPrimitive(it) }))
}

// Contents, newest first; dates are "hoursAgo" before now.
private fun contents() = list("contents").sortedBy { it["hoursAgo"].asDouble }
private fun date(hoursAgo: Double) = Instant.now().minusSeconds((hoursAgo * 3600).toLong()).truncatedTo(ChronoUnit.MINUTES).toString()
private fun image(name: String) = obj("_id" to name, "name" to name, "fullPath" to "/images/$name.jpg", "mimeType" to "image/png")
private fun url(c: JsonObject) = "/" + hierarchy(c.str("category")).joinToString("/") + "/" + c.str("_id")

/** A content as the listings carry it (ApiHomeContent); customUrl only where it links elsewhere. */
private fun homeContent(c: JsonObject) = obj("_id" to c.str("_id"), "title" to c.str("title"), "shortTitle" to c.str("shortTitle"),
    "contentType" to c.str("contentType"), "url" to url(c), "customUrl" to c.str("customUrl"), "caption" to c.str("description"),
    "image" to image(c.str("_id")!!), "category" to categoryRef(c.str("category")), "badges" to (c["badges"] ?: JsonArray()),
    "relatedContents" to JsonArray())

/** The whole content (ApiContent); related and featured contents come without their blocks. */
private fun fullContent(c: JsonObject, withBlocks: Boolean = true): JsonObject {
    val published = date(c["hoursAgo"].asDouble)
    return obj("_id" to c.str("_id"), "cid" to c.str("_id"), "slug" to c.str("_id"), "title" to c.str("title"),
        "shortTitle" to c.str("shortTitle"), "description" to c.str("description"), "contentType" to c.str("contentType"),
        "url" to url(c), "image" to image(c.str("_id")!!), "squareImage" to image(c.str("_id")!!), "wideImage" to image(c.str("_id")!!),
        "mainCategory" to category(c.str("category"))?.let(::apiCategory), "categories" to array(listOfNotNull(category(c.str("category"))?.let(::apiCategory))),
        "sys" to obj("firstPublishedAt" to published, "publishedAt" to (c["updatedHoursAgo"]?.asDouble?.let(::date) ?: published)),
        "agencies" to (c["agencies"] ?: JsonArray()), "author" to obj("fullname" to "Haber Merkezi"), "editor" to obj("fullname" to "Haber Merkezi"),
        "video" to c.str("video")?.let(::dygVideo),
        "blocks" to if (withBlocks) array(c["blocks"].asJsonArray.mapIndexed { i, b -> block("${c.str("_id")}-$i", b.asJsonObject) }) else null)
}

private fun block(guid: String, b: JsonObject): JsonObject {
    val d = b["data"]
    val payload: JsonElement? = when (b.str("type")) {
        "dyg-video" -> dygVideo(d.asString)
        "gallery-video" -> d.asJsonObject.deepCopy().apply { add("video", dygVideo(str("video"))) }
        "survey" -> survey(d.asString)
        "related-content" -> d.asJsonObject.deepCopy().apply { add("content", contentById(str("content"))) }
        "featured-contents" -> d.asJsonObject.deepCopy().apply { add("contents", array(get("contents").asJsonArray.mapNotNull { contentById(it.asString) })) }
        "ntv-para-gold-widget", "ntv-para-exchange-widget" ->
            obj("mode" to d.asJsonObject.str("mode"), "marketData" to array(d.asJsonObject["symbols"].asJsonArray.mapNotNull { market(it.asString) }))
        "weather-widget" -> list("cities").firstOrNull { it.str("slug") == d.asJsonObject.str("city") }?.let { city ->
            val today = LocalDate.now(ISTANBUL)
            obj("city" to city.str("name"), "country" to "Türkiye", "weatherForecast" to array((0L..2L).map { forecast(city, today.plusDays(it)) }))
        }
        else -> d
    }
    return obj("guid" to guid, "type" to b.str("type"), "data" to payload)
}

private fun contentById(id: String?) = list("contents").firstOrNull { it.str("_id") == id }?.let { fullContent(it, withBlocks = false) }

private fun dygVideo(ref: String?) = list("videos").firstOrNull { it.str("referenceId") == ref }?.let { v ->
    obj("_id" to ref, "referenceId" to ref, "entryId" to ref, "publisherId" to 11, "title" to v.str("title"),
        "description" to v.str("description"), "duration" to v["duration"].asInt, "programName" to v.str("programName"),
        "channelName" to "NTV", "imageUrl" to "{base}/images/video-$ref.jpg", "flavors" to obj("hls" to "{base}/videos/$ref/index.m3u8"),
        "screenshots" to array(listOf(obj("image_url" to "{base}/images/video-$ref.jpg", "second" to 0))))
}

/** The player's VideoInfo for a video of the data file. */
private fun videoInfo(ref: String) = dygVideo(ref)?.let { v ->
    obj("success" to true, "message" to "", "data" to obj("id" to list("videos").indexOfFirst { it.str("referenceId") == ref } + 1,
        "entry_id" to ref, "title" to v.str("title"), "description" to v.str("description"), "duration" to v["duration"].asInt,
        "program_name" to v.str("programName"), "channel_name" to "NTV", "image" to v.str("imageUrl"), "flavors" to v["flavors"],
        "hls_link" to v["flavors"].asJsonObject.str("hls"), "screenshots" to v["screenshots"], "no_ad" to 0,
        "ad_settings" to obj("category" to "Video-Galeri", "section" to "Genel")))
}

/** A survey with its votes counted per question and option. */
private fun survey(id: String?) = list("surveys").firstOrNull { it.str("_id") == id }?.deepCopy()?.apply {
    add("results", obj(*get("survey").asJsonObject["questions"].asJsonArray.map { it.asJsonObject }.map { q ->
        q.str("guid")!! to obj(*q["options"].asJsonArray.map { it.asJsonObject.str("guid")!! }.map { o -> o to (votes["$id/${q.str("guid")}/$o"] ?: 0) }.toTypedArray())
    }.toTypedArray()))
}

/** The week from Monday (Istanbul time); each day's programmes end when the next begins. */
private fun week(): List<JsonObject> {
    val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val monday = LocalDate.now(ISTANBUL).with(DayOfWeek.MONDAY)
    return (0L..6L).map { monday.plusDays(it) }.map { day ->
        val shows = list("schedule").filter { s -> s["days"]?.asJsonArray?.any { it.asInt == day.dayOfWeek.value } ?: true }
        val starts = shows.map { day.atTime(LocalTime.parse(it.str("time"))) } + day.plusDays(1).atStartOfDay()
        obj("date" to day.atStartOfDay().format(format), "items" to array(shows.mapIndexed { i, s ->
            obj("startTime" to starts[i].format(format), "endTime" to starts[i + 1].format(format), "title" to s.str("title"))
        }))
    }
}

private fun program(p: JsonObject) = p.deepCopy().apply {
    add("image", image("program-${p.str("slug")}")); add("mobileImage", image("program-${p.str("slug")}"))
    addProperty("url", "/programlar/${p.str("slug")}")
}

// Weather: a city's forecast for a date, varied by city and date.
private fun day(yyyyMMdd: String?) = runCatching { LocalDate.parse(yyyyMMdd, DateTimeFormatter.BASIC_ISO_DATE) }.getOrElse { LocalDate.now(ISTANBUL) }
private fun location(city: JsonObject) = obj("_id" to city.str("slug"), "name" to city.str("name"), "slug" to city.str("slug"),
    "type" to "City", "country" to obj("_id" to "tr", "name" to "Türkiye", "slug" to "turkiye"))
private fun forecast(city: JsonObject, date: LocalDate): JsonObject {
    val seed = Math.floorMod("${city.str("slug")}$date".hashCode(), 9973)
    val types = list("weatherTypes")
    val max = city["temperature"].asInt + seed % 7 - 3
    return obj("_id" to "${city.str("slug")}-$date", "date" to DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(date.atStartOfDay(ISTANBUL)),
        "location" to location(city), "maxTemperature" to max, "minTemperature" to max - 5 - seed % 4,
        "synchronizedAt" to Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), "weatherType" to types[seed % types.size])
}

/** One symbol's quote (MarketData), derived from its last price and daily change. */
private fun market(code: String) = list("markets").firstOrNull { it.str("code") == code }?.let { m ->
    val last = m["last"].asDouble
    val close = last / (1 + m["changePercent"].asDouble / 100)
    obj("_id" to code, "last" to last, "bid" to last * 0.999, "ask" to last * 1.001, "changePercent" to m["changePercent"].asDouble,
        "dayClose" to close, "dailyHigh" to maxOf(last, close) * 1.004, "dailyLow" to minOf(last, close) * 0.996,
        "high" to maxOf(last, close) * 1.004, "low" to minOf(last, close) * 0.996,
        "updateDate" to Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
        "symbol" to obj("_id" to code, "code" to code, "name" to m.str("name"), "description" to m.str("name")))
}

// Pages: a section {"from": {category, contentType, skip, limit}} is filled with those contents;
// "listing" stands for the card1, grid1 and list1 of a category page; "tabs" are pages too.
private fun page(spec: JsonObject): JsonObject = JsonObject().apply {
    for ((key, value) in spec.entrySet()) when {
        key == "listing" -> listOf("card1" to (0 to 1), "grid1" to (1 to 4), "list1" to (5 to 100)).forEach { (name, range) ->
            val from = value.asJsonObject.deepCopy().apply { addProperty("skip", range.first); addProperty("limit", range.second) }
            add(name, section(name, obj("from" to from)))
        }
        key == "tabs" -> add(key, array(value.asJsonArray.map { page(it.asJsonObject) }))
        value.isJsonObject && value.asJsonObject.has("from") -> add(key, section(key, value.asJsonObject))
        else -> add(key, value)
    }
}

private fun categoryPage(path: String) = category(path.substringAfterLast('/'))?.let { c ->
    page(obj("_id" to "p-${c.str("slug")}", "kind" to "CategoryPage", "slug" to path, "title" to c.str("title"), "url" to "/$path",
        "category" to apiCategory(c), "listing" to obj("category" to c.str("slug"))))
}

private fun section(key: String, spec: JsonObject): JsonObject {
    val from = spec["from"].asJsonObject
    val slug = from.str("category")
    val items = contents().filter { c -> (slug == null || slug in hierarchy(c.str("category"))) &&
            from.str("contentType").let { it == null || it == c.str("contentType") } }
        .drop(from["skip"]?.asInt ?: 0).take(from["limit"]?.asInt ?: Int.MAX_VALUE).map(::homeContent)
    val first = items.firstOrNull()
    return spec.deepCopy().apply {
        remove("from")
        addProperty("guid", key); addProperty("name", key)
        if (!has("title")) addProperty("title", category(slug)?.str("title") ?: first?.str("title"))
        when {
            key.startsWith("card") -> { add("content", first); addProperty("title", first?.str("title")) }
            key == "heroBanner" -> { add("content", first); add("contents", array(items)); add("image", first?.get("image")); addProperty("title", first?.str("title")) }
            key == "genericBanner" -> { add("content", first); add("mobileImage", first?.get("image")); add("desktopImage", first?.get("image")); addProperty("customUrl", first?.str("url")) }
            else -> {
                add("contents", array(items)); add("category", categoryRef(slug))
                if (key.startsWith("categoryWidget") || key.startsWith("photoGallery")) add("spotlightContent", first)
            }
        }
    }
}

// Sports widgets: the tournament of tournamentId, or else the first whose standings hold teamId,
// with its standings' teams; the rows of the teamId's team are bold.
private fun standings(r: Request) = data["pages"].asJsonObject.entrySet().map { it.value.asJsonObject }.filter { it.has("tournamentBar") }
    .firstOrNull { page -> r.query["tournamentId"]?.let { it == page["tournament"].asJsonObject.str("broadageId") }
        ?: page["tournamentBar"].asJsonObject["standings"].asJsonArray.any { it.asJsonObject.str("broadageId") == r.query["teamId"] } }
    ?.let { it["tournament"].asJsonObject.str("name") to it["tournamentBar"].asJsonObject["standings"].asJsonArray.map { t -> t.asJsonObject } }

private fun widget(title: String, rows: List<Pair<List<JsonObject>, String>>, r: Request) = "<html><body><h1>$title</h1>" +
    rows.joinToString("") { (teams, text) -> if (teams.any { it.str("broadageId") == r.query["teamId"] }) "<p><b>$text</b></p>" else "<p>$text</p>" } + "</body></html>"
