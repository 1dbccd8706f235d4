/*
 * Holds the connection state of a BOS client and sends its requests. The constructor builds a
 * signing HTTP client from the configuration, fixes the service name, and then derives the base
 * endpoint URI, either from the configured endpoint or from protocol, service name, region and
 * DEFAULT_DOMAIN. Per-bucket endpoints are built from the base host and kept in a concurrent map
 * keyed by bucket name, so cacheBucketEndpoint must run before getBucketEndpoint returns anything
 * but null. execute and executeWithCallback fill in Content-Type and Date when absent and pass the
 * request, with the stored response handlers, to the HTTP client.
 */
package app.bos.client;

import com.baidubce.BceClientConfiguration;
import com.baidubce.auth.BceV1Signer;
import com.baidubce.services.bos.callback.ProgressCallback;
import com.baidubce.http.BceHttpClient;
import com.baidubce.http.handler.HttpResponseHandler;
import com.baidubce.internal.InternalRequest;
import com.baidubce.model.AbstractBceRequest;
import com.baidubce.model.AbstractBceResponse;
import com.baidubce.util.DateUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractBosClient {

    public final static String API_VERSION = "v1";
    public final static String JSON_CONTENT_TYPE = "application/json; charset=utf-8";

    public static final String DEFAULT_DOMAIN = "baidubce.com";
    public BceHttpClient httpClient;
    public BceClientConfiguration config;
    public HttpResponseHandler[] responseHandlers;

    public String serviceName;
    public URI endpoint;
    /**
     * Filled only by cacheBucketEndpoint; a concurrent map lets lookups and inserts from several
     * threads overlap without extra locking.
     */
    public ConcurrentHashMap<String, URI> bucketEndpoints = new ConcurrentHashMap<String, URI>();

    /**
     * Creates a new client object with specified client configuration.
     *
     * @param config The bos client configuration options controlling how this client connects to
     *               BCE services (e.g. proxy settings, retry counts, etc).
     */
    public AbstractBosClient(BceClientConfiguration config, HttpResponseHandler[] responseHandlers) {
        this.config = config;
        this.httpClient = new BceHttpClient(config, new BceV1Signer());
        this.responseHandlers = responseHandlers;
        // serviceName must be assigned before buildEndpoint runs, because the generated host
        // begins with it; with no configured endpoint this order yields a host of the form
        // bos.<region>.baidubce.com.
        serviceName = getServiceId(); // 服务名即云产品对应的服务器前缀的域名
        endpoint = buildEndpoint(); // 根据配置构建endpoint
    }

    public void cacheBucketEndpoint(String bucketName) {
        // A null or empty bucket name leaves the cache unchanged.
        if (bucketName == null || bucketName.isEmpty()) {
            return;
        }
        String bEndpoint = null;
        String endpointStr = endpoint.getHost();
        // A host that already starts with the bucket name and has at least four dot-separated
        // labels is treated as bucket-qualified and used as is; for bucket "b", host "b.r.x.com"
        // stays unchanged, while "r.x.com" becomes "b.r.x.com".
        if (endpointStr.startsWith(bucketName) && endpointStr.split("\\.").length >= 4) {
            bEndpoint = config.getProtocol().toString().toLowerCase() + "://" + endpointStr;
        } else {
            bEndpoint = config.getProtocol().toString().toLowerCase() + "://"
                    + bucketName + "." + endpointStr;
        }
        if (null != bEndpoint) {
            try {
                // A repeated call for the same bucket replaces the cached URI with a freshly built
                // one.
                bucketEndpoints.put(bucketName, new URI(bEndpoint));
            } catch (URISyntaxException e) {
                throw new IllegalArgumentException("Invalid endpoint." + endpoint, e);
            }
        }
    }

    /**
     * Only requests sent after this call use the new client; the base endpoint and cached bucket
     * endpoints are not rebuilt.
     */
    public void setHttpClient(BceHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * url解析
     */
    public final URI buildEndpoint() {
        String urlStr = config.getEndpoint();

        // With no configured endpoint the host is assembled from service name, region when
        // isRegionalEndpoint is true, and DEFAULT_DOMAIN. A configured value without "://" gets
        // the lower-cased protocol prepended, and one with a scheme is used unchanged.
        if (urlStr == null) {
            if (isRegionalEndpoint()) {
                urlStr = String.format(
                        "%s://%s.%s.%s",
                        config.getProtocol(), serviceName, config.getRegion(), DEFAULT_DOMAIN);
            } else {
                urlStr = String.format("%s://%s.%s", config.getProtocol(), serviceName, DEFAULT_DOMAIN);
            }
        } else if (!urlStr.contains("://")) {
            urlStr = config.getProtocol().toString().toLowerCase() + "://" + urlStr;
        }

        URI ep;
        try {
            ep = new URI(urlStr);
        } catch (URISyntaxException e) {
            // A malformed endpoint surfaces as an unchecked exception, so construction of the
            // client fails.
            throw new RuntimeException(e);
        }

        return ep;
    }

    public BceHttpClient getHttpClient() {
        return httpClient;
    }

    public URI getBucketEndpoint(String bucket) {
        URI uri = null;
        // Returns null for any bucket that was never passed to cacheBucketEndpoint.
        if (!bucketEndpoints.isEmpty() && bucketEndpoints.containsKey(bucket)) {
            uri = bucketEndpoints.get(bucket);
        }
        return uri;
    }

    /**
     * HTTP client发送的request，返回的response解析成指定的类型
     *
     * @param request
     * @param returnType
     * @return
     */
    public <T extends AbstractBceResponse, M extends AbstractBceRequest>
    T execute(InternalRequest request, Class<T> returnType) {
        return executeWithCallback(request, returnType, null);
    }

    /**
     * HTTP client发送的request，返回的response解析成指定的类型，并添加进度
     *
     * @param request
     * @param returnType
     * @param callback
     * @return
     */
    public <T extends AbstractBceResponse, M extends AbstractBceRequest>
    T executeWithCallback(InternalRequest request, Class<T> returnType, ProgressCallback<M> callback) {
        // Headers already set by the caller take precedence; the defaults only fill gaps, and Date
        // is stamped at send time in RFC 822 form.
        if (!request.getHeaders().containsKey("Content-Type")) {
            // 设定Content-Type
            request.addHeader("Content-Type", JSON_CONTENT_TYPE);
        }
        if (!request.getHeaders().containsKey("Date")) {
            // 设置Date
            request.addHeader("Date", DateUtils.formatRfc822Date(new java.util.Date()));
        }

        // bce-java-sdk's BceHttpClient takes no progress callback, so callback gets no reports.
        return httpClient.execute(request, returnType, responseHandlers);
    }

    public String getServiceName() {
        return serviceName;
    }

    public URI getEndpoint() {
        return endpoint;
    }

    public final String getServiceId() {
        return "bos";
    }

    /**
     * 默认endpoint中包含region
     */
    public boolean isRegionalEndpoint() {
        // Overriding this to return false makes buildEndpoint leave out the region; the
        // constructor calls buildEndpoint, so an override runs before the subclass's own fields
        // are initialized.
        return true;
    }

}
