/*
 * Lists four access modes, each carrying a lowercase name, and indexes them by that name in a
 * static map built after the constants. fromNullName queries that map with a null key.
 */
package com.fenbenix.core.module.omid;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum OmidAccessMode {

    LIMITED("limited"),
    DOMAIN("domain"),
    CREATIVE("creative"),
    FULL("full");

    private final String name;

    OmidAccessMode(String s) {
        this.name = s;
    }

    public final String getName() {
        return name;
    }

    private static final Map<String, OmidAccessMode> reverseLookupNames = Arrays.stream(OmidAccessMode.values())
            .collect(Collectors.toMap(e -> e.getName(), Function.identity()));

    /**
     * None of the four names is null, so no entry has the key looked up here.
     */
    public static OmidAccessMode fromNullName(){
        return reverseLookupNames.get(null);
    }
}
