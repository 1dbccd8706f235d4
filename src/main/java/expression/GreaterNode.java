/*
 * Evaluates greater-than through GreaterThanOperator, passing the left operand as is and casting
 * the right to Number.
 */
package expression;

import app.compare.GreaterThanOperator;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import org.json.JSONObject;

public class GreaterNode extends BinaryNode {
    public GreaterNode() {
        super(ox.GT);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        Object left = this.left.evaluate(info);
        // A null left or right operand yields null instead of a Boolean.
        if (left == null) {
            return null;
        }

        Object right = this.right.evaluate(info);
        if (right == null) {
            return null;
        }

        return GreaterThanOperator.greaterThan(left, (Number) right);
    }
}
