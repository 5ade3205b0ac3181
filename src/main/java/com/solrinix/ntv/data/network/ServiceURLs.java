/*
 * Holds the app's network endpoints as public static strings grouped by feature, with no methods
 * or instance state, so callers read the fields directly. Some values are complete URLs with
 * scheme and host; others are paths with no host. BaseURL and NTVWebURL are the only fields not
 * declared final, so code can reassign them at run time and every later read sees the new value.
 */
package com.solrinix.ntv.data.network;

public class ServiceURLs {

    // PROD
    public static String BaseURL = "https://api.newsapp.example";
    /**
     * NTVWebURL ends with a slash, whereas BaseURL does not.
     */
    public static String NTVWebURL = "https://newsapp.example/";
    public static final String WeatherBaseURL = "http://service.weatherportal.example";
    public static final String EngageyaBaseURL = "https://premium.engageya.com/rec-api";
    /**
     * No trailing slash here, while AdvertisementFrequency below starts with one, so joining the
     * two by plain concatenation gives exactly one separator.
     */
    public static final String AdvertisementBaseURL = "http://config.mediagroup.example";

    // SHARED
    public static final String AdvertisementFrequency = "/AdvertisementFrequency.txt";
    /**
     * WeatherDetailURL and WeatherDetail are both full URLs on different hosts, not paths.
     */
    public static final String WeatherDetailURL = "https://service.weatherportal.example/json/weather-forecast";
    public static final String WeatherDetail = "https://newsapp.example/havadurumu/json";

    public static final String ScoreBoardURL = "https://www.newsapp.example/partial/scoreboard";
    public static final String FixtureURL = "https://www.newsapp.example/partial/fixture";
    /**
     * MatchDetailURL is the only one of these four that ends with a slash, so text appended to it
     * becomes the final path segment.
     */
    public static final String MatchDetailURL = "https://www.newsapp.example/partial/matchdetail/";
    public static final String LiveScoreURL = "https://www.newsapp.example/partial/livescoreticker";

    /**
     * The only entry that already carries a query string, with three parameters.
     */
    public static final String EngageyaDetailURL = "https://premium.engageya.com/rec-api/getrecs.json?pubid=YOUR_PUB_ID&webid=YOUR_WEB_ID&wid=YOUR_WIDGET_ID";


    //  UPDATE
    public static final String RamadanCheck = "https://config.mediagroup.example/imsakiye.json";
    /**
     * LogoCheck and VersionCheck, like RamadanCheck above, point at JSON files on the same config
     * host.
     */
    public static final String LogoCheck = "https://config.mediagroup.example/android-logo.json";
    public static final String VersionCheck = "https://config.mediagroup.example/forceupdate.json";


    // HAVADURUMU
    public static final String RamadanURL = "https://api.newsapp.example/api/v2/imsakiye";
    /**
     * Starts with its own /ntvv3api segment instead of the /api/ prefix that most paths here use.
     */
    public static final String WeatherCityListURL = "/ntvv3api/api/WeatherCityList";
    public static final String WeatherAdURL = "https://config.mediagroup.example/weatherWidgetClickurl.txt";

    // NEWS
    public static final String NewsListURL = "/api/v2/grid/category/{platformId}/{categoryId}";
    public static final String NewsCategoryListURL = "/api/v2/Menu/List/{purposeId}";
    public static final String CategorySubNewsListURL = "/api/v2/grid/categorynewslist/{categoryId}/{platformId}";
    public static final String NewsDetailURL = "/api/v1/mobile/ContentDetail/category/{newsId}";
    public static final String PhotoDetailURL = "/api/v1/mobile/PhotoDetail/{contentID}";
    public static final String PhotoDetailEncodedURL = "/api/v1/mobile/PhotoDetailByEncodedId/{contentID}";
    public static final String VideoDetailURL = "/api/v1/mobile/VideoDetail/{contentID}";
    public static final String PhotoGalleryURL = "/api/v2/NewsList/PhotoList/{categoryId}";
    public static final String VideoGalleryURL = "/api/v2/NewsList/VideoList/{categoryId}";
    public static final String HomeNewsListURL = "/api/v2/grid/homepage/{platformId}";
    /**
     * {pageIndex} is the last segment here and in TagNewsListURL and TrendNewsListURL, so moving
     * to another page changes only the end of the path.
     */
    public static final String InfinityCategoryNewsList = "/api/v2/NewsList/InfinityCategoryNewsList/{platformId}/{categoryId}/{pageIndex}";
    public static final String TrendTagsWidgetURL = "/api/v2/trendtags";
    public static final String GetSubCategoriesURL = "/api/v2/Menu/List/ChildCategory/{categoryId}/{platformId}";
    public static final String TagNewsListURL = "/api/v2/NewsList/GetNewsWithTag/{platformId}/{tag}/{pageIndex}";
    public static final String TrendNewsListURL = "api/v2/trendingNews/{trendSlug}/{pageIndex}";
    public static final String WebinarVideoURL = "api/v2/webinar/video";

    // URLS
    public static final String InfoURL = "/api/v1/mobile/InfoURL";
    public static final String LiveBroadcastServiceURL = "/api/v1/mobile/LiveBroadcastURL";
    public static final String ScheduleURL = "/api/v1/mobile/Schedule";
    public static final String ProgramDetailURL = "/api/v1/mobile/Program/{id}";


    // RADIO
    public static final String NTVRadioURL = "http://video.mediagroup.example/live/hls/radio";


    //FINANCE
    public static final String FinanceWidgetURL = "/api/V2/finance/getfinancewidget";
    public static final String BISTURL = "/api/v2/finance/getallbist";
    public static final String CurrencyURL = "/api/v2/finance/getallcurrencies";
    public static final String GoldURL = "/api/v2/finance/getallgold";
    public static final String CryptoURL = "/api/v2/finance/getallkripto";
    /**
     * The only finance path without the /api/ prefix; CryptoWebBannerURL below is a full URL.
     */
    public static final String FinanceURL = "/finance/financeSummary";
    public static final String CryptoWebBannerURL = "https://cryptopartner.example/iframes/app/mobile/v2_app/index.html";

    //  COOKIES
    public static final String CookiePolicyURL = "https://config.mediagroup.example/CerezPolitikasi.html";
    /**
     * Both policy entries are full URLs to HTML pages on the config host.
     */
    public static final String PrivatePolicyURL = "https://config.mediagroup.example/Gizlilik.html";


    //  PROGRAMS
    public static final String ProgramListURL = "/api/v2/Programs/NtvPrograms";
    /**
     * ProgramListURL and DigitalListURL have no placeholders, so each is a fixed path.
     */
    public static final String DigitalListURL = "/api/v2/Programs/NtvDigitals";



}
