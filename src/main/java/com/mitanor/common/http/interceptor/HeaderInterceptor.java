/*
 * Writes each stored pair as a request header. Request.Builder.header replaces an existing header
 * of the same name, so the stored value wins.
 */
package com.mitanor.common.http.interceptor;

import okhttp3.Request;

public class HeaderInterceptor extends BaseHttpInterceptor {

  @Override
  public void applyEntry(Request.Builder requestBuilder, String key, Object value) {
    super.applyEntry(requestBuilder, key, value);
    requestBuilder.header(key, (String) value);
  }


  public static class Builder extends BaseHttpInterceptor.Builder {
    @Override
    public BaseHttpInterceptor createInterceptor() {
      return new HeaderInterceptor();
    }
  }
}
