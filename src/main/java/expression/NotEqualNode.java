/*
 * Evaluates inequality as the exact opposite of the equality rules: null differs from everything
 * except null, and numbers are compared through EqualOperator.
 */
package expression;

import app.compare.EqualOperator;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualNode extends BinaryNode {
    public NotEqualNode() {
        super(ox.NOT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        Object left = this.left.evaluate(info);
        Object right = this.right.evaluate(info);
        // Both sides are always evaluated so that nulls can be compared.
        if (left == null && right == null) {
            return false;
        } else if (left == null && right != null) {
            return true;
        } else if (left != null && right == null) {
            return true;
        }
        // Numbers bypass equals, which returns false for mixed boxed types such as Integer 1 and
        // Long 1.
        if (left instanceof Number && right instanceof Number) {
            return !EqualOperator.isEqual((Number) left, (Number) right);
        }
        return !left.equals(right);
    }
}
