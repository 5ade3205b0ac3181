/*
 * Checks DatastoreRepo over the DataStore that DataStoreModule provides: defaults, round trips of
 * the settings, search history trimming and push-prompt spacing.
 */
package com.solrinix.ntv.data.repo

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatastoreRepoTest {
    private val repo = DatastoreRepo(DataStoreModule.provideDataStore(ApplicationProvider.getApplicationContext()))

    @Test fun settingsReadBackAndDefaults() = runBlocking {
        // Defaults before any write: font size 1, city istanbul, dark mode 0, push off.
        assertEquals(listOf(1f, "istanbul", 0, false), listOf(repo.getFontSize.first(), repo.getCity.first(), repo.getDarkMode.first(), repo.getPushEnabled.first()))

        repo.setDarkMode(2); repo.setFontSize(1.3f); repo.setCity("izmir"); repo.setPushEnabled(true); repo.setMyPageState(true)
        repo.setVersion(7006); repo.setTwitterScript("t.js"); repo.setInstagramScript("i.js"); repo.setWidgetUrl("http://w")
        assertEquals(listOf(2, 1.3f, "izmir", true, true, 7006, "t.js", "i.js", "http://w"), listOf(repo.getDarkMode.first(), repo.getFontSize.first(),
            repo.getCity.first(), repo.getPushEnabled.first(), repo.getMyPageState.first(), repo.getVersion.first(),
            repo.getTwitterScript.first(), repo.getInstagramScript.first(), repo.getWidgetUrl.first()))
    }

    @Test fun searchHistoryKeepsTheLastNineAndMovesARepeatToTheEnd() = runBlocking {
        (1..10).forEach { repo.addSearchValue("k$it") }
        repo.addSearchValue("k5")
        repo.removeSearchValue("k9")
        // Expected: k1 and k2 are gone, the repeated k5 has moved to the end, and k9 is removed,
        // leaving seven entries in all.
        assertEquals(listOf("k3", "k4", "k6", "k7", "k8", "k10", "k5"), repo.getSearchValues.first().toList())
    }

    @Test fun pushPromptOnEverySeventhOpen() = runBlocking {
        // Each call counts one open; over calls 0 to 8, only calls 0 and 7, the first and eighth
        // opens, show the prompt.
        assertEquals(listOf(0, 7), (0..8).filter { repo.showPushPermissionDialog() })
    }
}
