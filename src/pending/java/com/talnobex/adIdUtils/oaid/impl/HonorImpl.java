/*
 * Gets the identifier first from two global system settings and, when either of them is empty, by
 * binding to a vendor service. doGet reports through the IGetter callback in one of three ways:
 * directly with the setting value, with an error when supported() finds no service, or via
 * OAIDService.bind, which reads the value from the bound interface's getOaid. supported() caches
 * its answer in the checkDone and isSupported fields that IOAID shares.
 */
package com.talnobex.adIdUtils.oaid.impl;

import stringcrypt.StringDecryptor;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.talnobex.adIdUtils.oaid.IGetter;
import com.talnobex.adIdUtils.oaid.IOAID;
import com.talnobex.adIdUtils.oaid.OAIDException;
import com.talnobex.adIdUtils.oaid.OAIDLog;
import com.talnobex.adIdUtils.oaid.lib.honor.cloudservice.oaid.IHonorOAIDInterface;

public class HonorImpl extends IOAID {

    public final String PACKAGE_NAME = StringDecryptor.decrypt("dpn/ijipops/je");
    public final String ACTION = StringDecryptor.decrypt("dpn/ijipops/je/IoPbJeTfswjdf");
    public final String LIMIT_STATE = StringDecryptor.decrypt("pbje`mjnju`tubuf");
    public final String KEY = StringDecryptor.decrypt("pbje");
    public final Context context;

    public HonorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void doGet(IGetter getter) {
        // With no context or no getter, the call returns without invoking any callback, so a
        // caller waiting on the getter gets no answer.
        if (context == null || getter == null) {
            return;
        }

        String oaid = null;
        String limit = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            // If this throws, both values stay null, which sends the code down the service-binding
            // path below.
            limit = Settings.Global.getString(resolver, LIMIT_STATE);
            oaid = Settings.Global.getString(resolver, KEY);
        } catch (Throwable throwable) {
            OAIDLog.print(StringDecryptor.decrypt("IpopsJnqm!hfuPbje!dbdif!gbjm-") + throwable);
        }

        if (TextUtils.isEmpty(oaid) || TextUtils.isEmpty(limit)) {
            if (!supported()) {
                getter.onOAIDGetError(new OAIDException(StringDecryptor.decrypt("IpopsJnqm!opu!tvqqpsufe")));
                return;
            }

            Intent intent = new Intent(ACTION);
            intent.setPackage(PACKAGE_NAME);
            OAIDService.bind(context, intent, getter, iBinder -> IHonorOAIDInterface.Stub.asInterface(iBinder).getOaid());
        } else {
            // The parsed limit flag is only logged. The identifier is returned whether or not the
            // flag is set.
            boolean isLimit = Boolean.parseBoolean(limit);
            OAIDLog.print(StringDecryptor.decrypt("IpopsJnqm!pbje!gspn!hmpcbm!tfuujoht-pbje>") + oaid + StringDecryptor.decrypt("-jtMjnju>") + isLimit);
            getter.onOAIDGetComplete(oaid);
        }

    }

    @Override
    public boolean supported() {
        if (context == null) {
            return false;
        }
        // The cached fields live on IOAID, so a result stored by another implementation, such as
        // OppoExtImpl, is returned here too.
        if (IOAID.checkDone) {
            return IOAID.isSupported;
        } else {
            try {
                OAIDLog.print(StringDecryptor.decrypt("IpopsJnqm!difdl!tvqqpsufe"));
                // The flag is set before the check runs. A check that throws, for example when
                // getPackageInfo fails for a package that is not installed, is never retried, and
                // isSupported keeps its earlier value.
                IOAID.checkDone = true;
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(PACKAGE_NAME, 0);
                if (pi != null) {
                    Intent intent = new Intent(ACTION);
                    intent.setPackage(PACKAGE_NAME);
                    // Support needs both the installed package and at least one service in it that
                    // answers ACTION.
                    IOAID.isSupported = !pm.queryIntentServices(intent, 0).isEmpty();
                }
            } catch (Throwable throwable) {
                OAIDLog.print(StringDecryptor.decrypt("IpopsJnqm!difdl!tvqqpsufe!gbjm-") + throwable);
            }
            return IOAID.isSupported;
        }
    }
}
