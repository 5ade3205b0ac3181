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
public final class LiveScreenRoute {
    public static final int $stable = 0;
    /**
     * INSTANCE is set during class initialization, before the lazy serializer can first read it.
     */
    public static final LiveScreenRoute INSTANCE = new LiveScreenRoute();
    /**
     * Built on the first serializer() call; under PUBLICATION a race may build it twice, and the
     * first result wins.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(10));

    private LiveScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static Serializer newSerializer() {
        return createSerializer();
    }

    private static final Serializer createSerializer() {
        return new SingletonSerializer("com.solrinix.ntv.navigation.LiveScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final Serializer getCachedSerializer() {
        return (Serializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash, consistent with equals treating all instances as equal.
        return -250269226;
    }

    public final Serializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "LiveScreenRoute";
    }
}
