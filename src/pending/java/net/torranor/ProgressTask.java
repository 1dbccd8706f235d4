/*
 * Passes one chunk of response data to the remote listener and runs through Repeater.dispatch. If
 * the Repeater is not streamable, the chunk is wrapped in a DefaultProgressEvent. Otherwise the
 * first chunk creates a Session on the Repeater, initialises it with the thread checker and
 * offset, writes the chunk and hands the session to the listener; later chunks are only written to
 * that session. The chunks of one Repeater must therefore run in order. dispatch provides this by
 * running them inline, or on one single-thread executor as long as the tag does not change.
 */
package net.torranor;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.iIu4e28LLL1_2;

import net.torranor.Session;

public class ProgressTask implements Runnable {

    public final Repeater repeater;
    public final int index;
    public final ByteArray data;
    /**
     * Repeater.onData passes its size argument into this field.
     */
    public final int offset;
    public final iIu4e28LLL1_2 listener;

    public ProgressTask(Repeater repeater, int index, ByteArray data, int offset, iIu4e28LLL1_2 listener) {
        this.repeater = repeater;
        this.index = index;
        this.data = data;
        this.offset = offset;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            if (!Repeater.isStreamable(repeater)) {
                DefaultProgressEvent event = new DefaultProgressEvent(index, data.getDataLength(), offset, data.getBuffer());
                listener.L丨1丨1丨I(event);
            } else {
                try {
                    // The session is stored on the Repeater before init and write. If either of
                    // them throws, the catch below can still find the session and close it.
                    if (Repeater.getSession(repeater) == null) {
                        Repeater.setSession(repeater, new Session());
                        Repeater.getSession(repeater).init(Repeater.getThreadChecker(repeater), offset);
                        Repeater.getSession(repeater).write(data);
                        listener.I丨L(Repeater.getSession(repeater));
                    } else {
                        Repeater.getSession(repeater).write(data);
                    }
                } catch (Exception ex) {
                    // The session is closed but stays set on the Repeater, so any later chunk
                    // takes the write-only branch.
                    if (Repeater.getSession(repeater) != null) {
                        Repeater.getSession(repeater).close();
                    }
                }
            }
        } catch (RemoteException e) {
        }
    }
}
