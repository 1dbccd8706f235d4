/*
 * Contract for producing a string asynchronously as a Task, steered by one boolean argument.
 */
package app.display;

import taskapi.Task;

public interface ValueFetcher {
    Task<String> fetchAsync(boolean flag);
}
