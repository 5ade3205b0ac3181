/*
 * Represents the live route as a stateless single object that kotlinx serialization can encode.
 * The first call to serializer() goes through the lazy delegate, which uses the factory to build
 * an ObjectSerializer; the result is cached for later calls.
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
public final class LiveScreenRoute {
    public static final int $stable = 0;
    public static final LiveScreenRoute INSTANCE = new LiveScreenRoute();
    /**
     * With PUBLICATION, the initializer may run more than once under contention, but only the
     * first stored value is ever returned.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(10));

    private LiveScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static KSerializer newSerializer() {
        return createSerializer();
    }

    private static final KSerializer createSerializer() {
        // The serializer writes no fields and always decodes to INSTANCE; the literal serial name
        // must match whatever name was encoded earlier.
        return new ObjectSerializer("com.solrinix.ntv.navigation.LiveScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the type, so null and other classes give false.
        if (!(obj instanceof LiveScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns a fixed value so that equal instances always hash the same.
        return -250269226;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "LiveScreenRoute";
    }
}
