/*
 * Compile-time constants read by the older screens' layouts and timers. Because const values are
 * inlined where they are used, any change takes effect only on rebuild.
 */
package app.config

/**
 * Fixed settings of the older screens. Ratios are heights per width (image cells) or sizes per
 * screen height (small cards); isStaging adds the "stg-test" ad targeting.
 */
object AppConfig {
    const val isStaging = false
    /**
     * 0.5625 is 9/16, so a 1080 px wide image cell is about 607 px tall; tablets use half the
     * width instead.
     */
    const val ImageRatio = 0.5625f
    const val TabletImageRatio = 0.5f
    const val EnableNewsIcon = true
    const val SmallCardScreenWidthRatio = 0.16f
    const val SmallCardTabletScreenWidthRatio = 0.14f
    const val SmallSquareCardScreenWidthRatio = 0.2f
    const val SmallVerticalCardScreenHeightRatio = 0.34f
    const val SmallVerticalCardScreenWidthRatio = 0.26f
    const val SmallVerticalCardTabletScreenHeightRatio = 0.3f
    const val SmallVerticalCardTabletScreenWidthRatio = 0.22f
    const val SmallVertical3CardTabletScreenHeightRatio = 0.28f
    const val SmallVertical3CardTabletScreenWidthRatio = 0.18f
    const val FinanceRefreshInterval = 60_000
}
