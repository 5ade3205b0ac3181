/*
 * Composes and caches placeable lists, keyed by the int passed as constraints. getPlaceables
 * returns whatever placeablesCache gives back for that key when it is not null. Otherwise it
 * composes through the scope, collects placeables from the composed elements and hands the new
 * list to placeablesCache under the same key before returning it. Subclasses supply getAndMeasure.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.collection.l0;
import androidx.collection.s;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.layout.n0_2;
import androidx.compose.ui.layout.s1_2;

import java.util.ArrayList;
import java.util.List;

import measuring.PlaceableCollector;

@StabilityInferred(parameters = 0)
public abstract class LazyLayoutMeasuredItemProvider<T extends LazyLayoutMeasuredItem> {
    public static final int $stable = 8;

    private final l0 placeablesCache = s.b();

    public abstract T getAndMeasure__hBUhpc(int i, int contentType, int appliedSpanCount, long itemIndex);

    public final List<s1_2> getPlaceables_3p2s80s(LazyLayoutMeasureScope scope, int constraints, long principleSpanRange) {
        l0 cache = this.placeablesCache;
        List cached = (List) cache.b(constraints);
        if (cached != null) {
            return cached;
        }
        List<n0_2> compose = scope.compose(constraints);
        int index = 0;
        int size = compose.size();
        ArrayList arrayList = new ArrayList(size);
        // The index moves only by what the helper returns, and the loop stops once it reaches the
        // element count; an empty composition gives an empty list, which is cached like any other.
        while (index < size) {
            // the helper fills arrayList and returns the index to continue from
            index = PlaceableCollector.measureAndAdvance(compose.get(index), principleSpanRange, arrayList, index, 1);
        }
        cache.i(constraints, arrayList);
        return arrayList;

    }
}
