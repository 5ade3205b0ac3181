/*
 * Builds ContentRepo objects: get takes a ContentService from apiProvider and passes it to
 * newInstance, which constructs a new repo on every call. A source of another type fails at the
 * cast.
 */
package com.solrinix.ntv.data.repo;

import com.solrinix.ntv.data.remote.api.ContentService;

import dagger.internal.c_2;

public final class ContentRepo_Factory implements c_2 {
  private final c_2 apiProvider;

  private ContentRepo_Factory(c_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContentRepo get() {
    return newInstance((ContentService) apiProvider.get());
  }

  public static ContentRepo_Factory create(c_2 apiProvider) {
    return new ContentRepo_Factory(apiProvider);
  }

  public static ContentRepo newInstance(ContentService api) {
    return new ContentRepo(api);
  }
}
