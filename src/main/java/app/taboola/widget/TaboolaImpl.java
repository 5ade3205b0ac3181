/*
 * Builds and owns the SDK's shared services and hands them to every page it creates.
 * internalGlobalInit must run first: it constructs session, network, events, exception-handling,
 * configuration, ANR and monitoring objects in dependency order, and many methods read these
 * fields without null checks. Each page getter reloads configuration and passes the same network
 * manager, session holder and stored global extra properties to a new classic, web, native or home
 * page. setGlobalExtraProperties routes recognised feature flags to the matching component,
 * letting configured values override the caller's, and keeps unrecognised keys for later pages.
 */
package app.taboola.widget;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.ITBLImpl;
import com.cyratra.android.TBLClassicPage;
import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.diag.gueh.exception.TBLExceptionHandler;
import com.cyratra.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.cyratra.android.global_components.eventsmanager.TBLSessionInfo;
import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;
import com.cyratra.android.global_components.eventsmanager.events.TBLMobileEvent;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.tblnative.TBLNativePage;
import com.cyratra.android.tblnative.c_2;
import com.cyratra.android.tblweb.TBLWebPage;
import com.cyratra.android.utils.TBLSdkDetailsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import anr.AnrHandler;
import config.ConfigManager;
import app.core.AppSession;
import events.EventsManager;
import gueh.GlobalExceptionHandlerImpl;
import homepage.HomePage;
import homepage.HomePageConfig;
import homepage.HomePageHelper;
import homepage.SdkDetails;
import monitor.MonitorHelper;
import options.HomePageOptions;
import session.SessionHolder;
import app.utils.FeatureFlag;
import app.utils.Logger;

public class TaboolaImpl implements ITBLImpl {
	private static final String TAG = TaboolaImpl.class.getSimpleName();

	/**
	 * The application global context.
	 */
	private Context context;

	// ****** Attributes **********//
	private TBLPublisherInfo publisherInfo;
	private AppSession appSessionHelper;
	private DebugController debugController;
	private TBLGlobalUncaughtExceptionHandler exceptionHandler; // Used by registerTaboolaExceptionHandler
	private TBLNetworkManager networkManager; // for network requests
	private ConfigManager configManager;
	private SdkDetails pageInfoProvider;
	private HomePageHelper homePageFactory; // Passed to every HomePage created by getHomePage
	/**
	 * A later value for the same key replaces the earlier one; keys are never removed here.
	 */
	private HashMap<String, String> extraProperties = new HashMap<>(); // Most recent global extra properties, (set by setGlobalExtraProperties method)
	/**
	 * Created lazily by initNativeGlobalEPs, so read it only after that call or through
	 * getNativeGlobalEPs.
	 */
	private c_2 nativeGlobalEPs;

	/**
	 * Session Info
	 */
	private SessionHolder sessionHolder;
	/**
	 * Advertising Id manager.
	 */
	public TBLAdvertisingIdInfo advertisingIdInfo;

	private MonitorHelper monitorHelper;

	/**
	 * Events manager
	 */
	private EventsManager eventsManager;

	/**
	 * anr handler
	 */
	private AnrHandler anrHandler;

	public TaboolaImpl() {
		Logger.debug(TAG, "TaboolaImpl constructed.");
		// Created here, not in internalGlobalInit, so debug control is available before global
		// init.
		debugController = new DebugController();
	}


	/**
	 * Initializes the native global extra properties
	 */
	private void initNativeGlobalEPs() {
		// Creates the object only once; repeated calls keep the existing instance and any settings
		// already applied to it.
		if (nativeGlobalEPs == null) {
			nativeGlobalEPs = new c_2();
		}
	}

	@Override
	public void init(TBLPublisherInfo publisherInfo) {
		// Only stores the info; classic and native pages, the first home-page overload and the
		// shorter reportTaboolaEvent use it as the publisher.
		this.publisherInfo = publisherInfo;
	}

	/**
	 * Reloads configuration on every call, and every page getter calls this, so each new page sees
	 * a fresh load; configManager is null until internalGlobalInit.
	 */
	@Override
	public ConfigManager loadAndGetConfigManager() {
		//load configuration
		configManager.loadConfig();
		return configManager;
	}

	@Override
	public String getAppSession(Context context) {
		// appSessionHelper exists only after internalGlobalInit.
		return appSessionHelper.querySession(context);
	}

	@Override
	public DebugController getDebugController() {
		return debugController;
	}

	/**
	 * monitorHelper is created in internalGlobalInit, so this must be called after it.
	 */
	@Override
	public void setLogLevel(int level) {
		//setting the level could be impacted by it being a debug session
		int newLevel = monitorHelper.isDebugSession() ? Log.DEBUG : level; //a debug session always logs at DEBUG (3)
		Logger.setLevel(newLevel);
	}

	@Override
	public void setGlobalExtraProperties(@NonNull Map<String, String> extraProperties) {
		// A null or empty map leaves both the stored properties and component settings unchanged.
		if (extraProperties == null || extraProperties.isEmpty()) {
			return;
		}

		// sets global extra properties to use potentially with next load
		for (String s : extraProperties.keySet()) {
			String value = extraProperties.get(s);

			// The key is matched to a known flag, and the case below decides which component takes
			// the value instead of the stored map.
			FeatureFlag flag = FeatureFlag.findByHash(s);
			switch (flag) {
				case SET_GUEH:
					if (exceptionHandler != null) {
						// The configured value wins; the caller's string is only the fallback, and
						// Boolean.parseBoolean reads any text other than "true" (any case) as
						// false.
						boolean setGUEH = configManager.getBoolean("setGUEH", Boolean.parseBoolean(value));
						exceptionHandler.g(setGUEH);
					} else {
						Logger.error(TAG, "Trying to enable/disable GUEH before initialization. mGlobalExceptionHandler = null.");
					}
					break;
				case EVENTS_MANAGER_ENABLE: {
					if (eventsManager != null) {
						boolean shouldEnable = configManager.getBoolean("eventsManagerEnable", Boolean.parseBoolean(value));
						eventsManager.setEnabled(shouldEnable);
					}
					break;
				}
				case EVENTS_MANAGER_MAX_QUEUE_SIZE: {
					if (eventsManager != null) {
						// Integer.parseInt runs before configuration is consulted, so a
						// non-numeric value throws NumberFormatException and ends the loop for the
						// remaining keys.
						int maxQueueSize = configManager.getInt("eventsManagerMaxQueue", Integer.parseInt(value));
						eventsManager.setMaxQueueSize(maxQueueSize);
					}
					break;
				}
				case DISABLE_ANR_HANDLER:
					if (anrHandler != null) {
						// The value is ignored: any value under this key turns the handler off.
						anrHandler.disable();
					} else {
						Logger.error(TAG, "Trying to disable ANR handler before initialization. anrHandler = null.");
					}
					break;
				case ENABLE_RAW_PROP_FULL:
					initNativeGlobalEPs();
					// From here on the caller's key is itself the configuration key, so a
					// configured value under that key overrides the caller's.
					boolean isFullEnabled = configManager.getBoolean(s, Boolean.parseBoolean(value));
					nativeGlobalEPs.r(isFullEnabled);
					break;
				case ENABLE_RAW_DATA_PROP:
					initNativeGlobalEPs();
					boolean isRawDataPropEnabled = configManager.getBoolean(s, Boolean.parseBoolean(value));
					nativeGlobalEPs.s(isRawDataPropEnabled);
					break;
				case ALLOW_NON_ORGANIC_OVERRIDE_PROP:
					initNativeGlobalEPs();
					boolean isNonOrganicOverrideEnabled = configManager.getBoolean(s, Boolean.parseBoolean(value));
					nativeGlobalEPs.v(isNonOrganicOverrideEnabled);
					break;
				case USE_HTTP_PROP:
					initNativeGlobalEPs();
					boolean isHttpPropEnabled = configManager.getBoolean(s, Boolean.parseBoolean(value));
					nativeGlobalEPs.w(isHttpPropEnabled);
					break;
				case OVERRIDE_IMAGE_LOAD:
					initNativeGlobalEPs();
					boolean overrideImageLoad = configManager.getBoolean(s, Boolean.parseBoolean(value));
					nativeGlobalEPs.t(overrideImageLoad);
					break;
				case FEATURE_FORCE_CLICK_ON_APP:
					initNativeGlobalEPs();
					String forceClickOnApp = configManager.getString(s, value);
					nativeGlobalEPs.q(forceClickOnApp);
					break;
				case DISABLE_LOCATION_COLLECTION:
					initNativeGlobalEPs();
					boolean disableLocationCollection = configManager.getBoolean(s, Boolean.parseBoolean(value));
					nativeGlobalEPs.p(disableLocationCollection);
					break;
				case HOST_NAME:
					initNativeGlobalEPs();
					String hostName = configManager.getString(s, value);
					nativeGlobalEPs.m(hostName);
					break;
				case API_PARAMS:
					initNativeGlobalEPs();
					String configApiURI = configManager.getString(s, value);
					// Both strings become maps, and putAll lets configured entries replace caller
					// entries with the same key; for example, caller {a=1,b=2} and config {b=3}
					// give {a=1,b=3}.
					Map<String, String> configMap = nativeGlobalEPs.a(configApiURI);
					Map<String, String> clientMap = nativeGlobalEPs.a(value);
					clientMap.putAll(configMap);
					nativeGlobalEPs.n(clientMap);
					break;
				// This flag and the next skip configuration and use the caller's value directly.
				case ALLOW_AUDIENCE_EXCHANGE_CLICK_OVERRIDE:
					initNativeGlobalEPs();
					nativeGlobalEPs.u(Boolean.parseBoolean(value));
					break;
				case SHOW_HOME_PAGE_DEBUG_UI:
					initNativeGlobalEPs();
					nativeGlobalEPs.o(Boolean.parseBoolean(value));
					break;
				default:
					// Unrecognised keys are kept here and passed to pages created afterwards.
					this.extraProperties.put(s, value);
			}
		}

	}

	@Override
	public void enableDebug(int... logLevel) {
		debugController.enableDebug(logLevel);
	}

	@Override
	public TBLClassicPage getClassicPage(String articleUrl, String pageType) {
		// Builds a new page on each call, reloading configuration and sharing the global services
		// and extra properties.
		return new TBLClassicPage(networkManager, loadAndGetConfigManager(), publisherInfo, advertisingIdInfo, monitorHelper, sessionHolder)
			.setPageUrl(articleUrl)
			.setPageType(pageType)
			.setPageExtraProperties(extraProperties);
	}

	@Override
	public void registerTaboolaExceptionHandler(TBLExceptionHandler taboolaExceptionHandler) {
		// Before internalGlobalInit the handler is null, and the registration is dropped rather
		// than queued.
		if (exceptionHandler != null) {
			exceptionHandler.d(taboolaExceptionHandler);
		} else {
			Logger.debug(TAG, "registerTaboolaExceptionHandler | not registering handler, mGlobalExceptionHandler is null.");
		}
	}

	@Override
	public void reportTaboolaEvent(TBLSessionInfo sessionInfo, TBLEvent... taboolaEvents) {
		// Uses the publisher info stored by init.
		reportTaboolaEvent(publisherInfo, sessionInfo, taboolaEvents);
	}

	@Override
	public void reportTaboolaEvent(TBLPublisherInfo pubInfo, TBLSessionInfo sessionInfo, TBLEvent... taboolaEvents) {
		if (taboolaEvents != null) {
			ArrayList<TBLMobileEvent> tmpArr = new ArrayList<>();
			for (TBLEvent iTaboolaEvent : taboolaEvents) {
				// Only TBLMobileEvent instances are forwarded; for example, two mobile events and
				// one other event give a two-element array and one error log.
				if (iTaboolaEvent instanceof TBLMobileEvent) {
					tmpArr.add((TBLMobileEvent) iTaboolaEvent);
				} else {
					Logger.error(TAG, "Taboola event type is unrecognizable.");
				}
			}
			// The events manager is not called when nothing passes the filter, and a null array is
			// ignored entirely.
			if (!tmpArr.isEmpty()) {
				eventsManager.reportEvents(pubInfo, sessionInfo, tmpArr.toArray(new TBLMobileEvent[0]));
			}
		}
	}

	@Override
	public int getImplementationId() {
		// Fixed identifier for this implementation.
		return 0;
	}

	@Override
	public void internalGlobalInit(Context ctx) {
		Logger.debug(TAG, "TaboolaImpl | init called..");
		context = ctx;
		appSessionHelper = new AppSession(ctx);
		advertisingIdInfo = new TBLAdvertisingIdInfo(ctx);
		// Order matters: sessionHolder comes before networkManager, which the events manager,
		// exception handler and configuration need; configuration comes before the ANR handler and
		// SDK details, which the home-page helper needs.
		sessionHolder = new SessionHolder();
		networkManager = new TBLNetworkManager(ctx, sessionHolder);
		eventsManager = new EventsManager(ctx, networkManager);
		// Obtained through the overridable getGuehImpl, so a subclass can supply a different
		// handler before configuration receives it.
		exceptionHandler = getGuehImpl(networkManager, ctx);
		configManager = new ConfigManager(networkManager, exceptionHandler, eventsManager);
		anrHandler = new AnrHandler(configManager);
		pageInfoProvider = new SdkDetails(configManager, TBLSdkDetailsHelper.getPackageInfo(ctx));
		homePageFactory = new HomePageHelper(pageInfoProvider);
		monitorHelper = new MonitorHelper();
		monitorHelper.init(ctx, null);
	}

	@Override
	public boolean isKillSwitchEnabled(String sdkName) {
		boolean result = false;
		// Before global init there is no configuration, and the kill switch reads as off.
		if (configManager != null) {
			result = configManager.getSdkBoolean(sdkName, "killSwitch", false);
		}
		return result;
	}


	/**
	 * Creates the global uncaught-exception handler.
	 */
	@Override
	public TBLGlobalUncaughtExceptionHandler getGuehImpl(TBLNetworkManager networkManager, Context context) {
		// Builds a new handler on every call; internalGlobalInit keeps the one it receives.
		return new GlobalExceptionHandlerImpl(networkManager, context).getHandler();
	}

	@Override
	public TBLWebPage getWebPage() {
		// Unlike classic and native pages, no publisher info is passed here.
		return new TBLWebPage(networkManager, loadAndGetConfigManager(), advertisingIdInfo, monitorHelper, false, sessionHolder)
			.setPageExtraProperties(extraProperties);
	}

	@Override
	public TBLNativePage getNativePage(String sourceType, String articleUrl) {
		// Makes sure the shared native settings object exists before the page is built.
		initNativeGlobalEPs();
		return new TBLNativePage(networkManager, loadAndGetConfigManager(), monitorHelper, publisherInfo, advertisingIdInfo, sessionHolder)
			.setSourceType(sourceType)
			.setPageUrl(articleUrl)
			.setPageExtraProperties(extraProperties);
	}

	@Override
	public TBLNetworkManager getNetworkManager() {
		return networkManager;
	}

	@Override
	public EventsManager getEventsManager() {
		return eventsManager;
	}

	@Override
	public TBLAdvertisingIdInfo getAdvertisingIdInfo() {
		return advertisingIdInfo;
	}

	@Override
	@SuppressWarnings("NullableProblems")
	public TBLGlobalUncaughtExceptionHandler getGlobalExceptionHandler() {
		return exceptionHandler;
	}

	@Override
	@Nullable
	public HomePage getHomePage(@NonNull HomePageConfig homePageConfig, @Nullable HomePageOptions homePageOptions) {
		// Uses the publisher info from init; the overload below takes it from the caller instead.
		return new HomePage(homePageFactory, pageInfoProvider, networkManager, loadAndGetConfigManager(), monitorHelper, advertisingIdInfo, publisherInfo, homePageConfig, homePageOptions, sessionHolder);
	}

	@Override
	public HomePage getHomePage(TBLPublisherInfo publisherInfo, @NonNull HomePageConfig homePageConfig, @Nullable HomePageOptions homePageOptions) {
		return new HomePage(homePageFactory, pageInfoProvider, networkManager, loadAndGetConfigManager(), monitorHelper, advertisingIdInfo, publisherInfo, homePageConfig, homePageOptions, sessionHolder);
	}

	@Override
	public c_2 getNativeGlobalEPs() {
		// Never returns null, because the object is created on first access.
		initNativeGlobalEPs();
		return nativeGlobalEPs;
	}

	@Override
	public MonitorHelper getMonitorHelper() {
		// Null until internalGlobalInit has run.
		return monitorHelper;
	}

	@Override
	public TBLPublisherInfo getPublisherInfo() {
		return publisherInfo;
	}

	@Override
	public SessionHolder getSessionHolder() {
		return sessionHolder;
	}

}
