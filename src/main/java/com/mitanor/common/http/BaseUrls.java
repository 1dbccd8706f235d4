/*
 * Holds constant base URLs for the cache and upload hosts, each ending in a slash.
 */
package com.mitanor.common.http;

public interface BaseUrls {
    String CACHE_BASE_URL = "https://cache.api.example/";
    String UPLOAD_BASE_URL = "https://upload.api.example/";
}
