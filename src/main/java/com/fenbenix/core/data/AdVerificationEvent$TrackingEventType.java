/*
 * Enumerates verification tracking events, each with a string name and an int value; only
 * VerificationNotExecuted is declared, with value 1.
 */
package com.fenbenix.core.data;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum AdVerificationEvent$TrackingEventType {
    VerificationNotExecuted("verificationNotExecuted", 1);

    private final String name;
    private final int value;

    AdVerificationEvent$TrackingEventType(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }
    /**
     * Keyed by each constant's name; a second constant reusing a name would make toMap throw
     * during class initialization.
     */
    private static Map<String, AdVerificationEvent$TrackingEventType> reverseLookupNames = Arrays.stream(values())
            .collect(Collectors.toMap(e -> e.getName(), Function.identity()));
}
