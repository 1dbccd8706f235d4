/*
 * Turns an action URI string into a ParsedUri holding the scheme, the host and the query
 * parameters, with each parameter value resolved against a JSON object.
 */
package app.trigger;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class UriParser {
    /**
     * Returns null for an empty string; the scheme is set only when the URI has one.
     */
    public static GroupNameProvider.ParsedUri parseUri(String uri,JSONObject params){
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        GroupNameProvider.ParsedUri pInfo = new GroupNameProvider.ParsedUri();
        Uri parsed = Uri.parse(uri);
        if (parsed == null) {
            return null;
        }
        if (!TextUtils.isEmpty(parsed.getScheme())) {
            pInfo.setScheme(parsed.getScheme());
        }
        String authority = parsed.getAuthority();
        // Without an authority the path stands in as the host: "share?id=7" has no authority, so
        // the host becomes "share" and the params hold id.
        if (TextUtils.isEmpty(authority)) {
            authority = parsed.getPath();
        }
        pInfo.setHost(authority);
        Map<String,String> queryMap = new HashMap<>();
        Set<String> queryNames = parsed.getQueryParameterNames();
        if (queryNames != null && queryNames.size()>0) {
            for (String name : queryNames) {
                String value = parsed.getQueryParameter(name);
                // Each value goes through app.expression.GroupNameProvider.resolve with params;
                // for a repeated name, getQueryParameter returns only the first value.
                value = app.expression.GroupNameProvider.resolve(value,params);
                queryMap.put(name,value);
            }
        }
        pInfo.setParams(queryMap);
        return pInfo;
    }
}
