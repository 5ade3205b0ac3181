/*
 * Names the my-page settings route as a single stateless object that navigation can serialize. Its
 * serializer is built lazily: the first serializer() call makes the delegate build an
 * ObjectSerializer through the factory, and later calls reuse that instance.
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
public final class MyPageSettingsScreenRoute {
    public static final int $stable = 0;
    public static final MyPageSettingsScreenRoute INSTANCE = new MyPageSettingsScreenRoute();
    /**
     * PUBLICATION tolerates duplicate initialization when first calls race, but every caller gets
     * the one value that was stored first.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(12));

    private MyPageSettingsScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static KSerializer newSerializer() {
        return createSerializer();
    }

    private static final KSerializer createSerializer() {
        // The serial name is this hard-coded string, independent of later class renames, and
        // deserializing always gives back INSTANCE with no fields read.
        return new ObjectSerializer("com.solrinix.ntv.navigation.MyPageSettingsScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Instances compare by type alone, and null fails the instanceof test, so it yields false.
        if (!(obj instanceof MyPageSettingsScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is a constant, so it matches the type-only equals for every instance.
        return 1709470116;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "MyPageSettingsScreenRoute";
    }
}
