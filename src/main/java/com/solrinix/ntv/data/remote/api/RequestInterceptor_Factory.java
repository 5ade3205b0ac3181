/*
 * Supplies RequestInterceptor objects, which need no inputs: create returns one shared factory,
 * while get and newInstance build a new interceptor on every call.
 */
package com.solrinix.ntv.data.remote.api;

import dagger.internal.c_2;

public final class RequestInterceptor_Factory implements c_2 {
  @Override
  public RequestInterceptor get() {
    return newInstance();
  }

  public static RequestInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestInterceptor newInstance() {
    return new RequestInterceptor();
  }

  /**
   * INSTANCE is created only when this holder class is first used, on the first create call.
   */
  public static final class InstanceHolder {
    static final RequestInterceptor_Factory INSTANCE = new RequestInterceptor_Factory();

    private InstanceHolder() {}
  }
}
