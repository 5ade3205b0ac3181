/*
 * Represents the program-list route as one field-free object with a cached kotlinx serializer.
 * When serializer() is first called, the lazy delegate uses the factory to build an
 * ObjectSerializer, and that serializer is returned on every later call.
 */
package com.solrinix.ntv.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solrinix.ntv.screens.main.RouteSerializerFactory;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
@StabilityInferred(parameters = 1)
public final class ProgramListScreenRoute {
    public static final int $stable = 0;
    public static final ProgramListScreenRoute INSTANCE = new ProgramListScreenRoute();
    /**
     * Under PUBLICATION, a race on first access can build extra serializers, but only the first
     * one published is used.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(13));

    private ProgramListScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static KSerializer newSerializer() {
        return createSerializer();
    }

    private static final KSerializer createSerializer() {
        // Encodes with this literal serial name and no fields, and decoding returns INSTANCE;
        // changing the string breaks matching with data encoded under the old name.
        return new ObjectSerializer("com.solrinix.ntv.navigation.ProgramListScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores identity beyond type, and null or any other class returns false.
        if (!(obj instanceof ProgramListScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps hash-based collections consistent with the type-based equals.
        return -1833522730;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "ProgramListScreenRoute";
    }
}
