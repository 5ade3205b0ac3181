/*
 * A runner, not a check: one Robolectric test that builds the activity named by system properties,
 * pumps the main looper, then reports what is visible. Texts come from classic TextViews and from
 * Compose semantics, walking every shown window root reached through WindowManagerGlobal. Nothing
 * is asserted, so a run passes unless something throws.
 */
package com.solrinix.ntv

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.solrinix.ntv.data.remote.api.ApiHosts
import newsapi.NewsApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README), not a test: it runs the app the way Android would, under Robolectric.
 * It starts the news API stand-in, launches the launcher activity, or the activity that
 * -Dstart.activity names with the extras of -Dstart.args (am start's --es, --ez, --ei, --el, --ef
 * and --ed), lets it settle, prints the texts on the screen and writes target/start-<Activity>.png.
 * The normal test run leaves it out; -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @Test fun start() {
        // Set before any activity is built, so the app's network objects point at NewsApiServer.
        System.setProperty(ApiHosts.PROPERTY, NewsApiServer.start())
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // start.activity is a fully qualified class name resolved in this app's package; without
        // it the launcher intent is used.
        val intent = System.getProperty("start.activity")?.let { Intent().setClassName(context, it) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // A missing start.args adds no extras.
        putExtras(intent, System.getProperty("start.args").orEmpty())
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        println("Starting ${type.name} ${intent.extras ?: ""}")
        // setup() takes the activity through create, start, postCreate, resume and visible.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // With start.seconds=3 there are 30 rounds, each 100 ms of looper time followed by 30 ms
        // of real sleep; the default is 5 seconds.
        settle(System.getProperty("start.seconds")?.toLong() ?: 5)

        // Collected after settling, so dialogs opened during startup are included.
        val roots = windowRoots()
        println("Texts on the screen:")
        roots.forEach { printTexts(it) }
        val file = File("target/start-${type.simpleName}.png")
        screenshot(activity, roots, file)
        println("Screenshot: ${file.absolutePath}")
    }

    /** Runs the main looper over the given span of its clock, letting background work answer. */
    private fun settle(seconds: Long) {
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }

    private fun putExtras(intent: Intent, args: String) {
        // Splitting on whitespace means no value can contain a space.
        val words = args.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        // Words go three at a time: '--ei count 3' puts Int 3 under count; a last group of fewer
        // than three words makes the destructuring throw.
        for ((flag, key, value) in words.chunked(3)) {
            // --ez gives true only for 'true' in any case; an unknown flag stops the run.
            when (flag) {
                "--es" -> intent.putExtra(key, value)
                "--ez" -> intent.putExtra(key, value.toBoolean())
                "--ei" -> intent.putExtra(key, value.toInt())
                "--el" -> intent.putExtra(key, value.toLong())
                "--ef" -> intent.putExtra(key, value.toFloat())
                "--ed" -> intent.putExtra(key, value.toDouble())
                else -> error("Unknown extra flag $flag")
            }
        }
    }

    /** The root view of every window on the screen, the activity's first and dialogs after it. */
    private fun windowRoots(): List<View> {
        // WindowManagerGlobal is a hidden platform class, so its instance and the private mViews
        // root list are reached by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown }
    }

    /**
     * Walks the view tree depth first; a Compose host also has its semantics tree walked, since
     * its texts are not TextViews.
     */
    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotBlank()) println(view.text)
        // The unmerged tree prints each text node on its own rather than merged into its parent.
        if (view is RootForTest) printTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    private fun printTexts(node: SemanticsNode) {
        // A node may hold several Text strings; EditableText is the content of a text field.
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        texts.filter { it.isNotBlank() }.forEach { println(it) }
        node.children.forEach { printTexts(it) }
    }

    /** The activity's window, with each dialog drawn centred over it. */
    private fun screenshot(activity: Activity, roots: List<View>, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // White goes down first, so transparent parts of the window show as white.
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        // Each further window first dims everything drawn so far with translucent black and is
        // then drawn centred; save and restore drop the translation afterwards.
        roots.filter { it !== decor }.forEach { root ->
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((decor.width - root.width) / 2f, (decor.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        // mkdirs creates target when it is missing; PNG is lossless, so the quality of 100 is
        // ignored.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
