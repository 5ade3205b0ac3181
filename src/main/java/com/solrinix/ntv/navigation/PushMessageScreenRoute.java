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
public final class PushMessageScreenRoute {
    public static final int $stable = 0;
    /**
     * Needs to be set before the serializer is built, since createSerializer passes it in.
     */
    public static final PushMessageScreenRoute INSTANCE = new PushMessageScreenRoute();
    /**
     * Under PUBLICATION only the first completed factory result is kept, even if threads race.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(14));

    private PushMessageScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static Serializer newSerializer() {
        return createSerializer();
    }

    private static final Serializer createSerializer() {
        return new SingletonSerializer("com.solrinix.ntv.navigation.PushMessageScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final Serializer getCachedSerializer() {
        return (Serializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushMessageScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equals accepting any instance of this type.
        return 1201809067;
    }

    public final Serializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "PushMessageScreenRoute";
    }
}
