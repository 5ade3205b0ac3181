package com.fenbenix.core.player;

/**
 * Two player modes, Default and Pip, at ordinals 0 and 1.
 */
public enum PlayerMode {
    Default,
    Pip
}
