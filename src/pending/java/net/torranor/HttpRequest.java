/*
 * A mutable Request that holds the URL text, method, redirect and retry settings, timeouts,
 * headers, params, body, ids and a string option map. urlString is the main address. The
 * deprecated URL and URI fields are filled by their constructors or setters, or are parsed from
 * urlString on the first get and then cached. The header list and option map stay null until the
 * first add, and getters may return null before then. The cookie setting is not a field of its
 * own; it is stored as the "EnableCookie" option.
 */
package net.torranor;

import android.text.TextUtils;

import anet.channel.request.BodyEntry;
import anet.channel.util.ALog;

import anetwork.channel.entity.BodyHandlerEntry;

import net.jalvovia.BodyHandler;
import net.jalvovia.NameValue;
import net.jalvovia.Param;
import net.jalvovia.Request;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpRequest implements Request {

    @Deprecated
    public URI uri;

    public boolean followRedirect = true;

    /**
     * getRetryTimes returns 2 unless setRetryTimes changes it.
     */
    public int retryTimes = 2;

    /**
     * traceId is also passed to the error log when getURL or getURI cannot parse urlString.
     */
    public String traceId, method = "GET";

    /**
     * Both stay 0 unless their setters are called.
     */
    public int connectTimeout, readTimeout;

    public Map<String, String> options;

    @Deprecated
    public URL url;

    /**
     * getURL and getURI parse this text when their cached field is null.
     */
    public String urlString;

    /**
     * addHeader can put several headers with the same name into this list; putHeader replaces the
     * first one whose name matches, ignoring case.
     */
    public List<NameValue> headers;

    public List<Param> params;

    /**
     * Holds either a BodyEntry set directly or a BodyHandlerEntry that wraps the handler given to
     * setBodyHandler.
     */
    public BodyEntry body = null;

    public String requestId;

    public String charset = "utf-8";

    public HttpRequest() {
    }

    /**
     * Constructs a new HTTP request for the given URL.
     */
    @Deprecated
    public HttpRequest(URL url) {
        // A null url throws NullPointerException at the toString call below.
        this.body = null;
        this.url = url;
        this.urlString = url.toString();
    }

    /**
     * Constructs a new HTTP request for the given URI.
     */
    @Deprecated
    public HttpRequest(URI uri) {
        this.body = null;
        this.uri = uri;
        this.urlString = uri.toString();
    }

    /**
     * Constructs a new HTTP request for the given URL String.
     */
    public HttpRequest(String urlString) {
        this.body = null;
        this.urlString = urlString;
    }

    @Override
    public String getCharset() {
        return charset;
    }

    @Override
    public void setCharset(String charset) {
        this.charset = charset;
    }

    @Override
    public void setFollowRedirect(boolean followRedirect) {
        this.followRedirect = followRedirect;
    }

    @Override
    public boolean isFollowRedirect() {
        return followRedirect;
    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public String getUrlString() {
        return urlString;
    }

    @Override
    public String getOption(String key) {
        // Returns null before the first putOption instead of creating the map.
        if (options == null) {
            return null;
        }
        return options.get(key);
    }

    @Override
    public Map<String, String> getOptions() {
        return options;
    }

    /**
     * A null or empty key is ignored without any error; null values are stored.
     */
    @Override
    public void putOption(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (options == null) {
            options = new HashMap<>();
        }
        options.put(key, value);
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public int getRetryTimes() {
        return retryTimes;
    }

    /**
     * Always returns null; a handler given to setBodyHandler can only be reached as the wrapped
     * BodyEntry from getBody.
     */
    @Deprecated
    @Override
    public BodyHandler getBodyHandler() {
        return null;
    }

    /**
     * Replaces any body set before.
     */
    @Override
    public void setBodyHandler(BodyHandler bh) {
        this.body = new BodyHandlerEntry(bh);
    }

    @Override
    public BodyEntry getBody() {
        return body;
    }

    @Override
    public void setBody(BodyEntry body) {
        this.body = body;
    }

    @Deprecated
    public void setURL(URL url) {
        this.url = url;
        this.urlString = url.toString();
    }

    /**
     * Only the uri field changes. urlString and url keep their earlier values, so getUrlString can
     * differ from getURI afterwards.
     */
    @Deprecated
    @Override
    public void setURI(URI uri) {
        this.uri = uri;
    }

    @Override
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    @Override
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    @Override
    public List<NameValue> getHeaders() {
        return headers;
    }

    @Override
    public void setHeaders(List<NameValue> headers) {
        // Stores the given list itself, so later addHeader, putHeader and removeHeader calls
        // change the caller's list.
        this.headers = headers;
    }

    @Override
    public List<Param> getParams() {
        return params;
    }

    @Override
    public void setParams(List<Param> params) {
        this.params = params;
    }

    /**
     * Always appends, even when a header with that name already exists. A null name or value is
     * ignored.
     */
    @Override
    public void addHeader(String name, String value) {
        if (name == null || value == null) {
            return;
        }

        if (headers == null) {
            headers = new ArrayList<>();
        }
        Header header = new Header(name, value);
        headers.add(header);
    }

    /**
     * The match on names ignores case. For example, with [Accept, Host], putHeader("host", x)
     * replaces index 1, breaks with i = 1 < 2, and appends nothing. When no name matches, the loop
     * ends with i == size and the header is appended.
     */
    @Override
    public void putHeader(NameValue header) {
        if (header == null) {
            return;
        }
        if (headers == null) {
            headers = new ArrayList<>();
        }
        int i = 0;
        for (int size = headers.size(); i < size; i++) {
            String name = headers.get(i).getName();
            if (header.getName().equalsIgnoreCase(name)) {
                headers.set(i, header);
                break;
            }
        }
        // no header with that name was replaced
        if (i >= headers.size()) {
            headers.add(header);
        }
    }


    /**
     * Returns null rather than an empty array when the name is null, the list is null or nothing
     * matches. Entries that are null or have a null name are skipped.
     */
    @Override
    public NameValue[] getHeadersByName(String name) {
        if (name == null) {
            return null;
        }
        NameValue[] nameValues = null;
        ArrayList<NameValue> nameValueArrayList = new ArrayList<NameValue>();
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                if (headers.get(i) != null && headers.get(i).getName() != null && headers.get(i).getName().equalsIgnoreCase(name)) {
                    nameValueArrayList.add(headers.get(i));
                }
            }
            if (nameValueArrayList.size() > 0) {
                nameValues = new NameValue[nameValueArrayList.size()];
                nameValueArrayList.toArray(nameValues);
            }
        }
        return nameValues;
    }


    /**
     * List removal calls equals on the argument. Header does not override equals, so for a Header
     * only the same instance is removed.
     */
    @Override
    public void removeHeader(NameValue header) {
        if (headers != null) {
            headers.remove(header);
        }
    }

    /**
     * If parsing fails, the error is logged with traceId and null is returned. url stays null, so
     * the next call tries to parse again.
     */
    @Deprecated
    @Override
    public URL getURL() {
        if (url != null) {
            return url;
        }
        if (urlString == null) {
            return null;
        }
        try {
            url = new URL(urlString);
        } catch (Exception e) {
            ALog.e("anet.RequestImpl", "url error", traceId, e, new Object[]{});
        }
        return url;
    }

    /**
     * Works like getURL: it caches on success, logs and returns null on failure, and tries again
     * on the next call.
     */
    @Deprecated
    @Override
    public URI getURI() {
        if (uri != null) {
            return uri;
        }
        if (urlString == null) {
            return null;
        }
        try {
            uri = new URI(urlString);
        } catch (Exception e) {
            ALog.e("anet.RequestImpl", "uri error", traceId, e, new Object[]{});
        }

        return uri;
    }

    @Override
    public String getTraceId() {
        return traceId;
    }

    @Override
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @Override
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Deprecated
    @Override
    public void setRequestIdFromInt(int requestId) {
        // Stores the id as its decimal string, for example 42 becomes "42".
        this.requestId = String.valueOf(requestId);
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    @Deprecated
    @Override
    public boolean isCookieEnabled() {
        // Returns true unless the option is exactly "false", so cookies count as enabled when the
        // option was never set.
        return !"false".equals(getOption("EnableCookie"));
    }

    @Deprecated
    @Override
    public void setCookieEnabled(boolean enableCookie) {
        putOption("EnableCookie", enableCookie ? "true" : "false");
    }

}
