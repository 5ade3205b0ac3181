/*
 * Represents the settings route as one stateless object with a kotlinx serializer built on first
 * use. serializer() reads the lazy delegate, which uses the factory to create an ObjectSerializer
 * once and returns the cached value afterwards.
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
public final class SettingsScreenRoute {
    public static final int $stable = 0;
    public static final SettingsScreenRoute INSTANCE = new SettingsScreenRoute();
    /**
     * PUBLICATION permits duplicate initializer runs under concurrent first access, but all
     * callers see the single value published first.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(16));

    private SettingsScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static KSerializer newSerializer() {
        return createSerializer();
    }

    private static final KSerializer createSerializer() {
        // Serialized form is just this literal serial name with no fields, and decoding always
        // gives INSTANCE.
        return new ObjectSerializer("com.solrinix.ntv.navigation.SettingsScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the runtime type: null and other classes return false.
        if (!(obj instanceof SettingsScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, which treats all instances as equal.
        return 50049983;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "SettingsScreenRoute";
    }
}
