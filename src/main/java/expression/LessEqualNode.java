/*
 * Evaluates less-or-equal as the negation of GreaterThanOperator.greaterThan, and returns null if
 * either operand is null.
 */
package expression;

import app.compare.GreaterThanOperator;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import org.json.JSONObject;

public class LessEqualNode extends BinaryNode {
    public LessEqualNode() {
        super(ox.LT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        Object left = this.left.evaluate(info);
        if (left == null) {
            return null;
        }
        Object right = this.right.evaluate(info);
        if (right == null) {
            return null;
        }
        // Example: for 2 <= 5, greaterThan gives false, so the result is true; greaterThan's
        // result must be a Boolean for the cast.
        return !((Boolean) GreaterThanOperator.greaterThan(left, (Number) right));
    }
}
