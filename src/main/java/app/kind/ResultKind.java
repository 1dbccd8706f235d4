package app.kind;

/**
 * What an expression node is (a number, a string, an operator, a call, ...).
 */
public interface ResultKind {
}
