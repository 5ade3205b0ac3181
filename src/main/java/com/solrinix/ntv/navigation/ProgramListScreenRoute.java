package com.solrinix.ntv.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solrinix.ntv.screens.main.RouteSerializerFactory;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import serialization.SerializableClass;
import serialization.Serializer;

import serializers.SingletonSerializer;

@SerializableClass
@StabilityInferred(parameters = 1)
public final class ProgramListScreenRoute {
    public static final int $stable = 0;
    public static final ProgramListScreenRoute INSTANCE = new ProgramListScreenRoute();
    /**
     * Built on the first serializer() call, after INSTANCE is set; concurrent first calls may
     * build it twice.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(13));

    private ProgramListScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static Serializer newSerializer() {
        return createSerializer();
    }

    private static final Serializer createSerializer() {
        // The serial name is a fixed string and does not follow class renames.
        return new SingletonSerializer("com.solrinix.ntv.navigation.ProgramListScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final Serializer getCachedSerializer() {
        return (Serializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramListScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same value for every instance, as all instances compare equal.
        return -1833522730;
    }

    public final Serializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "ProgramListScreenRoute";
    }
}
