/*
 * Turns a parsed home or category page, whose widgets arrive as separately named optional slots,
 * into flat lists of ListingContent for display. Each nested type mirrors one JSON object shape.
 * ApiCard, ApiHomeContent and SpotlightContent each have their own toListingContent, which picks
 * images, view types and title layout from whichever mobile, desktop or shared fields are present.
 * getCategorySortedNews uses the category slug to choose which slots to read and in what order.
 * newsIds gathers content ids from the grid-like slots, and hasNews reports whether any
 * news-bearing slot was sent. None of these readers change state; each call recomputes from the
 * current mutable fields.
 */
package com.solrinix.ntv.data.remote.apimodel.home

import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.local.model.ViewType
import com.solrinix.ntv.data.remote.apimodel.content.ApiCategory
import com.solrinix.ntv.data.remote.apimodel.content.ApiImage
import com.solrinix.ntv.data.remote.apimodel.content.ApiSys
import com.google.gson.annotations.SerializedName

/**
 * Gson fills this by JSON key, so any slot missing from the response stays null. The Kotlin
 * property name can differ from the key, as with slider for "slider1" and photoGalleryWidget for
 * "photoGallery1", so match on the key when wiring new widgets.
 */
data class ApiHome(
	@field:SerializedName("card1") var card1: ApiCard?,
	@field:SerializedName("card10") var card10: ApiCard?,
	@field:SerializedName("card2") var card2: ApiCard?,
	@field:SerializedName("card3") var card3: ApiCard?,
	@field:SerializedName("card4") var card4: ApiCard?,
	@field:SerializedName("card5") var card5: ApiCard?,
	@field:SerializedName("card6") var card6: ApiCard?,
	@field:SerializedName("card7") var card7: ApiCard?,
	@field:SerializedName("card8") var card8: ApiCard?,
	@field:SerializedName("card9") var card9: ApiCard?,
	@field:SerializedName("categoryWidget1") var categoryWidget1: CategoryWidget?,
	@field:SerializedName("categoryWidget2") var categoryWidget2: CategoryWidget?,
	@field:SerializedName("photoGallery1") var photoGalleryWidget: CategoryWidget?,
	@field:SerializedName("_id") var id: String?,
	@field:SerializedName("kind") var kind: String?,
	@field:SerializedName("name") var name: String?,
	@field:SerializedName("oneFootballVideoStream") var oneFootballVideoStream: OneFootballVideoStream?,
	@field:SerializedName("slug") var slug: String?,
	@field:SerializedName("standingsAndFixtureWidget") var standingsAndFixtureWidget: StandingsAndFixtureWidget?,
	@field:SerializedName("sys") var sys: ApiSys?,
	@field:SerializedName("title") var title: String?,
	@field:SerializedName("tournamentBar") var tournamentBar: TournamentBar?,
	@field:SerializedName("tournament") var tournament: ApiTournament?,
	@field:SerializedName("team") var team: ApiTeam?,
	@field:SerializedName("url") var url: String?,
	@field:SerializedName("category") var category: ApiCategory?,
	@field:SerializedName("heroBanner") var heroBanner: HeroBanner?,
	@field:SerializedName("genericBanner") var genericBanner: GenericBanner?,
	@field:SerializedName("grid1") var grid1: Grid?,
	@field:SerializedName("slider1") var slider: Grid?,
	@field:SerializedName("grid2") var grid2: Grid?,
	@field:SerializedName("list1") var list1: Grid?,
	@field:SerializedName("grid3") var grid3: Grid?,
	@field:SerializedName("grid4") var grid4: Grid?,
	@field:SerializedName("nlife") var nlife: Grid?,
	@field:SerializedName("sporskor") var sporskor: Grid?,
	@field:SerializedName("dynamicCategoryWidget1") var dynamicCategoryWidget1: Grid?,
	@field:SerializedName("dynamicCategoryWidget2") var dynamicCategoryWidget2: Grid?,
	@field:SerializedName("dynamicCategoryWidget3") var dynamicCategoryWidget3: Grid?,
	@field:SerializedName("dynamicContentsGrid1") var dynamicContentsGrid1: Grid?,
	@field:SerializedName("dynamicContentsGrid2") var dynamicContentsGrid2: Grid?,
	@field:SerializedName("contentGrid1") var contentGrid1: Grid?,
) {
	// True as soon as any listed slot is non-null, even if that slot has an empty or null contents
	// list. The dynamic grids, contentGrid1 and photoGalleryWidget are not part of this check.
	fun hasNews(): Boolean = (heroBanner != null || genericBanner != null || card1 != null ||
			card2 != null || card3 != null || card4 != null || card5 != null ||
			card6 != null || card7 != null || card8 != null || card9 != null || card10 != null ||
			grid1 != null || grid2 != null || grid3 != null || grid4 != null || list1 != null ||
			slider != null || nlife != null || sporskor != null || categoryWidget1 != null || categoryWidget2 != null)

	// Rebuilt on every read. Ids are appended slot by slot in the fixed order below, with hero
	// banner ids first. Null elements and elements without an id are skipped, and duplicates
	// across slots are kept.
	val newsIds: List<String>
		get() {
			val newsIds = mutableListOf<String>()

			// Cards, category widgets, dynamicContentsGrid2 and contentGrid1 add nothing here, so
			// ids that only appear in those slots are absent from the result.
			heroBanner?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			slider?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			grid1?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			grid2?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			list1?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			grid3?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			grid4?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			nlife?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			sporskor?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			dynamicCategoryWidget1?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			dynamicCategoryWidget2?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			dynamicCategoryWidget3?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }
			dynamicContentsGrid1?.contents?.forEach { it?.id?.let { id -> newsIds.add(id) } }

			return newsIds
		}

	// Takes the first path segment of url after stripping leading slashes. For example,
	// "/spor/futbol/x" becomes "spor/futbol/x", splits into ["spor", "futbol", "x"], and yields
	// "spor". An empty url, or one that is only slashes, yields an empty string, and a null url
	// yields null.
	val mainCategory: String?
		get() = url?.trimStart('/')?.split("/")?.first()

	// Builds the display order for a category page. Cards come first as single entries, then whole
	// grids are appended. The list may hold null entries, because null elements inside a grid's
	// contents map to null rather than being dropped.
	fun getCategorySortedNews(): List<ListingContent?> {
			val list = mutableListOf<ListingContent?>()

			// Branches are tried top to bottom against category?.slug. A null category, or any
			// other slug, falls through to the else branch.
			when {
				category?.slug == "ntvpara" -> {    //Para Ana Sayfa
					card1?.let { list.add(it.toListingContent()) }
					card2?.let { list.add(it.toListingContent()) }
					card3?.let { list.add(it.toListingContent()) }
					card4?.let { list.add(it.toListingContent()) }
					card5?.let { list.add(it.toListingContent()) }
					grid1?.let { it.contents?.let { contents ->
						list.addAll(contents.map { content -> content?.toListingContent() })
					} }
					grid2?.let { it.contents?.let { contents ->
						list.addAll(contents.map { content -> content?.toListingContent() })
					} }
					// Unlike the other grids, nulls are removed before the limit is applied. For
					// example, 8 entries with 2 nulls leave 6, and only the first 5 of those are
					// added.
					contentGrid1?.let { it.contents?.let { contents ->
						list.addAll(contents.filterNotNull().take(5).map { content -> content.toListingContent() })
					} }
				}
				category?.slug == "sporskor" -> {   //Spor Skor Ana Sayfa
					card1?.let { list.add(it.toListingContent()) }
					card2?.let { list.add(it.toListingContent()) }
					card3?.let { list.add(it.toListingContent()) }
					card4?.let { list.add(it.toListingContent()) }
					card5?.let { list.add(it.toListingContent()) }
					grid1?.let { it.contents?.let { contents ->
						list.addAll(contents.map { content -> content?.toListingContent() })
					} }
					grid2?.let { it.contents?.let { contents ->
						list.addAll(contents.map { content -> content?.toListingContent() })
					} }
				}
				// This layout places list1 between grid1 and grid2, while the default branch below
				// puts it after grid2.
				category?.slug == "astroloji-ve-burclar" -> {   //Astroloji ve Burclar Ana Sayfa
					card1?.let { list.add(it.toListingContent()) }
					grid1?.let { it.contents?.let { contents ->
						list.addAll(contents.map { content -> content?.toListingContent() })
					} }
					list1?.let { it.contents?.let { contents ->
						list.addAll(contents.map { content -> content?.toListingContent() })
					} }
					grid2?.let { it.contents?.let { contents ->
						list.addAll(contents.map { content -> content?.toListingContent() })
					} }
				}
				else -> {
					card1?.let { list.add(it.toListingContent()) }
					grid1?.let { it.contents?.let { contents ->
						list.addAll(contents.map { content -> content?.toListingContent() })
					} }
					grid2?.let { it.contents?.let { contents ->
						list.addAll(contents.map { content -> content?.toListingContent() })
					} }
					list1?.let { it.contents?.let { contents ->
						list.addAll(contents.map { content -> content?.toListingContent() })
					} }
					grid3?.let { it.contents?.let { contents ->
						list.addAll(contents.map { content -> content?.toListingContent() })
					} }
				}
			}


			return list
		}

	// The category shape sent inside content items. ListingContent receives it unchanged.
	data class Category(
		@field:SerializedName("hierarchy") var hierarchy: List<String>?,
		@field:SerializedName("path") var path: String?,
		@field:SerializedName("slug") var slug: String?,
		@field:SerializedName("title") var title: String?,
	)

	// The featured item of a CategoryWidget. It has no view-type or per-device fields.
	data class SpotlightContent(
		@field:SerializedName("caption") var caption: String?,
		@field:SerializedName("category") var category: Category?,
		@field:SerializedName("contentType") var contentType: String?,
		@field:SerializedName("_id") var id: String?,
		@field:SerializedName("image") var image: ApiImage?,
		@field:SerializedName("shortTitle") var shortTitle: String?,
		@field:SerializedName("title") var title: String?,
		@field:SerializedName("url") var url: String?,
		var mobileLayers: List<ApiLayerItem>? = listOf(),
		var desktopLayers: List<ApiLayerItem>? = listOf(),
		var badges: List<ApiBadgeItem>? = listOf()
	) {
		/**
		 * Mobile and tablet both get the same single image, and title positions and alignments are
		 * blank strings. caption is passed through as-is, so it can be null here, unlike the
		 * ApiHomeContent mapping.
		 */
		fun toListingContent(): ListingContent {
			return ListingContent(
				id = id,
				title = title ?: "",
				shortTitle = shortTitle ?: "",
				caption = caption,
				mobileImage = image?.image,
				tabletImage = image?.image,
				badges = badges,
				tabletTitlePosition = "",
				mobileTitlePosition = "",
				tabletTitleAlignment = "",
				mobileTitleAlignment = "",
				category = category
			)
		}
	}

	// Used for categoryWidget1, categoryWidget2 and the photo gallery slot. Its contents are
	// ApiHomeContent items.
	data class CategoryWidget(
		@field:SerializedName("category") var category: Category?,
		@field:SerializedName("contents") var contents: List<ApiHomeContent>?,
		@field:SerializedName("name") var name: String?,
		@field:SerializedName("navigationCategories") var navigationCategories: List<NavigationCategory>?,
		@field:SerializedName("spotlightContent") var spotlightContent: SpotlightContent?,
		@field:SerializedName("title") var title: String?,
		@field:SerializedName("type") var type: String?,
	)

	// Entries for a widget's category navigation. Apart from the extra shortTitle, the shape
	// matches Category.
	data class NavigationCategory(
		@field:SerializedName("hierarchy") var hierarchy: List<String>?,
		@field:SerializedName("path") var path: String?,
		@field:SerializedName("shortTitle") var shortTitle: String?,
		@field:SerializedName("slug") var slug: String?,
		@field:SerializedName("title") var title: String?,
	)

	// The common item type inside grids and cards. The id is read from "_id" or, failing that,
	// "id". Fields without an annotation are read by their Kotlin name.
	data class ApiHomeContent(
		@field:SerializedName("category") var category: Category?,
		@field:SerializedName("contentType") var contentType: String?,
		@field:SerializedName(value = "_id", alternate = arrayOf("id")) var id: String?,
		@field:SerializedName("image") var image: ApiImage?,
		@field:SerializedName("desktopImage") var desktopImage: ApiImage?,
		@field:SerializedName("mobileImage") var mobileImage: ApiImage?,
		@field:SerializedName("shortTitle") var shortTitle: String?,
		@field:SerializedName("title") var title: String?,
		@field:SerializedName("url") var url: String?,
		@field:SerializedName("mobileViewType") var mobileViewType: String?,
		@field:SerializedName("desktopViewType") var desktopViewType: String?,
		@field:SerializedName("desktopTitlePosition") var desktopTitlePosition: String?,
		@field:SerializedName("mobileTitlePosition") var mobileTitlePosition: String?,
		@field:SerializedName("desktopTitleAlignment") var desktopTitleAlignment: String?,
		@field:SerializedName("mobileTitleAlignment") var mobileTitleAlignment: String?,
		@field:SerializedName("customUrl") var customURL: String?,
		var badges: List<ApiBadgeItem>?,
		var relatedContents: List<ApiHomeContent>,
		var caption: String?,
	) {
		// Image fallback for mobile: mobileImage, then image, then desktopImage. If the image
		// object is present but its url is null, desktopImage is not tried. For tablet,
		// desktopImage is tried first and then image. A view type of "NoTitle" maps to NoTitle;
		// anything else, including null, maps to Default.
		fun toListingContent(): ListingContent {
			// The url comes only from customURL, not from the url field, and relatedContents is
			// carried across as related.
			return ListingContent(
				id = id, 
				title = title ?: "", 
				shortTitle = shortTitle ?: "",
				caption = caption ?: "",
				mobileImage = mobileImage?.image ?: (image ?: desktopImage)?.image,
				tabletImage = desktopImage?.image ?: image?.image,

				type = if (mobileViewType == "Default") ViewType.Default
				else if (mobileViewType == "NoTitle") ViewType.NoTitle else ViewType.Default,

				tabletType = if (desktopViewType == "Default") ViewType.Default
				else if (desktopViewType == "NoTitle") ViewType.NoTitle else ViewType.Default,

				url = customURL,

				tabletTitlePosition = desktopTitlePosition ?: "",
				mobileTitlePosition = mobileTitlePosition ?: "",
				tabletTitleAlignment = desktopTitleAlignment ?: "",
				mobileTitleAlignment = mobileTitleAlignment ?: "",
				related = relatedContents,

				badges = badges,
				category = category
			)
		}
	}

	// A single featured slot. Its own title, caption, images and layout fields take precedence,
	// and the wrapped content supplies the id, shortTitle, category and a last-resort image.
	data class ApiCard(
		@field:SerializedName("content") var content: ApiHomeContent?,
		@field:SerializedName("desktopImage") var desktopImage: ApiImage?,
		@field:SerializedName("mobileImage") var mobileImage: ApiImage?,
		@field:SerializedName("image") var image: ApiImage?,
		@field:SerializedName("name") var name: String?,
		@field:SerializedName("title") var title: String?,
		@field:SerializedName("caption") var caption: String?,
		@field:SerializedName("type") var type: String?,
		@field:SerializedName("mobileViewType") var mobileViewType: String?,
		@field:SerializedName("desktopViewType") var desktopViewType: String?,
		@field:SerializedName("customUrl") var url: String?,

		@field:SerializedName("desktopTitlePosition") var desktopTitlePosition: String?,
		@field:SerializedName("mobileTitlePosition") var mobileTitlePosition: String?,
		@field:SerializedName("desktopTitleAlignment") var desktopTitleAlignment: String?,
		@field:SerializedName("mobileTitleAlignment") var mobileTitleAlignment: String?,

		var badges: List<ApiBadgeItem>?
	) {
		/**
		 * Both title and caption come from the card itself and default to empty strings. The
		 * content's title is not used even when the card title is missing.
		 */
		fun toListingContent(): ListingContent {
			return ListingContent(
				id = content?.id, 
				title = title ?: "", 
				shortTitle = content?.shortTitle,
				caption = caption ?: "",
				// a present card image wins even when its url is missing
				mobileImage = mobileImage?.image ?: image.let {
					// Reached only when the card has no mobileImage url. If the card image object
					// is null, the desktop image url is tried, then the content's image url. For
					// example, with mobileImage and image both null and desktopImage at "d.jpg",
					// the mobile image becomes "d.jpg".
					if (it == null) desktopImage?.image ?: content?.image?.image else it.image
				},
				tabletImage = desktopImage?.image ?: (image ?: content?.image)?.image,
				type = if (mobileViewType == "Default") ViewType.Default
				else if (mobileViewType == "NoTitle") ViewType.NoTitle else ViewType.Default,
				tabletType = if (desktopViewType == "Default") ViewType.Default
				else if (desktopViewType == "NoTitle") ViewType.NoTitle else ViewType.Default,
				url = url,
				tabletTitlePosition = desktopTitlePosition ?: "",
				mobileTitlePosition = mobileTitlePosition ?: "",
				tabletTitleAlignment = desktopTitleAlignment ?: "",
				mobileTitleAlignment = mobileTitleAlignment ?: "",
				badges = badges,
				category = content?.category
			)
		}
	}
}
