/*
 * Defines the push-message route as a stateless single object with a kotlinx serializer created on
 * demand. serializer() asks the lazy delegate, which builds an ObjectSerializer through the
 * factory once and keeps it for later calls.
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
public final class PushMessageScreenRoute {
    public static final int $stable = 0;
    public static final PushMessageScreenRoute INSTANCE = new PushMessageScreenRoute();
    /**
     * PUBLICATION allows the initializer to run concurrently on the first call, but only the first
     * result is stored and shared with all callers.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(14));

    private PushMessageScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static KSerializer newSerializer() {
        return createSerializer();
    }

    private static final KSerializer createSerializer() {
        // The serializer uses this literal name, writes no fields and always decodes to INSTANCE,
        // so the decoded value is the same object as INSTANCE.
        return new ObjectSerializer("com.solrinix.ntv.navigation.PushMessageScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class is equal to any other, and null is filtered out by
        // instanceof.
        if (!(obj instanceof PushMessageScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns a constant hash, so equal objects always share the same hash.
        return 1201809067;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "PushMessageScreenRoute";
    }
}
