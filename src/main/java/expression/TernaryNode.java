/*
 * Conditional node that evaluates its condition and then only the branch the condition selects.
 * All three parts must be set through the setters before describe or evaluate.
 */
package expression;

import com.bytedance.adsdk.d.d.p.iw;

import app.node.RequestTask;
import app.node.TernaryBuilder;
import app.kind.ResultKind;

import java.util.Map;

import org.json.JSONObject;

public class TernaryNode implements TernaryBuilder {
    public RequestTask condition;
    public RequestTask thenBranch;
    public RequestTask elseBranch;

    @Override
    public void setThenBranch(RequestTask thenBranch) {
        this.thenBranch = thenBranch;
    }

    @Override
    public void setElseBranch(RequestTask elseBranch) {
        this.elseBranch = elseBranch;
    }

    @Override
    public void setCondition(RequestTask condition) {
        this.condition = condition;
    }

    @Override
    public String describe() {
        // Example: condition a with branches 1 and 2 gives a?1:2, with no spaces.
        return condition.describe() + "?" + thenBranch.describe() + ":" + elseBranch.describe();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        Object condition = this.condition.evaluate(info);
        // A null condition yields null, and neither branch runs.
        if (condition == null) {
            return null;
        }
        // The condition must be a Boolean; any other non-null value fails the cast.
        if ((Boolean) condition) {
            return thenBranch.evaluate(info);
        }
        return elseBranch.evaluate(info);
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public ResultKind getKind() {
        return iw.OPERATOR_RESULT;
    }
}
