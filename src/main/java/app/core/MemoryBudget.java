package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Simple utility class that computes a memory budget as a fraction of the available memory
 */
public class MemoryBudget {

    public static float memoryFraction = 0.15f;


    /**
     * @return Memory budget as a fraction of the maximum heap size
     */
    public static int getHeapBudget() {
        return (int) ((int) Runtime.getRuntime().maxMemory() * memoryFraction);
    }

    public static int getAppMemoryBudget(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
        // memoryClass is in megabytes and the long cast keeps the product out of int range; 256 MB
        // at 0.15 gives about 40 MB.
        return (int) (1024 * 1024 * (long) memoryClass * memoryFraction); // Bytes
    }

    /**
     * Prefers the device memory class when a context is held, otherwise uses the heap limit.
     */
    public static int computeCacheSize() {
        Context context = ContextHolder.getInstance().getContext();
        if (context != null) {
            return getAppMemoryBudget(context);
        } else {
            return getHeapBudget();
        }
    }

    /**
     * Static, so the new fraction applies to every later budget call.
     */
    public static int setMemoryFraction(float fraction) {
        memoryFraction = fraction;
        return computeCacheSize(); 
    }
}
