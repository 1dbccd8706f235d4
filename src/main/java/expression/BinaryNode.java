/*
 * Base for two-operand expression nodes. It holds a left child, a right child and an operator,
 * joins their descriptions, and reports OPERATOR_RESULT as its kind.
 */
package expression;

import com.bytedance.adsdk.d.d.p.iw;
import com.bytedance.adsdk.d.d.p.ox;

import app.node.RequestTask;
import app.kind.ResultKind;

public abstract class BinaryNode implements RequestTask {
    public RequestTask left;
    public RequestTask right;
    public ox operator;

    public BinaryNode(ox operator) {
        this.operator = operator;
    }

    public void setRight(RequestTask right) {
        this.right = right;
    }

    public void setLeft(RequestTask left) {
        this.left = left;
    }

    @Override
    public String describe() {
        // Both children must be set first; the three parts are joined with no spaces between them.
        return left.describe() + operator.dq() + right.describe();
    }

    @Override
    public ResultKind getKind() {
        return iw.OPERATOR_RESULT;
    }

    @Override
    public String toString() {
        return describe();
    }
}
