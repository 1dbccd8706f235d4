/*
 * Receives registration and unregistration results with a context, app id and registration id.
 */
package app.net2;

import android.content.Context;

public interface ResultCallback {

  void onRegistered(Context context, String appId, String regId);

  void onUnregistered(Context context, String appId, String regId);

}
