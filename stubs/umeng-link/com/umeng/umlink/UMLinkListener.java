// Stand-in for the Umeng ULink SDK (com.umeng.umsdk:link, not served) UMLinkListener: results of a link hand-over.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> params);

    void onInstall(HashMap<String, String> params, Uri uri);

    void onError(String error);
}
