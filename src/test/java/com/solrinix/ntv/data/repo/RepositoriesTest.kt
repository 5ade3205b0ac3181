/*
 * Builds the OkHttp client, both Retrofit instances and every service through ApiModule's provider
 * functions, then checks each repository's parsed results against the data NewsApiServer serves.
 * The properties are lazy, so nothing is built until a test body runs, after the rule has pointed
 * the API hosts at the server. Repositories wrap answers in Resource, and an unknown slug or id
 * comes back as Resource.Error instead of throwing.
 */
package com.solrinix.ntv.data.repo

import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.data.local.model.PageType
import com.solrinix.ntv.data.remote.api.ApiModule
import com.solrinix.ntv.data.remote.api.RequestInterceptor
import com.solrinix.ntv.data.remote.apimodel.content.BlockType
import com.solrinix.ntv.data.remote.apimodel.content.SurveyRequest
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.player.api.LiveTVRepo
import com.solrinix.ntv.player.api.VideoRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each repository as the Hilt modules build it, against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    @get:Rule val api = NewsApiRule()

    /**
     * One client, with the app's RequestInterceptor, is shared by both Retrofit instances of a
     * test.
     */
    private val client by lazy { ApiModule.provideOkHttpClient(RequestInterceptor()) }
    /**
     * The content Retrofit backs the content, pages, menu, video and live TV services; config gets
     * its own.
     */
    private val content by lazy { ApiModule.provideContentRetrofit(client) }
    private val contentRepo by lazy { ContentRepo(ApiModule.provideContentService(content)) }
    private val pagesRepo by lazy { PagesRepo(ApiModule.providePagesService(content)) }
    private val menuRepo by lazy { MenuRepo(ApiModule.provideMenuService(content)) }

    @Test fun contentRepoSearchesListsAndOpensContents() = runBlocking {
        assertEquals(listOf("Kentte yeni metro hattı hizmete açıldı", "Yeni nesil telefonlar tanıtıldı", "Uzay istasyonundan yeni görüntüler"),
            contentRepo.search("yeni").data?.documents?.items?.map { it.title })
        val spor = contentRepo.getCategoryContents("spor").data
        // count is the reported total, here matching the four items listed.
        assertEquals(4, spor?.count)
        assertEquals(listOf("TextNews", "VideoNews", "PhotoGallery", "TextNews"), spor?.items?.map { it.contentType })
        assertEquals(6, contentRepo.getFavoriteList().data?.size)
        assertEquals(listOf("Ana Haber", "Piyasa Ekranı", "Spor Saati", "Hafta Sonu"), contentRepo.getProgramList().data?.items?.map { it.title })
        assertEquals("Spor Saati", contentRepo.getProgram("spor-saati").data?.title)
        assertTrue(contentRepo.getContentDetail("yok") is Resource.Error)
    }

    @Test fun contentDetailCarriesEveryBlockType() = runBlocking {
        // Content c104 carries every block type, so the set of block types must equal all
        // BlockType slugs.
        val blocks = contentRepo.getContentDetail("c104").data!!.blocks!!
        assertEquals(BlockType.values().map { it.slug }.toSet(), blocks.map { it.type }.toSet())
        assertEquals(listOf("Merkez Bankası faiz kararını açıkladı", "Milli takım kadrosu açıklandı", "Avrupa'da şiddetli kar yağışı"),
            blocks.first { it.type == BlockType.FeaturedContent.slug }.featuredContentData?.contents?.map { it.title })
        assertEquals(2, blocks.first { it.type == BlockType.Survey.slug }.surveyData.survey?.questions?.size)
        assertEquals(listOf("SGLD", "ONS", "CEYREK"), blocks.first { it.type == BlockType.GoldWidget.slug }.currencyWidgetData?.marketData?.map { it.symbol?.code })
    }

    @Test fun surveyVotesAreCounted() = runBlocking {
        val vote = listOf(SurveyRequest("k1", listOf("k1-b")))
        // Votes accumulate on the server, so the count is read first and must rise by exactly one.
        val before = contentRepo.voteSurvey("anket-2", vote).data!!.results!!["k1"].asJsonObject["k1-b"].asInt
        val after = contentRepo.voteSurvey("anket-2", vote).data!!.results!!["k1"].asJsonObject
        // Only the chosen answer moves; k1-a and k1-c stay at 0.
        assertEquals(listOf(0, before + 1, 0), listOf("k1-a", "k1-b", "k1-c").map { after[it].asInt })
    }

    @Test fun weeklyBroadcastStartsOnMonday() = runBlocking {
        val days = contentRepo.getWeeklyBroadcast().data!!
        assertEquals(7, days.size)
        // The first ten characters of the date are its ISO yyyy-MM-dd part, which is parsed for
        // the weekday.
        assertEquals(java.time.DayOfWeek.MONDAY, java.time.LocalDate.parse(days[0].date!!.take(10)).dayOfWeek)
        // Index 5 counted from Monday is Saturday, which must list Hafta Sonu while Monday
        // doesn't.
        assertTrue(days[5].items!!.any { it?.title == "Hafta Sonu" } && days[0].items!!.none { it?.title == "Hafta Sonu" })
    }

    @Test fun pagesRepoBuildsHomeCategoryGalleryTeamAndTournament() = runBlocking {
        val home = pagesRepo.getHome().data!!
        assertEquals("Merkez Bankası faiz kararını açıkladı", home.card1?.toListingContent()?.title)
        assertEquals(3, home.heroBanner?.contents?.size)
        // Image addresses come back absolute, starting with the server's own url.
        assertTrue(home.heroBanner!!.toListingContent().mobileImage!!.startsWith(api.url + "/images/"))
        assertEquals(listOf("Derbi maçın geniş özeti", "Süper Lig'de haftanın maçları"),
            pagesRepo.getCategory("/spor/futbol").data?.getCategorySortedNews()?.map { it?.title })
        val gallery = pagesRepo.getGallery("/galeri").data
        assertEquals(PageType.PhotoGalleryPage, gallery?.pageType)
        assertEquals(listOf("Foto Galeri", "Video Galeri"), gallery?.tabs?.map { it.title })
        assertEquals("Galatasaray", pagesRepo.getTeam("/takim/galatasaray").data?.team?.name)
        assertEquals(listOf("GS", "FB", "BJK"), pagesRepo.getTournament("/turnuva/super-lig").data?.tournamentBar?.standings?.map { it.shortName })
    }

    @Test fun menuRepoGivesMenuMarketsAndWeather() = runBlocking {
        val menu = menuRepo.getMenu().data!!.items!!.map { it.toMenuItem() }
        // Top-level entries and their direct children together must cover every PageType; deeper
        // levels are not included.
        assertEquals(PageType.values().toSet(), (menu + menu.flatMap { it.children.orEmpty() }).map { it.type }.toSet())
        assertEquals(listOf("USDTRY", "EURTRY", "SGLD", "XU100"),
            menuRepo.getMarketData(listOf("USDTRY", "EURTRY", "SGLD", "XU100")).data?.map { it.symbol?.code })
        val weather = menuRepo.getWeatherForecast().data!!
        assertEquals(10, weather.size)
        // Istanbul's icon url is made absolute under /images/weather/ and ends in .png.
        assertTrue(weather.first { it.location?.slug == "istanbul" }.iconUrl.let { it.startsWith(api.url + "/images/weather/") && it.endsWith(".png") })
    }

    @Test fun configAndPlayerRepos() = runBlocking {
        // The config Retrofit is built only here.
        val config = ApiModule.provideConfigRetrofit(client)
        val forceUpdate = ForceUpdateRepo(ApiModule.provideForceUpdateService(config))
        // The default forceupdate data allows version 7005.
        assertTrue(forceUpdate.getForceUpdateInfo().data!!.allowedVersions.contains(7005))
        assertEquals("ntv", forceUpdate.getLiveStreamInfo().data?.single()?.slug)
        val videoRepo = VideoRepo(ApiModule.provideVideoService(content))
        assertEquals("Derbinin geniş özeti", videoRepo.getVideoInfo("v3", 11).data?.data?.title)
        assertTrue(videoRepo.getVideoInfo("yok", 11) is Resource.Error)
        // The live TV token is a url ending in ?token= followed by 36 lower-case hex digits and
        // dashes.
        assertTrue(LiveTVRepo(ApiModule.provideLiveTVService(content)).getLiveTVToken().data!!.matches(Regex(".*\\?token=[0-9a-f-]{36}")))
    }
}
