/*
 * Numeric literal node that parses its text once, at construction, and returns that value on each
 * evaluation. Text without a point becomes an Integer or a Long, and text with a point becomes a
 * Float or a Double.
 */
package expression;

import com.bytedance.adsdk.d.d.p.iw;

import app.node.RequestTask;
import app.kind.ResultKind;

import java.util.Map;

import org.json.JSONObject;

public class NumberNode implements RequestTask {
    public Number value;

    public NumberNode(String literals) {
        // No decimal point: integer, widened to long on overflow
        if (literals.indexOf(46) < 0) {
            try {
                this.value = Integer.valueOf(literals);
            } catch (NumberFormatException e) {
                // Example: "3000000000" is too big for an int and becomes a Long; text beyond the
                // long range, or with an exponent but no point, throws NumberFormatException.
                this.value = Long.valueOf(literals);
            }
        } else {
            this.value = Float.valueOf(literals);
            // Double is used only when the float overflows to infinity, as for 3.5e40; other
            // values such as 0.1 keep float precision.
            if (Float.isInfinite(this.value.floatValue())) {
                this.value = Double.valueOf(literals);
            }
        }
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        return this.value;
    }

    @Override
    public String describe() {
        return this.value.toString();
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public ResultKind getKind() {
        return iw.NUMBER;
    }
}
