/*
 * ContentObserver that ties one subscription, an app id plus a key, to an IdentifierClient. When
 * the watched content changes, onChange passes that pair to the client's onObserverChanged, or
 * logs an error if no client was given.
 */
package app.identifier;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver
{

    /**
     * 日志tag
     */
    public static final String TAG = "VMS_SDK_Observer";
    /**
     * 观察者回调监听类
     */
    public IdentifierClient mIdentifierIdClient;
    /**
     * 应用ID
     */
    public int mAppId;
    /**
     * 订阅KEY
     */
    public String mKey;

    /**
     * 初始化构造方法
     *
     * @param identifierIdClient 观察者回调监听类
     * @param appId              应用ID
     * @param key                订阅KEY
     */
    public IdentifierObserver(IdentifierClient identifierIdClient, int appId, String key) {
        // No Handler is passed, so onChange runs directly on the notifying thread rather than
        // being posted to a Looper.
        super(null);
        this.mIdentifierIdClient = identifierIdClient;
        this.mAppId = appId;
        this.mKey = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        // selfChange is ignored, and every notification is forwarded with the stored app id and
        // key.
        if (mIdentifierIdClient != null) {
            mIdentifierIdClient.onObserverChanged(mAppId, mKey);
        } else {
            Log.e(TAG, "mIdentifierIdClient is null");
        }
    }

}
