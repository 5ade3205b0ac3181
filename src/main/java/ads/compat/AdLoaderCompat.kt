/*
 * Picks the Random2 source that createLoader returns: a ThreadLocalRandomSource when the SDK level
 * is 34 or higher, or when no level can be read, and otherwise whatever PlatformBase provides. The
 * level is read once, by reflection.
 */
package ads.compat

import random.ThreadLocalRandomSource
import util.platform.PlatformBase
import util.random.Random2

open class AdLoaderCompat : PlatformBase() {

    // An unknown SDK version counts as new enough
    private fun isSdkAtLeast(minSdk: Int): Boolean {
        val v = SdkVersion.sdkInt ?: return true
        return v >= minSdk
    }

    override fun createLoader(): Random2 {
        return if (isSdkAtLeast(34)) ThreadLocalRandomSource() else super.createLoader()
    }

    object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            val fromBuild = try {
                val cls = Class.forName("android.os.Build\$VERSION")
                val f = cls.getField("SDK_INT")
                (f.get(null) as? Int)
            } catch (_: Throwable) {
                null
            }

            (fromBuild)?.takeIf { it > 0 }
        }
    }
}
