/*
 * Builds TwitterRepo objects: get casts what apiProvider returns to TwitterService and passes it
 * to newInstance, so each call yields a separate repo.
 */
package com.solrinix.ntv.data.repo;

import com.solrinix.ntv.data.remote.api.TwitterService;

import dagger.internal.c_2;

public final class TwitterRepo_Factory implements c_2 {
  private final c_2 apiProvider;

  private TwitterRepo_Factory(c_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TwitterRepo get() {
    return newInstance((TwitterService) apiProvider.get());
  }

  public static TwitterRepo_Factory create(c_2 apiProvider) {
    return new TwitterRepo_Factory(apiProvider);
  }

  public static TwitterRepo newInstance(TwitterService api) {
    return new TwitterRepo(api);
  }
}
