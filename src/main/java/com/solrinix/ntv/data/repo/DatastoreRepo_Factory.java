/*
 * Builds DatastoreRepo objects: get fetches the data store from dataStoreProvider, casts it and
 * hands it to newInstance, which makes a new repo on each call.
 */
package com.solrinix.ntv.data.repo;

import androidx.datastore.core.g_2;

import dagger.internal.c_2;

public final class DatastoreRepo_Factory implements c_2 {
  private final c_2 dataStoreProvider;

  private DatastoreRepo_Factory(c_2 dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DatastoreRepo get() {
    return newInstance((g_2) dataStoreProvider.get());
  }

  public static DatastoreRepo_Factory create(c_2 dataStoreProvider) {
    return new DatastoreRepo_Factory(dataStoreProvider);
  }

  /**
   * Callers that already hold a data store can use this directly and skip the stored source.
   */
  public static DatastoreRepo newInstance(g_2 dataStore) {
    return new DatastoreRepo(dataStore);
  }
}
