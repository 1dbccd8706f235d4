/*
 * Holds a single p_2 value as a node that can be described and asked for its kind but cannot be
 * evaluated.
 */
package expression;

import com.bytedance.adsdk.d.d.p.p_2;

import app.node.RequestTask;
import app.kind.ResultKind;

import java.util.Map;

import org.json.JSONObject;

public class KindNode implements RequestTask {
    public p_2 kind;

    public KindNode(p_2 kind) {
        this.kind = kind;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        // Any attempt to evaluate it throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public String describe() {
        return kind.dq();
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public ResultKind getKind() {
        return kind;
    }
}
