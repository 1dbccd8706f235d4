/*
 * Receives response callbacks as a ResultListener and turns each one (response code, data chunk,
 * finish) into a task for the remote listener. dispatch runs a task inline when the
 * ConnectionConfig reports synchronous callbacks. Otherwise it submits the task to ExecutorPool,
 * keyed by the tag's hash or by this object's hash, so all of one Repeater's tasks share one
 * single-thread executor and keep their order. setTag should therefore be called before the first
 * callback. The static accessors give the task classes the session, streamable flag, thread
 * checker and tag.
 */
package net.torranor;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.iIu4e28LLL1_2;

import net.callback.ResultListener;
import net.torranor.Session;

import java.util.List;
import java.util.Map;

public class Repeater implements ResultListener {

    public Session session = null; // 用于传递Stream

    public boolean streamable = false;
    public iIu4e28LLL1_2 remoteListener;

    public ConnectionConfig threadChecker = null; // 判断callbak是否需要线程调度

    public String tag;

    public Repeater(iIu4e28LLL1_2 listener, ConnectionConfig threadChecker) {
        this.remoteListener = listener;
        this.threadChecker = threadChecker;
        try {
            // streamable is true only when the listener is non-null and the bit with value 8 is
            // set in the value it returns. A RemoteException leaves it false.
            streamable = listener != null && (listener.Ll丨1() & 8) != 0;
        } catch (RemoteException e) {
            // ignore
        }
    }

    public static Session setSession(Repeater repeater, Session session) {
        repeater.session = session;
        return session;
    }

    public static ConnectionConfig getThreadChecker(Repeater repeater) {
        return repeater.threadChecker;
    }

    public static String getTag(Repeater repeater) {
        return repeater.tag;
    }

    public static Session getSession(Repeater repeater) {
        return repeater.session;
    }

    public static boolean isStreamable(Repeater repeater) {
        return repeater.streamable;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        if (ALog.isPrintLog(2)) {
            ALog.i("anet.Repeater", "[onResponseCode]", tag);
        }
        // Copying the field to a local keeps the null check and the task on the same listener,
        // even if onFinish clears the field meanwhile.
        iIu4e28LLL1_2 listener = remoteListener;
        if (listener != null) {
            ResponseCodeTask repeatResponseCodeTask = new ResponseCodeTask(this, listener, code, headers);
            dispatch(repeatResponseCodeTask);
        }
    }

    @Override
    public void onData(int index, int size, ByteArray bytes) {
        iIu4e28LLL1_2 listener = remoteListener;
        if (listener != null) {
            // size is passed into the task's offset parameter.
            ProgressTask repeatProgressTask = new ProgressTask(this, index, bytes, size, listener);
            dispatch(repeatProgressTask);
        }
    }

    public final void dispatch(Runnable runnable) {
        // threadChecker is read without a null check, so it must be non-null by the first
        // callback.
        if (threadChecker.isSyncCallback()) {
            runnable.run();
        } else {
            String key = tag;
            // Keying by the tag lets Repeaters that share a tag share an executor. Without a tag,
            // this object's own hash keeps its tasks together.
            ExecutorPool.submit2(key != null ? key.hashCode() : hashCode(), runnable);
        }
    }

    @Override
    public void onFinish(DefaultFinishEvent event) {
        if (ALog.isPrintLog(2)) {
            ALog.i("anet.Repeater", "[onFinish] ", tag);
        }
        iIu4e28LLL1_2 listener = remoteListener;
        if (listener != null) {
            FinishTask repeatFinishTask = new FinishTask(this, event, listener);
            // The current time is stored in the statistic's rspCbDispatch just before the finish
            // task is dispatched.
            RequestStatistic stat = event.丨丨LLlI1;
            if (stat != null) {
                stat.rspCbDispatch = System.currentTimeMillis();
            }
            dispatch(repeatFinishTask);
        }
        // The task above already holds the listener. Clearing the field afterwards means any
        // callback after finish creates no task.
        remoteListener = null;
    }

}
