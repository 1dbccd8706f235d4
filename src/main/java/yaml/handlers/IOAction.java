package yaml.handlers;

import java.io.IOException;

/**
 *  Represents an IO action.
 *
 */
public interface IOAction {
    /**
     * Perform the action
     * @throws IOException if the action fails
     */
    public void perform() throws IOException;
}
