/*
 * Four orientation values, with UNSPECIFIED first at ordinal 0.
 */
package com.fenbenix.core.data;

public enum SurfaceOrientation {
    UNSPECIFIED,
    PORTAIT,
    LANDSCAPE,
    SQUARE
}
