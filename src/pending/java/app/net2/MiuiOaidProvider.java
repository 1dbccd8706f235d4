/*
 * Reads an OAID through reflection. The constructor loads a class by name via AppInfo2,
 * instantiates it and looks up its getOAID(Context) method. getOaid calls that method with the
 * stored context and returns its String result. It returns null when loading failed, the method is
 * missing or the call throws. Errors are logged, not thrown.
 */
package app.net2;

import android.content.Context;

import java.lang.reflect.Method;

import diagnostics.Logger2;

public class MiuiOaidProvider implements Labeled {
  public Class<?> providerClass;
  public Context appContext;

  public Object idProvider = null;
  public Method oaidMethod = null;
  public Method getOaidMethod = null;
  public Method idMethod = null;
  public Method extraMethod = null;

  public MiuiOaidProvider(Context context) {
    appContext = context;

    initProvider(context);
  }

  public final String invokeOaid(Context iContext, Method iMethod) {
    String ret = null;

    if (idProvider == null || iMethod == null) {
      return null;
    }
    try {
      Object obj = iMethod.invoke(idProvider, iContext);
      if (obj != null) {
        ret = (String) obj;
      }

    } catch (Exception e) {
      Logger2.logError("miui invoke error", e);
    }

    return ret;
  }

  public final void initProvider(Context context) {
    try {
      providerClass = AppInfo2.loadClass(context, "com.android.id.impl.IdProviderImpl");
      idProvider = providerClass.newInstance();

      getOaidMethod = providerClass.getMethod("getOAID", Context.class);

    } catch (Exception e) {
      Logger2.logError("miui load class error", e);
    }

  }

  @Override
  public String getOaid() {
    return invokeOaid(appContext, getOaidMethod);
  }

  @Override
  public boolean isSupported() {
    // Reports support once the class and its instance exist, even if the getOAID lookup failed; in
    // that case getOaid still returns null.
    return providerClass != null && idProvider != null;
  }


}
