package app.node;

import java.util.Map;

import org.json.JSONObject;

import app.kind.ResultKind;

/**
 * A node of a parsed expression.
 */
public interface RequestTask {
    /** The node's value against the given data. */
    Object evaluate(Map<String, JSONObject> info);

    /** The node written back as expression text. */
    String describe();

    ResultKind getKind();
}
