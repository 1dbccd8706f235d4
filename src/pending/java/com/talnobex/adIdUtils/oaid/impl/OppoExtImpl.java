/*
 * Binds to the identifier service through an explicitly named component and overrides getSerId to
 * call that service through the IStdID interface. doGet binds with OAIDService.bind and passes the
 * binder to realGetOUID through getOuidFromBinder. supported() uses the cached result in IOAID,
 * which it shares with the other implementations.
 */
package com.talnobex.adIdUtils.oaid.impl;

import stringcrypt.StringDecryptor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.talnobex.adIdUtils.oaid.IGetter;
import com.talnobex.adIdUtils.oaid.IOAID;
import com.talnobex.adIdUtils.oaid.OAIDException;
import com.talnobex.adIdUtils.oaid.OAIDLog;
import com.talnobex.adIdUtils.oaid.lib.heytap.openid.IOpenID;
import com.talnobex.adIdUtils.oaid.lib.oplus.stdid.IStdID;

public class OppoExtImpl extends OppoImpl {

    public final String ACTION = StringDecryptor.decrypt("bdujpo/dpn/pqmvt/tueje/JE`TFSWJDF");
    public final String PACKAGE_NAME = StringDecryptor.decrypt("dpn/dpmpspt/ndt");

    public final String CLASS_NAME = StringDecryptor.decrypt("dpn/pqmvt/tueje/JefoujgzTfswjdf");

    public OppoExtImpl(Context context) {
        super(context);
        // The context is kept in this class's own field so that the overrides below can read it.
        this.context = context;
    }

    public final Context context;

    /**
     * OAIDException and RemoteException pass through unchanged, and any other exception is wrapped
     * in OAIDException, so the binder callback only ever sees those two checked types.
     */
    private String getOuidFromBinder(IBinder iBinder) throws OAIDException, RemoteException {
        try {
            return realGetOUID(iBinder);
        } catch (OAIDException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new OAIDException(e);
        }
    }

    @Override
    public void doGet(IGetter getter) {
        if (context == null || getter == null) {
            return;
        }
        Intent intent = new Intent(ACTION);
        // The explicit component fixes both the package and the class, so only CLASS_NAME inside
        // PACKAGE_NAME can be bound.
        intent.setComponent(new ComponentName(PACKAGE_NAME, CLASS_NAME));
        OppoExtImpl ext = this;
        OAIDService.bind(context, intent, getter, iBinder -> ext.getOuidFromBinder(iBinder));
    }

    @Override
    public boolean supported() {
        if (context == null) {
            return false;
        }
        if (IOAID.checkDone) {
            return IOAID.isSupported;
        } else {
            try {
                OAIDLog.print(StringDecryptor.decrypt("PqqpFyuJnqm!difdl!tvqqpsufe"));
                IOAID.checkDone = true;
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(PACKAGE_NAME, 0);
                // Unlike HonorImpl, support here only requires the package to be installed. No
                // service query is made.
                IOAID.isSupported = pi != null;
            } catch (Throwable throwable) {
                OAIDLog.print(StringDecryptor.decrypt("PqqpFyuJnqm!difdl!tvqqpsufe!gbjm-") + throwable);
            }
            return IOAID.isSupported;
        }
    }

    @Override
    public String getSerId(IBinder iBinder, String packageName, String key) throws RemoteException, OAIDException {
        IOpenID open = IStdID.Stub.asInterface(iBinder);
        // AIDL's asInterface returns null for a null binder, and that case is turned into an
        // OAIDException here instead of failing on the call below.
        if (open == null) {
            throw new OAIDException(StringDecryptor.decrypt("PqqpFyuJnqm!JTueJE!jt!ovmm"));
        }
        return open.getSerID(packageName, key, StringDecryptor.decrypt("PVJE"));
    }
}
