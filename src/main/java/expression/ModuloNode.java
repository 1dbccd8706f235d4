/*
 * Evaluates the remainder by passing both operands, cast to Number, to ModuloOperator.calculate.
 */
package expression;

import app.compare.ModuloOperator;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import org.json.JSONObject;

public class ModuloNode extends BinaryNode {
    public ModuloNode() {
        super(ox.MOD);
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
        return ModuloOperator.calculate((Number) left, (Number) right);
    }
}
