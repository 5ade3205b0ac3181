/*
 * Builds MenuRepo objects: each get call fetches a MenuService from apiProvider, casts it, and
 * passes it to newInstance, which returns a new repo.
 */
package com.solrinix.ntv.data.repo;

import com.solrinix.ntv.data.remote.api.MenuService;

import dagger.internal.c_2;

public final class MenuRepo_Factory implements c_2 {
  private final c_2 apiProvider;

  private MenuRepo_Factory(c_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MenuRepo get() {
    return newInstance((MenuService) apiProvider.get());
  }

  public static MenuRepo_Factory create(c_2 apiProvider) {
    return new MenuRepo_Factory(apiProvider);
  }

  public static MenuRepo newInstance(MenuService api) {
    return new MenuRepo(api);
  }
}
