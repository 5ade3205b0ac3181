/*
 * Assigns each install to one of two template test groups and gives that group to requests and
 * callers. The constructor subscribes to configuration changes. onReady reads two feature flags,
 * removes a stored group when the test is off, runs allocateUserInGroup and then unsubscribes. A
 * new group is picked from the hash of a fresh UUID and saved in shared preferences, so later
 * launches reuse it. When allocation testing is on, three other allocation methods are also
 * computed for comparison, and getAllocatedUserGroupsForAllocationTesting reports their results.
 */
package com.cyratra.android;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.cyratra.android.global_components.TBLOnReadyListener;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLSharedPrefUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONObject;

public class TBLABTestAllocator implements TBLOnReadyListener {

    /**
     * Query parameter name under which addAllocatedUserGroupToRequest sends the allocated group
     * string.
     */
    public static final String TRC_EVI_KEY = "trc_evi";
    private static final String TAG = TBLABTestAllocator.class.getSimpleName();
    private static final String SHOULD_ENABLE_TEMPLATE_TEST_KEY = "shouldEnableTemplateTest";
    private static final String SHOULD_ENABLE_ALLOCATION_TESTING_KEY = "shouldEnableAllocationTesting";

    /**
     * Keys of the JSON built by getAllocatedUserGroupsForAllocationTesting: t wraps an object
     * whose tsr, r and said entries hold the three testing results.
     */
    private static final String SUPPLY_FEATURE_EVENT_VALUE_KEY = "t";
    private static final String SUPPLY_FEATURE_EVENT_THREAD_SAFE_RANDOM_KEY = "tsr";
    private static final String SUPPLY_FEATURE_EVENT_RANDOM_KEY = "r";
    private static final String SUPPLY_FEATURE_EVENT_SECURE_ANDROID_ID_KEY = "said";
    /**
     * Written in place of a testing result that is null, for example said when the device returned
     * no ANDROID_ID.
     */
    private static final String NO_ALLOCATED_GROUP_MESSAGE = "NO_VALUE";

    private static final String TEST_GROUP_OFFLINE_TEMPLATE = "20684|2|26126";
    private static final String TEST_GROUP_ONLINE_TEMPLATE = "20684|2|26125";

    /**
     * Sentinel returned by getLastByteFromIdentifier; it cannot collide with a real result because
     * masked bytes range from 0 to 255.
     */
    private static final int NO_LAST_BYTE_VALUE = -1;
    private static final String MESSAGE_DIGEST_ALGORITHM = "SHA-256";
    /**
     * A draw below 0.5 picks the online variant and any other draw picks the offline one, so both
     * random testing methods split users evenly.
     */
    private static final double TEST_GROUP_THRESHOLD = 0.5;

    private final Random mRandom;
    private final Context mApplicationContext;
    private final TBLConfigManager mConfigManager;
    /**
     * Per-unit flags written and read through setDidSendOnWebViewContentUpdateEvent and
     * getDidSendOnWebViewContentUpdateEvent; clear empties them.
     */
    private final HashMap<Integer, Boolean> mDidSendOnWebViewContentUpdateEventForUnit = new HashMap<>();
    /**
     * Stays null if SHA-256 is unavailable, and allocation then falls back to String.hashCode.
     */
    private MessageDigest mMessageDigest;

    /**
     * Null until allocateUserInGroup runs with allocation enabled; while it is null,
     * addAllocatedUserGroupToRequest adds nothing.
     */
    private String mAllocatedTestGroupForUser = null;
    /**
     * The three testing results hold only the variant id, the segment after the last '|', not the
     * full group string. They stay null unless a new allocation happened with testing enabled.
     */
    private String mAllocatedGroupUsingThreadSafeRandom;
    private String mAllocatedGroupUsingUsingRandom;
    private String mAllocatedUserGroupUsingAndroidID;
    private boolean mIsAllocationEnabled;
    private boolean mIsAllocationTestingEnabled = false;
    private boolean mDidSendAllocationTestingEvent = false;

    public TBLABTestAllocator(@NonNull Context applicationContext,
                              @NonNull TBLConfigManager configManager) {
        mApplicationContext = applicationContext;
        mConfigManager = configManager;
        mConfigManager.subscribeToConfigurationChanges(this);
        // Seeded with the current time and kept apart from ThreadLocalRandom, so the two random
        // methods produce separate draws to compare.
        mRandom = new Random(System.currentTimeMillis());
        try {
            mMessageDigest = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            TBLLogger.d(TAG, e.getLocalizedMessage());
        }
    }

    private void allocateUserInGroup(@NonNull Context context) {
        // With the test disabled nothing is allocated and mAllocatedTestGroupForUser stays null.
        if (!mIsAllocationEnabled) {
            TBLLogger.d(TAG, "Template test allocation is disabled. Skipping allocation.");
            return;
        }
        // A group already saved by an earlier run is reused unchanged, so a user keeps one group
        // across launches.
        String testGroup = TBLSharedPrefUtil.getTemplateTestGroup(context);

        if (TextUtils.isEmpty(testGroup)) {
            String uuid = generateUUID();
            // The parity of the hashed UUID picks the group. A digest ending in byte 0x3C gives
            // 60, which is even, so online; one ending in 0xFF gives 255, which is odd, so
            // offline.
            int randomIndex = getIdentifierValueForAllocation(uuid) % 2;
            testGroup = randomIndex == 0 ? TEST_GROUP_ONLINE_TEMPLATE : TEST_GROUP_OFFLINE_TEMPLATE;
            TBLSharedPrefUtil.setTemplateTestGroup(context, testGroup);

            // The comparison methods run only for a newly allocated user.
            if (mIsAllocationTestingEnabled) {
                allocateUserInGroupForTesting();
            }
        } else if (mIsAllocationTestingEnabled) {
            // A returning user has no comparison results, so the testing event is marked as
            // already sent and shouldSendAllocationTestEvent stays false.
            setDidSendAllocationTestingEvent();
        }

        TBLLogger.d(TAG, "Allocated user group is " + testGroup);
        mAllocatedTestGroupForUser = testGroup;
    }

    /**
     * Allocate user in group using the testing A/A allocation methods, so that the results of the
     * different methods can be compared.
     */
    private void allocateUserInGroupForTesting() {
        // We assume we only have 2 test groups, so the 50% threshold is relevant and we can compare different
        // allocation methods.
        String onlineTemplateVariantId = getVariantIdFromAllocationGroup(TEST_GROUP_ONLINE_TEMPLATE);
        String offlineTemplateVariantId = getVariantIdFromAllocationGroup(TEST_GROUP_OFFLINE_TEMPLATE);

        // Use thread safe random.
        mAllocatedGroupUsingThreadSafeRandom = ThreadLocalRandom.current().nextDouble() < TEST_GROUP_THRESHOLD ?
                onlineTemplateVariantId : offlineTemplateVariantId;

        // Use regular random.
        mAllocatedGroupUsingUsingRandom = mRandom.nextDouble() < TEST_GROUP_THRESHOLD ?
                onlineTemplateVariantId : offlineTemplateVariantId;

        // Use android ID.
        String secureAndroidId = android.provider.Settings.Secure.getString(mApplicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without an ANDROID_ID the method stops here. The two random results are kept, and said
        // reports NO_VALUE.
        if (secureAndroidId == null) {
            return;
        }
        int identifierValue = getIdentifierValueForAllocation(secureAndroidId);
        // Uses the same hash-parity rule as the main allocation, but applied to the device id
        // instead of a fresh UUID.
        mAllocatedUserGroupUsingAndroidID = identifierValue % 2 == 0 ? onlineTemplateVariantId : offlineTemplateVariantId;
    }

    private String generateUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Uses the last byte of the SHA-256 digest of the identifier to extract the "bucket"
     * to which the user is assigned.
     */
    private int getIdentifierValueForAllocation(String identifier) {
        // Returns a non-negative value whose parity both allocateUserInGroup and the ANDROID_ID
        // testing method use.
        int identifierValue = getLastByteFromIdentifier(identifier);
        if (identifierValue != NO_LAST_BYTE_VALUE) {
            return identifierValue;
        }

        // There was a failure in the message digest or hashing the identifier, so we will use the Java hash
        // so we don't fail in producing a result.
        return Math.abs(identifier.hashCode());
    }

    private int getLastByteFromIdentifier(String identifier) {
        // An empty identifier or a missing digest yields the sentinel, so the caller uses hashCode
        // instead.
        if (mMessageDigest != null && !TextUtils.isEmpty(identifier)) {
            byte[] messageDigest = mMessageDigest.digest(identifier.getBytes(StandardCharsets.UTF_8));
            // Masking turns the signed last byte into 0 to 255; for example, 0x81 (signed -127)
            // becomes 129, which is odd.
            return messageDigest[messageDigest.length - 1] & 0xFF;
        }

        return NO_LAST_BYTE_VALUE;
    }

    private String getVariantIdFromAllocationGroup(String allocationGroup) {
        // The allocation group is separated by '|'. We only need to return the last part
        // since it represents the variant id.
        String[] variantIds = allocationGroup.split("\\|");
        // For a group 'a|b|c' the result is 'c'; a string with no '|' is returned whole.
        String variantId = variantIds[variantIds.length - 1];
        return variantId;
    }

    @WorkerThread
    public void addAllocatedUserGroupToRequest(@NonNull TemplateJS templateJS) {
        // Adds no parameter when no group was allocated, for example while the test is disabled or
        // before onReady has run.
        if (mAllocatedTestGroupForUser == null) {
            return;
        }
        final Map<String, String> customQueryParams = new HashMap<String, String>() {{
            put(TRC_EVI_KEY, mAllocatedTestGroupForUser);
        }};
        templateJS.addCustomQueryParams(customQueryParams);
    }

    public void clear() {
        // Resets only the per-unit web view flags; the allocated group and the testing state
        // remain.
        mDidSendOnWebViewContentUpdateEventForUnit.clear();
    }

    /**
     * Returns the currently allocated user group.
     */
    public String getAllocatedUserGroup() {
        return mAllocatedTestGroupForUser;
    }

    /**
     * Returns the allocated groups for the user received from the different allocation methods.
     */
    public JSONObject getAllocatedUserGroupsForAllocationTesting() {
        // Always returns an object shaped like {"t":{"tsr":...,"r":...,"said":...}}. A JSON
        // failure is logged, and the object built up to that point is returned.
        JSONObject allocationGroupsForUser = new JSONObject();
        try {

            JSONObject suppliedFeaturesJSON = new JSONObject()
                    .put(SUPPLY_FEATURE_EVENT_THREAD_SAFE_RANDOM_KEY, mAllocatedGroupUsingThreadSafeRandom != null ? mAllocatedGroupUsingThreadSafeRandom : NO_ALLOCATED_GROUP_MESSAGE)
                    .put(SUPPLY_FEATURE_EVENT_RANDOM_KEY, mAllocatedGroupUsingUsingRandom != null ? mAllocatedGroupUsingUsingRandom : NO_ALLOCATED_GROUP_MESSAGE)
                    .put(SUPPLY_FEATURE_EVENT_SECURE_ANDROID_ID_KEY, mAllocatedUserGroupUsingAndroidID != null ? mAllocatedUserGroupUsingAndroidID : NO_ALLOCATED_GROUP_MESSAGE);

            allocationGroupsForUser.put(SUPPLY_FEATURE_EVENT_VALUE_KEY, suppliedFeaturesJSON);
        } catch (Exception e) {
            TBLLogger.d(TAG, e.getLocalizedMessage());
        }
        return allocationGroupsForUser;
    }

    public boolean getDidSendOnWebViewContentUpdateEvent(int unitId) {
        // A unit never recorded, or recorded with a null value, reads as false.
        if (mDidSendOnWebViewContentUpdateEventForUnit.containsKey(unitId)) {
            Boolean didReport = mDidSendOnWebViewContentUpdateEventForUnit.get(unitId);
            return didReport != null ? didReport : false;
        }

        return false;
    }

    public boolean getIsAllocationEnabled() {
        return mIsAllocationEnabled;
    }

    /**
     * Return true if the test group that the user is allocated to is the offline template group,
     * or false if it is not.
     */
    public boolean isUserAllocatedToUseOfflineTemplate() {
        return mIsAllocationEnabled && mAllocatedTestGroupForUser.equals(TEST_GROUP_OFFLINE_TEMPLATE);
    }

    @Override
    public void onError(String s) {
        if (!TextUtils.isEmpty(s)) {
            TBLLogger.d(TAG, "There was an error getting the configuration " + s);
        }
        // On a configuration error no allocation happens: the listener unsubscribes and
        // mIsAllocationEnabled keeps its default of false.
        mConfigManager.unsubscribeFromConfigurationChanges(this);
    }

    @Override
    public void onReady() {
        mIsAllocationEnabled = mConfigManager.getConfigValue(SHOULD_ENABLE_TEMPLATE_TEST_KEY, false);

        String testGroup = TBLSharedPrefUtil.getTemplateTestGroup(mApplicationContext);
        // Removing the stored group while the test is off means that a later re-enable picks a new
        // group instead of reusing the old one.
        if (!mIsAllocationEnabled && !TextUtils.isEmpty(testGroup)) {
            TBLSharedPrefUtil.removeTemplateTestGroup(mApplicationContext);
        }

        // Must be read before allocateUserInGroup, which checks it to decide whether to run the
        // comparison methods.
        mIsAllocationTestingEnabled = mConfigManager.getConfigValue(SHOULD_ENABLE_ALLOCATION_TESTING_KEY, false);

        allocateUserInGroup(mApplicationContext);
        mConfigManager.unsubscribeFromConfigurationChanges(this);
    }

    /**
     * Once this is set, shouldSendAllocationTestEvent returns false for the rest of this instance.
     */
    public void setDidSendAllocationTestingEvent() {
        mDidSendAllocationTestingEvent = true;
    }

    public void setDidSendOnWebViewContentUpdateEvent(int unitId, boolean didSend) {
        mDidSendOnWebViewContentUpdateEventForUnit.put(unitId, didSend);
    }

    /**
     * Return true if an event comparing the different allocation methods should be sent.
     */
    public boolean shouldSendAllocationTestEvent() {
        // Needs at least one comparison result, and those exist only after a new allocation made
        // while testing was enabled.
        return mIsAllocationEnabled &&
                mIsAllocationTestingEnabled &&
                !mDidSendAllocationTestingEvent &&
                (mAllocatedGroupUsingThreadSafeRandom != null || mAllocatedGroupUsingUsingRandom != null || mAllocatedUserGroupUsingAndroidID != null);
    }
}
