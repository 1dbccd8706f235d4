/*
 * Node that carries an operator; it can describe itself and report the operator as its kind, but
 * it cannot be evaluated.
 */
package expression;

import com.bytedance.adsdk.d.d.p.ox;

import app.node.RequestTask;
import app.kind.ResultKind;

import java.util.Map;

import org.json.JSONObject;

public class OperatorNode implements RequestTask {
    public final ox operator;

    public OperatorNode(ox operator) {
        this.operator = operator;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        // Evaluating it throws UnsupportedOperationException, whatever the map holds.
        throw new UnsupportedOperationException();
    }

    @Override
    public String describe() {
        return operator.dq();
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public ResultKind getKind() {
        return operator;
    }
}
