/*
 * Builds FirebaseManager instances: get pulls a FirebaseAnalytics from firebaseAnalyticsProvider
 * and hands it to newInstance, so every get call yields a new manager.
 */
package com.solrinix.ntv.data.manager;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.c_2;

public final class FirebaseManager_Factory implements c_2 {
  private final c_2 firebaseAnalyticsProvider;

  private FirebaseManager_Factory(c_2 firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseManager get() {
    // If firebaseAnalyticsProvider yields any other type, this cast fails with ClassCastException.
    return newInstance((FirebaseAnalytics) firebaseAnalyticsProvider.get());
  }

  public static FirebaseManager_Factory create(c_2 firebaseAnalyticsProvider) {
    return new FirebaseManager_Factory(firebaseAnalyticsProvider);
  }

  public static FirebaseManager newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new FirebaseManager(firebaseAnalytics);
  }
}
