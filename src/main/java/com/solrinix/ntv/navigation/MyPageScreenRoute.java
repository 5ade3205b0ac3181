/*
 * Models the my-page route as a field-free single object with a lazily built kotlinx serializer.
 * serializer() reads the lazy delegate, which builds an ObjectSerializer through the factory once
 * and then caches it.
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
public final class MyPageScreenRoute {
    public static final int $stable = 0;
    public static final MyPageScreenRoute INSTANCE = new MyPageScreenRoute();
    /**
     * PUBLICATION mode may run the factory on several threads at once during first access, but it
     * keeps only the first serializer produced.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(11));

    private MyPageScreenRoute() {
    }

    // Called by the lazy initializer to build the serializer.
    public static KSerializer newSerializer() {
        return createSerializer();
    }

    private static final KSerializer createSerializer() {
        // Uses the literal qualified name as the serial name, and decoding hands back INSTANCE
        // rather than a new object.
        return new ObjectSerializer("com.solrinix.ntv.navigation.MyPageScreenRoute", INSTANCE, new Annotation[0]);
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type-only equality: any instance of this class matches, while null or another type
        // returns false.
        if (!(obj instanceof MyPageScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with equals, because all instances compare equal.
        return 397120455;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "MyPageScreenRoute";
    }
}
