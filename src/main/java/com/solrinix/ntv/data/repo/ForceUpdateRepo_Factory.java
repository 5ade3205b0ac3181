/*
 * Builds ForceUpdateRepo objects: get asks apiProvider for a ForceUpdateService and wraps it in a
 * new repo through newInstance.
 */
package com.solrinix.ntv.data.repo;

import com.solrinix.ntv.data.remote.api.ForceUpdateService;

import dagger.internal.c_2;

public final class ForceUpdateRepo_Factory implements c_2 {
  private final c_2 apiProvider;

  private ForceUpdateRepo_Factory(c_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ForceUpdateRepo get() {
    return newInstance((ForceUpdateService) apiProvider.get());
  }

  /**
   * create only stores apiProvider; nothing is fetched from it until get runs.
   */
  public static ForceUpdateRepo_Factory create(c_2 apiProvider) {
    return new ForceUpdateRepo_Factory(apiProvider);
  }

  public static ForceUpdateRepo newInstance(ForceUpdateService api) {
    return new ForceUpdateRepo(api);
  }
}
