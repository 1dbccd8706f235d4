/*
 * Implements ReportClient over a shared ReportRpcClient. QuickAppLauncher converts each payload to
 * a DataReportRequest, the request is sent, and QuickAppLauncher converts the reply back to
 * AuthInfo.
 */
package report2;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import app.auth.AuthInfo;
import app.auth.AuthPayload;
import auth.QuickAppLauncher;

import rpc.ReportRpcClient;
import rpc.ReportRpcFactory;

import org.json.JSONException;

public class ReportClientHolder implements ReportClient {

    /**
     * Only getInstance sets this, so getInstance must be called with a non-null context before
     * sendReport or logCollect.
     */
    public static ReportRpcClient client;
    public static ReportClient instance;


    public static ReportClient getInstance(Context context, String prefix) {
        if (context == null) {
            return null;
        }
        // The client is built once; later calls reuse it and ignore their context and prefix.
        if (instance == null) {
            client = ReportRpcFactory.create(context, prefix);
            instance = new ReportClientHolder();
        }
        return instance;
    }

    @Override
    public AuthInfo sendReport(AuthPayload authPayload) throws InterruptedException {
        DataReportRequest dataReportRequest = QuickAppLauncher.toRequest(authPayload);
        return QuickAppLauncher.toAuthInfo(client.reportRecord2(dataReportRequest));
    }

    @Override
    public boolean logCollect(String authParams) throws JSONException {
        return client.logCollect(authParams);
    }
}
