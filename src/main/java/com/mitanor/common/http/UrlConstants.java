/*
 * Declares two base URL strings as implicitly static final interface constants.
 */
package com.mitanor.common.http;

public interface UrlConstants {
    String cacheBaseUrl= "https://cache-app2.api.example/";
    String uploadBaseUrl="https://up.api.example/";
}
