/*
 * Constant node for the keywords true, false and null; the value is fixed at construction and
 * returned unchanged on every evaluation.
 */
package expression;

import com.bytedance.adsdk.d.d.p.iw;

import app.node.RequestTask;
import app.kind.ResultKind;

import java.util.Map;

import org.json.JSONObject;

public class KeywordNode implements RequestTask {
    public final Object value;

    public KeywordNode(String keyword) {
        // Matching ignores case, so TRUE and True both work; any other text throws an
        // IllegalArgumentException without a message.
        if (keyword.equalsIgnoreCase("true")) {
            this.value = true;
        } else if (keyword.equalsIgnoreCase("false")) {
            this.value = false;
        } else if (keyword.equalsIgnoreCase("null")) {
            this.value = null;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        return this.value;
    }

    @Override
    public String describe() {
        // Null shows as NULL, and booleans show as true or false.
        return value != null ? value.toString() : "NULL";
    }

    @Override
    public String toString() {
        return "KeywordNode [keywordValue=" + this.value + "]";
    }

    @Override
    public ResultKind getKind() {
        return iw.CONSTANT;
    }

}
