/*
 * Maps ad tracking events to a lowercase name, a short id and a single-bit value, and resolves
 * names back to constants. Three static maps index every constant by value, name and id. fromName
 * reads the name map and falls back to PENDING. Two fixed arrays group the constants into subsets.
 */
package com.fenbenix.core.data;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum AdEventType {
    /**
     * The last argument is a distinct power of two for each constant, from 1 for PENDING up to 1
     * << 22 = 4194304, so values can be OR-ed into one int mask; for example IMPRESSION | CLICK is
     * 4 + 512 = 516. The third argument is false only for START through COMPLETED.
     */
    PENDING           ("pending",             "pd", true,     1),
    REQUESTED         ("da_req",              "rq", true,     1 << 1),
    IMPRESSION        ("impression",          "im", true,     1 << 2),
    CREATIVE_VIEW     ("creativeview",        "cv", true,     1 << 3),
    START             ("start",               "st", false,    1 << 4),
    FIRST_QUARTILE    ("firstquartile",       "fq", false,    1 << 5),
    MID_POINT         ("midpoint",            "mp", false,    1 << 6),
    THIRD_QUARTILE    ("thirdquartile",       "tq", false,    1 << 7),
    COMPLETED         ("completed",           "cp", false,    1 << 8),
    CLICK             ("click",               "cl", true,     1 << 9),
    MUTE              ("mute",                "mt", true,     1 << 10),
    UNMUTE            ("unmute",              "um", true,     1 << 11),
    PAUSE             ("pause",               "ps", true,     1 << 12),
    RESUME            ("resume",              "rs", true,     1 << 13),
    REPLAY            ("replay",              "rp", true,     1 << 14),
    STOP              ("stop",                "sp", true,     1 << 15),
    FULLSCREEN        ("fullscreen",          "fs", true,     1 << 16),
    SKIP              ("skip",                "sk", true,     1 << 17),
    CLICK_URL         ("click_url",           "cu", true,     1 << 18),
    CLICK_THROUGH     ("clickthrough",        "ct", true,     1 << 19),
    EXIT_FULLSCREEN   ("exitfullscreen",      "efs", true,     1 << 20),
    VOLUME_CHANGED    ("volumechanged",       "vc", true,     1 << 21),
    OMSDK_SESSION_FINISHED("omsdksessionfinished",       "osf", true,     1 << 22);

    private final String name;
    private final int value;
    private final String id;
    private final boolean genericEvent;

    AdEventType(String name, String id, boolean generic, int value) {
        this.name = name;
        this.value = value;
        this.id = id;
        this.genericEvent = generic;
    }

    public final String getName() {
        return name;
    }

    public final int getValue() {
        return value;
    }

    public final String getId() {
        return id;
    }

    /**
     * These maps must be static field initializers, because enum constants are built before static
     * fields run. toMap throws IllegalStateException on a repeated key, so a new constant with a
     * clashing value, name or id would fail class initialization.
     */
    private static final Map<Integer, AdEventType> reverseLookupValues = Arrays.stream(AdEventType.values())
            .collect(Collectors.toMap(e -> e.getValue(), Function.identity()));

    private static final Map<String, AdEventType> reverseLookupNames = Arrays.stream(AdEventType.values())
            .collect(Collectors.toMap(e -> e.getName(), Function.identity()));

    private static final Map<String, AdEventType> reverseLookupId = Arrays.stream(AdEventType.values())
            .collect(Collectors.toMap(e -> e.getId(), Function.identity()));

    public static AdEventType fromName(String name){
        if(null ==name){
            return PENDING;
        }
        // Lowercasing makes the match case-insensitive: "CreativeView" finds CREATIVE_VIEW, while
        // an unknown name such as "click-url" falls back to PENDING.
        String key = name.toLowerCase();
        return reverseLookupNames.getOrDefault(key, PENDING);
    }


    /**
     * Sixteen constants, IMPRESSION through SKIP in declaration order, leaving out PENDING,
     * REQUESTED and the five constants declared after SKIP.
     */
    public final static AdEventType[] vastTypes = new AdEventType[]{
        IMPRESSION,
        CREATIVE_VIEW,
        START,
        FIRST_QUARTILE,
        MID_POINT,
        THIRD_QUARTILE,
        COMPLETED,
        CLICK,
        MUTE,
        UNMUTE,
        PAUSE,
        RESUME,
        REPLAY,
        STOP,
        FULLSCREEN,
        SKIP,
    };

    /**
     * Thirteen constants; compared with vastTypes it adds EXIT_FULLSCREEN and drops CREATIVE_VIEW,
     * REPLAY, STOP and SKIP.
     */
    public final static AdEventType[] reportTypes = new AdEventType[]{
            IMPRESSION,
            START,
            FIRST_QUARTILE,
            MID_POINT,
            THIRD_QUARTILE,
            COMPLETED,
            CLICK,
            MUTE,
            UNMUTE,
            PAUSE,
            RESUME,
            FULLSCREEN,
            EXIT_FULLSCREEN
    };
}
