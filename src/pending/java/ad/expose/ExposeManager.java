/*
 * Sends ad tracking requests. Each report method takes a list of monitor URLs from an ad, may fill
 * in a macro, and passes the list to sendMonitorUrls, which fires one request per URL through the
 * shared AdNetwork client. All reporting methods are static, and the lazily created instance holds
 * no state.
 */
package ad.expose;

import com.ixvovo.openadsdk.api.INativeAd;
import com.ixvovo.openadsdk.common.UnifyAdInfo;
import com.ixvovo.openadsdk.net.request.RequestInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import codec.CodecUtils;
import logging.AdLog;
import builder.AdRequestBuilder;
import network.AdNetwork;
import request.AdNetRequest;

public class ExposeManager {

    public static volatile ExposeManager instance = null;

    /**
     * Double-checked locking; the volatile field keeps another thread from seeing a partly built
     * instance.
     */
    public static ExposeManager getInstance() {
        if (instance == null) {
            synchronized (ExposeManager.class) {
                if (instance == null) {
                    instance = new ExposeManager();
                }
            }
        }
        return instance;

    }


    public static void sendMonitorUrls(List<String> monitorUrlLists) {
        if (monitorUrlLists == null || monitorUrlLists.isEmpty()) {
            return;
        }
        for (int i = 0; i < monitorUrlLists.size(); i++) {
            AdRequestBuilder builder = new AdRequestBuilder();
            RequestInfo requestInfo = new RequestInfo();
            // Any ${AUCTION_PRICE} macro in the URL is replaced by the encoded price of 0.0. The
            // pattern escapes $ and the braces because replaceAll takes a regex.
            String clickUrl = monitorUrlLists.get(i).replaceAll("\\$\\{AUCTION_PRICE\\}", encodePrice(0.0d));
            builder.url = clickUrl;
            AdNetRequest mNetRequest = builder.build(requestInfo);
            // The callback is null, so the response is not handled here.
            AdNetwork.getInstance().client.send(mNetRequest, null);
        }
    }

    /**
     * Dp 成功事件监测上报
     */
    public static void reportDpSuccessEvent(INativeAd adInfo) {

        if (adInfo == null) {
            return;
        }
        // Ads of any other INativeAd type are ignored and send no request.
        if (adInfo instanceof UnifyAdInfo) {
            UnifyAdInfo kadNativeAdInfo = (UnifyAdInfo) adInfo;
            AdLog.debug("ExposeManager", "reportDpSuccessEvent ... ");
            sendMonitorUrls(kadNativeAdInfo.getDpMonitorList());
        }
    }

    /**
     * 下载页
     */
    public static void reportCsmDownloadSuccess(UnifyAdInfo adInfo) {
        AdLog.debug("ExposeManager", "reportDownloadPageEvent ...");
        // adInfo is read directly, so it must be non-null. A null or empty monitor list leaves an
        // empty list, which sendMonitorUrls skips.
        List<String> urlList = adInfo.getCsmMonitorList();
        List<String> csmUrlList = new ArrayList<>();
        if (urlList != null && urlList.size() > 0) {
            for (String url : urlList) {
                csmUrlList.add(url.replaceAll("__MTYPE__", "download_success"));
            }
        }

        sendMonitorUrls(csmUrlList);

    }

    /**
     * 点击监测上报
     */
    public static void reportClickEvent(INativeAd adInfo) {

        if (adInfo == null) {
            return;
        }
        if (adInfo instanceof UnifyAdInfo) {
            UnifyAdInfo kadNativeAdInfo = (UnifyAdInfo) adInfo;
            AdLog.debug("ExposeManager", "reportClickEvent ... ");
            sendMonitorUrls(kadNativeAdInfo.getClickMonitorList());
        }

    }

    /**
     * 下载web页  成功事件上报
     */
    public static void reportCsmWebSuccess(UnifyAdInfo adInfo) {
        AdLog.debug("ExposeManager", "");
        List<String> urlList = adInfo.getCsmMonitorList();
        List<String> csmUrlList = new ArrayList<>();
        if (urlList != null && urlList.size() > 0) {
            for (String url : urlList) {
                // Works like the download report, except the __MTYPE__ macro becomes web_success.
                csmUrlList.add(url.replaceAll("__MTYPE__", "web_success"));
            }
        }

        sendMonitorUrls(csmUrlList);
    }


    /**
     * 编码竞价并做 URL 编码
     *
     * @param price 竞价
     * @return 编码后的竞价
     */
    public static String encodePrice(double price) {
        try {
            // The price string, such as "0.0", is encoded by CodecUtils and then URL-encoded as
            // UTF-8 so it can sit in a query string. The checked encoding exception is rethrown
            // unchecked.
            String encode = CodecUtils.encode(String.valueOf(price), "");
            return URLEncoder.encode(encode, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
