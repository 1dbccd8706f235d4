/*
 * Reads a value from the JSONObject stored under default_key in the data map by following a dotted
 * path such as user.name. Each segment is looked up in the current object. A segment before the
 * last must yield a JSONObject, or a string that is parsed as one and walked further. JSON null
 * becomes Java null, and any missing step gives null.
 */
package expression;

import android.text.TextUtils;

import com.bytedance.adsdk.d.d.p.iw;

import app.node.RequestTask;
import app.kind.ResultKind;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VariableNode implements RequestTask {
    public final String path;

    public VariableNode(String literals) {
        this.path = literals;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        // An empty or null map yields null; a map without default_key passes null on, which also
        // yields null.
        if (info != null && info.size() > 0) {
            Object result = resolve(path, info.get("default_key"));
            if (result == JSONObject.NULL) {
                return null;
            } else {
                return result;
            }
        }
        return null;
    }

    @Override
    public String describe() {
        return path;
    }

    @Override
    public String toString() {
        return "VariableNode [literals=" + path + "]";
    }

    public Object resolve(String path, JSONObject info) {
        Object result;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String[] paths = path.split("\\.");
        result = resolvePath(paths, 0, info);
        return result;
    }

    // Walks a dotted path; segments may index arrays as name[i], string values are parsed as JSON
    public final Object resolvePath(String[] paths, int index, JSONObject args) {
        if (paths != null && paths.length > 0) {
            if (index < paths.length) {
                if (args != null) {
                    String path = paths[index];
                    Object result;
                    int fArr = path.indexOf("[");
                    int sArr = path.indexOf("]");
                    // Only the first [ and the first ] count: in a[0][1] the index is 0 and the
                    // rest is ignored.
                    if (fArr >= 0 && sArr >= 0 && fArr <= sArr) {
                        String listName = path.substring(0, fArr);
                        int listIndex;
                        try {
                            // A non-numeric index such as a[x] prints the stack trace and yields
                            // null.
                            listIndex = Integer.parseInt(path.substring(fArr + 1, sArr));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return null;
                        }
                        Object obj = args.opt(listName);
                        result = null;
                        if (obj instanceof JSONArray) {
                            // A missing key, a value that is not an array, or an out-of-range
                            // index leaves the result null.
                            result = ((JSONArray) obj).opt(listIndex);
                        }
                    } else {
                        result = args.opt(path);
                    }
                    if (index == paths.length - 1) {
                        return result;
                    }
                    // Example: with default_key {"user":"{\"tags\":[\"a\",\"b\"]}"}, the path
                    // user.tags[1] finds a string at user, parses it, and then returns b.
                    if (result instanceof String) {
                        try {
                            return resolvePath(paths, index + 1, new JSONObject((String) result));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // If the string does not parse as a JSON object, the walk stops and
                            // the string itself is returned.
                            return result;
                        }
                    } else if (result instanceof JSONObject) {
                        return resolvePath(paths, index + 1, (JSONObject) result);
                    }
                }
            }
        }
        // Reached when the index has run past the path, when args is null, or when a segment
        // before the last holds neither a String nor a JSONObject.
        return null;
    }

    @Override
    public ResultKind getKind() {
        return iw.VARIABLE;
    }
}
