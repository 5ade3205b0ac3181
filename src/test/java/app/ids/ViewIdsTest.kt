/*
 * Reads the ids pinned in public.xml with a regex, then checks through reflection on static fields
 * that ViewIds and R.id both hold each pinned number.
 */
package app.ids

import com.solrinix.ntv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class ViewIdsTest {
    @Test
    fun theOlderScreensViewIdsHaveTheNumbersOfViewIdsInR() {
        val pinned = Regex("""<public type="id" name="(\w+)" id="0x(\w+)"/>""")
            .findAll(File("src/main/res/values/public.xml").readText()).map { it.groupValues[1] to it.groupValues[2].toLong(16).toInt() }.toList()
        // A fixed count catches a regex or file change that silently drops entries.
        assertEquals(150, pinned.size)
        for ((name, id) in pinned) {
            assertEquals(name, ViewIds::class.java.getField(name).getInt(null), id)
            assertEquals(name, R.id::class.java.getField(name).getInt(null), id)
        }
    }
}
