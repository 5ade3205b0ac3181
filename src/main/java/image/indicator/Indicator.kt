package image.indicator

/**
 * A gallery's page indicator.
 */
interface Indicator
