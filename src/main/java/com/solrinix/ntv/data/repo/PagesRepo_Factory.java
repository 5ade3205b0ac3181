/*
 * Builds PagesRepo objects: each get call takes a PagesService from apiProvider and passes it to
 * newInstance, which returns a fresh repo.
 */
package com.solrinix.ntv.data.repo;

import com.solrinix.ntv.data.remote.api.PagesService;

import dagger.internal.c_2;

public final class PagesRepo_Factory implements c_2 {
  private final c_2 apiProvider;

  private PagesRepo_Factory(c_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PagesRepo get() {
    return newInstance((PagesService) apiProvider.get());
  }

  public static PagesRepo_Factory create(c_2 apiProvider) {
    return new PagesRepo_Factory(apiProvider);
  }

  public static PagesRepo newInstance(PagesService api) {
    return new PagesRepo(api);
  }
}
