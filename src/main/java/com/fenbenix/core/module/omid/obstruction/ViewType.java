package com.fenbenix.core.module.omid.obstruction;

/**
 * Four view categories; declaration order gives ordinals 0 to 3.
 */
public enum ViewType {
    CONTROLLER,
    OTHER,
    NOT_VISIBLE,
    CLOSE_AD,
}
