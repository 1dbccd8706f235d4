/*
 * Evaluates subtraction by passing both operands, cast to Number, to MinusOperator.calculate.
 */
package expression;

import app.compare.MinusOperator;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import org.json.JSONObject;

public class MinusNode extends BinaryNode {

    public MinusNode() {
        super(ox.MINUS);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        Object left = this.left.evaluate(info);
        // A null operand on either side makes the result null, and the right side is skipped when
        // the left is null.
        if (left == null) {
            return null;
        }
        Object right = this.right.evaluate(info);
        if (right == null) {
            return null;
        }
        return MinusOperator.calculate((Number) left, (Number) right);
    }
}
