/*
 * Plain holder pairing a method name with its argument array, reachable through public fields or
 * the accessors, with no copying or checks.
 */
package app.bridge;

import java.util.Arrays;

public class MethodResult {
    public String methodName;
    public Object[] args;

    public Object[] getArgs() {
        return args;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    @Override
    public String toString() {
        // Arrays.toString renders a null args array as null.
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }
}
