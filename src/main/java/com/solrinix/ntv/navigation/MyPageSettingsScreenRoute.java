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
public final class MyPageSettingsScreenRoute {
    public static final int $stable = 0;
    /**
     * Assigned at class initialization, before the deferred serializer build reads it.
     */
    public static final MyPageSettingsScreenRoute INSTANCE = new MyPageSettingsScreenRoute();
    /**
     * PUBLICATION allows concurrent first calls to each run the factory; only the first value is
     * stored.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(12));

    private MyPageSettingsScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static Serializer newSerializer() {
        return createSerializer();
    }

    private static final Serializer createSerializer() {
        return new SingletonSerializer("com.solrinix.ntv.navigation.MyPageSettingsScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final Serializer getCachedSerializer() {
        return (Serializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyPageSettingsScreenRoute)) {
            // Any instance of this type is equal, matching the constant hash code.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1709470116;
    }

    public final Serializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "MyPageSettingsScreenRoute";
    }
}
