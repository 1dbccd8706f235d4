/*
 * Receives a host, an event name and the parsed action URIs to run.
 */
package app.trigger;

import app.host.TriggerHost;

import java.util.List;

public interface EventHandler {
    void handle(TriggerHost triggerHost, String event, List<GroupNameProvider.ParsedUri> actions);
}
