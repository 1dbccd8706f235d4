/*
 * Appends the stored pairs as form fields to each request body. readBody starts a fresh
 * FormBody.Builder for each request in a ThreadLocal and copies in the fields of an existing form
 * body. applyEntry adds the pairs, and buildRequest replaces the body with the built form while
 * keeping the method. A body that is not a form is dropped and replaced by a form holding only the
 * pairs.
 */
package com.mitanor.common.http.interceptor;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FormBodyInterceptor extends BaseHttpInterceptor {

  public FormBody.Builder formBuilder;

  private final ThreadLocal<FormBody.Builder> localFormBuilder = new ThreadLocal<>();

  public static class Builder extends BaseHttpInterceptor.Builder {
    @Override
    public BaseHttpInterceptor createInterceptor() {
      return new FormBodyInterceptor();
    }
  }

  @Override
  public Request buildRequest(Request originalRequest, Request.Builder requestBuilder, RequestBody requestBody) {
    return super.buildRequest(originalRequest, requestBuilder, localFormBuilder.get().build());
  }

  @Override
  public void applyEntry(Request.Builder requestBuilder, String key, Object value) {
    super.applyEntry(requestBuilder, key, value);
    if (localFormBuilder.get() != null)
      localFormBuilder.get().addEncoded(key, (String) value);

  }

  @Override
  public String getDataKey() {
    return bodyKey;
  }

  @Override
  public void readBody(RequestBody requestBody) {
    super.readBody(requestBody);
    FormBody.Builder builder = new FormBody.Builder();
    formBuilder = builder;
    localFormBuilder.set(builder);
    if (requestBody instanceof FormBody) {
      FormBody formBody = (FormBody) requestBody;
      for (int i = 0; i < formBody.size(); i++) {
        builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
      }
    }
  }


}
