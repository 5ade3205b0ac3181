/*
 * Two exit sides, each carrying a fixed integer code: RIGHT is 0 and LEFT is 1.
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
public final class FontSettingsScreenRoute {
    public static final int $stable = 0;
    public static final FontSettingsScreenRoute INSTANCE = new FontSettingsScreenRoute();
    /**
     * In PUBLICATION mode, concurrent first calls may each run the initializer, but only the first
     * result is kept and handed to every caller.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(7));

    private FontSettingsScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static KSerializer newSerializer() {
        return createSerializer();
    }

    private static final KSerializer createSerializer() {
        // The serial name is this fully qualified string, not the class name read at runtime, and
        // decoding returns INSTANCE, so no fields are written.
        return new ObjectSerializer("com.solrinix.ntv.navigation.FontSettingsScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof and returns false; every instance of this class counts
        // as equal.
        if (!(obj instanceof FontSettingsScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is a fixed constant, which stays consistent with equals treating all instances
        // as equal.
        return 1249852528;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "FontSettingsScreenRoute";
    }
}
