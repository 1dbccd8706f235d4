/*
 * Returns a device advertising identifier, caching the first non-empty value in OAID and otherwise
 * fetching it through DeviceID.getOAID. Only one caller at a time can start a lookup, by claiming
 * isQuerying under a lock, and any other caller gets the current value back at once. The caller
 * that holds the claim waits on a latch until a callback fires or 60 seconds pass, then releases
 * the claim with resetQueryStatus.
 */
package com.talnobex.adIdUtils;

import stringcrypt.StringDecryptor;

import android.content.Context;
import android.text.TextUtils;

import com.talnobex.adIdUtils.oaid.DeviceID;
import com.talnobex.adIdUtils.oaid.IGetter;
import com.talnobex.adIdUtils.oaid.OAIDLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IdUtils {

    public static String OAID = "";
    public static volatile boolean isQuerying;
    /**
     * Counts claimed lookups and is never reset here. Once two lookups have ended without filling
     * OAID, every later call made while OAID is still empty returns it unchanged.
     */
    public static int mmQueryNum;

    public static final int MAX_QUERY_COUNT = 2;


    public static String getOaid(Context context) {
        if (!TextUtils.isEmpty(OAID)) {
            OAIDLog.print(StringDecryptor.decrypt("nn!pbje!dbdif!wbmje-") + OAID);
            return OAID;
        } else if (!claimQuery()) {
            OAIDLog.print(StringDecryptor.decrypt("nn!pbje!jt!rvfszjoh"));
            return OAID;
        } else {
            ++mmQueryNum;
            OAIDLog.print(StringDecryptor.decrypt("nn!pbje!ep!rvfsz-ovn>") + mmQueryNum);
            // With MAX_QUERY_COUNT at 2, the third claim raises the count to 3, which exceeds the
            // limit. The claim is released and no lookup runs.
            if (mmQueryNum > MAX_QUERY_COUNT) {
                OAIDLog.print(StringDecryptor.decrypt("nn!pbje!rvfsz!gsfrvfodz!mjnju"));
                resetQueryStatus();
                return OAID;
            } else {
                try {
                    CountDownLatch latch = new CountDownLatch(1);
                    DeviceID.getOAID(context, new IGetter() {
                        public void onOAIDGetComplete(String oaid) {
                            OAIDLog.print(StringDecryptor.decrypt("poPBJEHfuDpnqmfuf!") + oaid);
                            OAID = oaid;
                            latch.countDown();
                        }

                        public void onOAIDGetError(Exception error) {
                            OAIDLog.print(StringDecryptor.decrypt("PBJE\ua208\ua707\u6972\u9d66\u671f\u9c44)poPBJEHfuFssps*!") + error);
                            latch.countDown();
                        }
                    });

                    // Wait for the asynchronous lookup, giving up after 60 seconds
                    try {
                        // The boolean result of await is ignored, so a timeout and a finished
                        // lookup both fall through. After a timeout, OAID holds whatever the
                        // callback has set so far.
                        latch.await(60L, TimeUnit.SECONDS);
                        OAIDLog.print(StringDecryptor.decrypt("nn!pbje!rvfsz!bxbju!ujnfpvu!ps!rvfsz!epof"));
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                } catch (Throwable throwable) {
                    OAIDLog.print(StringDecryptor.decrypt("nn!pbje!rvfsz!gbjm-") + throwable);
                }

                // This runs after a success, an error, a timeout, an interrupt or a thrown lookup,
                // so the claim is never still held when this call returns.
                resetQueryStatus();
                OAIDLog.print(StringDecryptor.decrypt("nn!pbje!rvfsz!epof-pbje>") + OAID + StringDecryptor.decrypt("-jtRvfszjoh>") + isQuerying);
                return OAID;
            }
        }
    }

    public static void resetQueryStatus() {
        isQuerying = false;
    }

    private static synchronized boolean claimQuery() {
        if (isQuerying) {
            return false;
        }
        isQuerying = true;
        return true;
    }
}
