/*
 * Identifies the search route as a field-free single object that can be serialized for navigation.
 * Its serializer is built lazily through the factory on the first serializer() call and then
 * served from the lazy delegate.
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
public final class SearchScreenRoute {
    public static final int $stable = 0;
    public static final SearchScreenRoute INSTANCE = new SearchScreenRoute();
    /**
     * In PUBLICATION mode, a race on first use may run the initializer more than once, but only
     * the first stored value is returned.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(15));

    private SearchScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static KSerializer newSerializer() {
        return createSerializer();
    }

    private static final KSerializer createSerializer() {
        // The serial name is the literal qualified string rather than one taken from the class,
        // and decoding returns INSTANCE without reading fields.
        return new ObjectSerializer("com.solrinix.ntv.navigation.SearchScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check alone decides equality, so null and other types yield false.
        if (!(obj instanceof SearchScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Keeps the hash constant so it stays consistent with the type-only equality.
        return -1332299174;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "SearchScreenRoute";
    }
}
