/*
 * Runs a GET request with fallback across candidate URLs and estimates request sizes.
 * requestWithRetry takes URLs from a FlagStore host record when caching is on, appends the base
 * URL, and tries each through a Fetcher until one returns a non-empty body. Each attempt's
 * duration and estimated size are reported back to the record.
 */
package app.net2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public abstract class RequestUtil {
    // 计算字符串按 UTF-8 编码所占的字节数
    public static int utf8Length(String value) {
        // Null or empty strings count as zero bytes, as does an encoding failure.
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return value.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
    }

    // 按 1448 字节分段估算：每段另加 132 字节，再加固定 1080 字节
    public static int estimateHeaderSize(int url_len, int body_len) {
        // For example url_len 20 and body_len 1205 give (1205+243)/1448 = 1 segment, so 1205 + 20
        // + 1080 + 132 = 2437.
        int all = body_len + url_len + 1080 + 132 * ((body_len + 243) / 1448);
        return all;
    }

    // 按 1448 字节分段估算：每段另加 132 字节，再加固定 1011 字节
    public static int estimateBodySize(int url_len, int entry_chars, int body_len) {
        // For example url_len 20, entry_chars 1248 and body_len 100 give (1248+200)/1448 = 1
        // segment, so 20 + 1248 + 100 + 1011 + 132 = 2511.
        int all = url_len + entry_chars + body_len + 1011 + 132 * ((entry_chars + 200) / 1448);
        return all;
    }

    public static int estimateRequestSize(Fetcher fetcher,
                                          String url, List<NameValue> entries, String body) {
        // Type 1 ignores the entries, type 2 counts them, and any other type yields -1; the URL is
        // measured in characters, the body in UTF-8 bytes.
        if (fetcher.getType() == 1) {
            return estimateHeaderSize(url.length(), utf8Length(body));
        } else if (fetcher.getType() == 2) {
            return estimateBodySize(url.length(), totalEntryChars(entries), utf8Length(body));
        } else {
            return -1;
        }
    }

    public static int totalEntryChars(List<NameValue> entries) {
        int sum = 0;
        for (NameValue nv : entries) {
            if (!TextUtils.isEmpty(nv.getName())) {
                sum += nv.getName().length();
            }
            if (!TextUtils.isEmpty(nv.getValue())) {
                sum += nv.getValue().length();
            }
        }
        // Each character is taken as two bytes, e.g. name "id" and value "7" give 2 × 3 = 6.
        return 2 * sum;
    }

    public static String requestWithRetry(Context ctx,
                                          String base_url, List<NameValue> entries, Fetcher fetcher, boolean use_cache) {
        // Without a network nothing is tried or recorded.
        if (!NetworkUtil.isNetworkAvailable(ctx)) return null;
        String body = null;
        try {
            List<String> urls = new ArrayList<>();
            // 1. FlagStore
            HostRecord fstore = null;
            if (use_cache) {
                // With no record only base_url is attempted and no outcome is recorded.
                fstore = FlagStore.getInstance().getRecord(base_url);
                if (fstore != null) {
                    urls = fstore.getUrls(base_url);
                }
            }
            // 2. base url
            if (!urls.contains(base_url)) {
                // Added last, so recorded URLs are tried first, and never tried twice.
                urls.add(base_url);
            }
            // 3. request 1-by-1
            for (String url : urls) {
                // A fresh copy per attempt stops a fetcher's changes from reaching the next URL;
                // null stays null.
                List<NameValue> entries_new = (entries != null ? new ArrayList<>(entries) : null);
                long start = System.currentTimeMillis();
                try {
                    // pre-check
                    if (!fetcher.shouldRequest(ctx, url, entries_new)) {
                        // A refused pre-check ends all attempts, returning the previous attempt's
                        // null or empty body.
                        return body;
                    }
                    // request
                    body = fetcher.fetch(ctx, url, entries_new);
                    if (TextUtils.isEmpty(body)) {
                        if (fstore != null) {
                            // An empty response counts as a failure and the next URL is tried.
                            fstore.recordFailure(url, System.currentTimeMillis() - start,
                                    estimateRequestSize(fetcher, url, entries_new, body), null);
                        }
                        continue;
                    }
                    if (fstore != null) {
                        fstore.recordSuccess(url, System.currentTimeMillis() - start,
                                estimateRequestSize(fetcher, url, entries_new, body));
                    }
                    return body;
                } catch (IOException e) {
                    if (fstore != null) {
                        // Recorded as a failure, then the loop moves to the next URL.
                        fstore.recordFailure(url, System.currentTimeMillis() - start,
                                estimateRequestSize(fetcher, url, entries_new, body), e);
                    }
                    e.printStackTrace();
                }
            }
        } catch (MalformedURLException e) {
            // A malformed URL abandons the remaining candidates rather than skipping ahead.
            e.printStackTrace();
            return null;
        }
        // Reached when every URL failed, so the result is null or empty.
        return body;
    }

    public static String requestSimple(Context ctx, String url, List<NameValue> entries) {
        return requestWithRetry(ctx, url, entries, new UrlFetcher(), true);
    }

    public static class UrlFetcher extends Fetcher {
        public UrlFetcher() {
            super(1);
        }

        @Override
        public String fetch(Context ctx, String url, List<NameValue> entries) throws MalformedURLException {
            URL ourl;
            // 有参数时拼接为查询参数
            if (entries == null) {
                // Null entries leave the URL as given, without query parameters.
                ourl = new URL(url);
            } else {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                for (NameValue nv : entries) {
                    builder.appendQueryParameter(nv.getName(), nv.getValue());
                }
                ourl = new URL(builder.toString());
            }
            return NetworkUtil.httpGet(ctx, ourl);
        }
    }
}
