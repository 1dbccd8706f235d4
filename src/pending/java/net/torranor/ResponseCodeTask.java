/*
 * Sends the response code and the headers, wrapped in a ParcelableHeader built from the same code,
 * to the remote listener. Repeater.dispatch runs it inline or on an ExecutorPool thread.
 */
package net.torranor;

import android.os.RemoteException;

import anetwork.channel.aidl.ParcelableHeader;
import anetwork.channel.aidl.iIu4e28LLL1_2;

import java.util.Map;

public class ResponseCodeTask implements Runnable {

    public final Repeater repeater;
    public final iIu4e28LLL1_2 listener;
    public final int code;
    /**
     * This is the Map<String, List<String>> that Repeater.onResponseCode received, stored here as
     * a raw Map.
     */
    public final Map headers;

    public ResponseCodeTask(Repeater repeater, iIu4e28LLL1_2 listener, int code, Map headers) {
        this.repeater = repeater;
        this.listener = listener;
        this.code = code;
        this.headers = headers;
    }

    @Override
    public void run() {
        try {
            listener.l丨Li1LL(code, new ParcelableHeader(code, headers));
        } catch (RemoteException e) {
        }
    }
}
