/*
 * Connection.Stub that gathers the parts of an asynchronous network response for remote callers.
 * Listener callbacks store the status, headers, body stream and statistics, and each one counts
 * down a latch. The getters block on those latches until the data arrives or a timeout passes.
 * onFinished releases both latches, so readers wake even if headers or a stream never came. The
 * status-code constructor builds a response that is already complete.
 */
package net.sydalor;

import android.os.Build;
import android.os.RemoteException;

import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.Connection;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.aidl.ParcelableInputStream;
import anetwork.channel.statist.StatisticData;

import app.listener.AttributeSource;
import app.listener.ListenerCallbacks;

import net.torranor.ConnectionConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class NetworkResponse extends Connection.Stub implements ListenerCallbacks.ResponseListener,
        ListenerCallbacks.HeaderListener, ListenerCallbacks.FinishListener {
    /**
     * Set through setFuture and cancelled by cancel() or a timed-out wait. Both paths accept it
     * being null.
     */
    public ParcelableFuture future;
    /**
     * headerLatch guards statusCode, desc and headers, while streamLatch guards inputStream.
     */
    public CountDownLatch headerLatch = new CountDownLatch(1);
    public CountDownLatch streamLatch = new CountDownLatch(1);
    public CertificateHostnameMatcher inputStream;
    public Map<String, List<String>> headers;
    public int statusCode;
    public String desc;
    public StatisticData statisticData;
    public ConnectionConfig config;

    public NetworkResponse(ConnectionConfig config) {
        this.config = config;
    }

    /**
     * Leaves config null. That works because both latches are released here, so awaitLatch returns
     * before it reads config.
     */
    public NetworkResponse(int statusCode) {
        this.statusCode = statusCode;
        this.desc = ErrorConstant.getErrMsg(statusCode);
        headerLatch.countDown();
        streamLatch.countDown();
    }

    @Override
    public void onInputStreamReceived(ParcelableInputStream inputStream, Object Context) {
        // The cast requires the delivered stream to be a CertificateHostnameMatcher, and any other
        // ParcelableInputStream type throws ClassCastException.
        this.inputStream = (CertificateHostnameMatcher) inputStream;
        streamLatch.countDown();
    }

    @Override
    public StatisticData IL1Iii() {
        return statisticData;
    }

    @Override
    public Map<String, List<String>> ILil() throws RemoteException {
        // Blocks like getStatusCode, then returns the headers map, which stays null if the request
        // finished before headers arrived.
        awaitLatch(headerLatch);
        return headers;
    }

    @Override
    public boolean onHeadersReceived(int statusCode, Map<String, List<String>> headers, Object Context) {
        this.statusCode = statusCode;
        this.desc = ErrorConstant.getErrMsg(statusCode);
        this.headers = headers;
        headerLatch.countDown();
        return false;
    }

    @Override
    public void cancel() throws RemoteException {
        if (future != null) {
            future.cancel(true);
        }
    }

    @Override
    public String getDesc() throws RemoteException {
        awaitLatch(headerLatch);
        return desc;
    }

    @Override
    public ParcelableInputStream getInputStream() throws RemoteException {
        awaitLatch(streamLatch);
        return inputStream;
    }

    @Override
    public int getStatusCode() throws RemoteException {
        awaitLatch(headerLatch);
        return statusCode;
    }

    public void setFuture(ParcelableFuture future) {
        this.future = future;
    }

    /**
     * With a configured timeout of 10000 ms, a caller waits at most 11000 ms. When the wait
     * expires, the future is cancelled and a RemoteException is thrown instead of returning a
     * value.
     */
    public final void awaitLatch(CountDownLatch latch) throws RemoteException {
        // Fast path that avoids touching config once the latch is already released.
        if (latch.getCount() == 0) {
            return;
        }
        try {
            // wait one second longer than the configured timeout
            if (!latch.await(this.config.getTimeout() + 1000, TimeUnit.MILLISECONDS)) {
                if (future != null) {
                    future.cancel(true);
                }
                throw createException("wait time out");
            }
        } catch (InterruptedException e1) {
            throw createException("thread interrupt");
        }
    }

    public final RemoteException createException(String msg) {
        // RemoteException's message constructor exists only from API 15, so older releases get an
        // exception without text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new RemoteException(msg);
        } else {
            return new RemoteException();
        }
    }

    @Override
    public void onFinished(AttributeSource.FinishEvent finishEvent, Object context) {
        // Finish values overwrite whatever onHeadersReceived stored. desc falls back to the
        // standard error message for the code when the event gives none.
        statusCode = finishEvent.getStatusCode();
        desc = finishEvent.getDesc() != null ? finishEvent.getDesc() : ErrorConstant.getErrMsg(statusCode);
        statisticData = finishEvent.getStatisticData();
        // Marks the stream finished before releasing the latches, so a reader woken by streamLatch
        // sees a stream that is already marked finished.
        if (inputStream != null) {
            inputStream.markFinished();
        }
        streamLatch.countDown();
        headerLatch.countDown();

    }
}
