/*
 * String literal node: evaluation returns the stored text, while describe shows it wrapped in
 * single quotes.
 */
package expression;

import com.bytedance.adsdk.d.d.p.iw;

import app.node.RequestTask;
import app.kind.ResultKind;

import java.util.Map;

import org.json.JSONObject;

public class StringNode implements RequestTask {
    public final String value;

    public StringNode(String slices) {
        this.value = slices;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        return this.value;
    }

    @Override
    public String describe() {
        // The quotes are added around the raw text with no escaping, so abc shows as 'abc'.
        return "'" + value + "'";
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public ResultKind getKind() {
        return iw.STRING;
    }
}
