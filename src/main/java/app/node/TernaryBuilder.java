package app.node;

/**
 * A condition ? then : else node, filled in part by part while parsing.
 */
public interface TernaryBuilder extends RequestTask {
    void setCondition(RequestTask condition);

    void setThenBranch(RequestTask thenBranch);

    void setElseBranch(RequestTask elseBranch);
}
