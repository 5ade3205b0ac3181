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
public final class HomeScreenRoute {
    public static final int $stable = 0;
    /**
     * Must precede any serializer build, because createSerializer hands INSTANCE to it.
     */
    public static final HomeScreenRoute INSTANCE = new HomeScreenRoute();
    /**
     * PUBLICATION mode may run the factory on several threads at once, keeping the first result.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(9));

    private HomeScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static Serializer newSerializer() {
        return createSerializer();
    }

    private static final Serializer createSerializer() {
        return new SingletonSerializer("com.solrinix.ntv.navigation.HomeScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final Serializer getCachedSerializer() {
        return (Serializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant because every instance of this type compares equal.
        return 1916733443;
    }

    public final Serializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "HomeScreenRoute";
    }
}
