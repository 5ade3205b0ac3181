/*
 * Holds the home route as a single object with no fields, paired with an object serializer. The
 * serializer is created on the first serializer() call through the lazy delegate and the factory,
 * and later calls return that cached value.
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
public final class HomeScreenRoute {
    public static final int $stable = 0;
    public static final HomeScreenRoute INSTANCE = new HomeScreenRoute();
    /**
     * PUBLICATION lets racing first calls each build a serializer, but only one result is
     * published and returned.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(9));

    private HomeScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static KSerializer newSerializer() {
        return createSerializer();
    }

    private static final KSerializer createSerializer() {
        // The serial name is fixed as this literal string, so renaming the class does not change
        // the encoded name; decoding yields INSTANCE.
        return new ObjectSerializer("com.solrinix.ntv.navigation.HomeScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of this class equals any other, and null is rejected by the instanceof test.
        if (!(obj instanceof HomeScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashing consistent with the type-only equality above.
        return 1916733443;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "HomeScreenRoute";
    }
}
