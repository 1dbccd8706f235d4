/*
 * Sends an auth payload as a report that returns AuthInfo, and submits log-collection parameters.
 */
package report2;

import app.auth.AuthInfo;
import app.auth.AuthPayload;

import org.json.JSONException;

public interface ReportClient {

    AuthInfo sendReport(AuthPayload authPayload) throws InterruptedException;

    boolean logCollect(String authParams) throws JSONException;
}
