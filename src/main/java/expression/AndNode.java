/*
 * Evaluates logical AND over the truthiness of both operands and produces a Boolean.
 */
package expression;

import app.logic.Truthy;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import org.json.JSONObject;

public class AndNode extends BinaryNode {
    public AndNode() {
        super(ox.DOUBLE_AMP);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        // Short-circuits: the right side is evaluated only when the left is truthy.
        return Truthy.isTrue(this.left.evaluate(info)) && Truthy.isTrue(this.right.evaluate(info));
    }

    @Override
    public String toString() {
        return describe();
    }
}
