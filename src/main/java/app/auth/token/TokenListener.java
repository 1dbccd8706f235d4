/*
 * Callback that receives a TokenSnapshot when a token update is reported.
 */
package app.auth.token;

import com.huawei.agconnect.core.service.auth.TokenSnapshot;

public interface TokenListener {
    void onTokenUpdated(TokenSnapshot snapshot);
}
