/*
 * Calls a named function. It evaluates each argument against the same data map, records the name
 * and the values in a fresh MethodResult, and then invokes the function FunctionRegistry returns
 * for the name, passing the default_key object and the values. setArguments must run before
 * evaluate.
 */
package expression;

import app.bridge.MethodResult;

import com.bytedance.adsdk.d.d.p.d_2;

import app.function.FunctionRegistry;
import app.node.RequestTask;
import app.kind.ResultKind;

import java.util.Map;

import org.json.JSONObject;

public class FunctionNode implements RequestTask {
    public String name;
    public RequestTask[] arguments;
    public MethodResult context;

    public FunctionNode(String literals) {
        this.name = literals;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> info) {
        // Replaced on every call, so the field reflects only the latest evaluation.
        context = new MethodResult();
        context.setMethodName(this.name);
        Object[] args = new Object[this.arguments.length];
        for (int i = 0; i < this.arguments.length; i++) {
            // Null argument slots stay null in the array passed to the function.
            if (this.arguments[i] != null) {
                args[i] = this.arguments[i].evaluate(info);
            }
        }
        context.setArgs(args);
        return FunctionRegistry.lookup(this.name).invoke(info.get("default_key"), args);
    }

    @Override
    public String describe() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.name);
        builder.append("(");
        // Works even when no arguments are set; each argument is followed by a comma.
        if (this.arguments != null && this.arguments.length > 0) {
            for (int i = 0; i < this.arguments.length; i++) {
                builder.append(this.arguments[i].describe());
                builder.append(",");
            }
        }
        builder.append(")");
        return builder.toString();
    }

    public void setArguments(RequestTask[] arguments) {
        this.arguments = arguments;
    }

    @Override
    public ResultKind getKind() {
        return d_2.METHOD;
    }
}
