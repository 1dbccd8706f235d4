/*
 * Evaluates the plus operator: it joins the operands as text when either one is a String, and
 * otherwise adds them as numbers through AddOperator.
 */
package expression;

import app.compare.AddOperator;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import org.json.JSONObject;

public class AddNode extends BinaryNode {
    // One reusable builder per thread for string concatenation
    public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {
        public StringBuilder create() {
            return new StringBuilder();
        }

        @Override
        public StringBuilder initialValue() {
            return create();
        }
    };

    public AddNode() {
        super(ox.PLUS);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        Object left = this.left.evaluate(info);
        // A null left operand yields null without evaluating the right one.
        if (left == null) {
            return null;
        }
        Object right = this.right.evaluate(info);
        if (right == null) {
            return null;
        }
        // Example: 'a' plus 1 gives "a1"; both operands go through append, so numbers and booleans
        // print as text.
        if (left instanceof String || right instanceof String) {
            final StringBuilder builder = builders.get();
            builder.append(left);
            builder.append(right);
            String result = builder.toString();
            // Resets this thread's shared builder so the next concatenation on the same thread
            // starts empty.
            builder.setLength(0);
            return result;
        }
        // Reached only when neither side is a String, so both operands must be Number or the cast
        // fails.
        return AddOperator.calculate((Number) left, (Number) right);
    }
}
