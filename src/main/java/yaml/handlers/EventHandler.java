package yaml.handlers;

import java.io.IOException;

import org.yaml.snakeyaml.events.Event;

/**
 *  Represents an event handler.
 */
public interface EventHandler {
  /**
   * Simple abstraction for anything that may handle an event.
   * @param event the event to handle
   * @throws IOException if handling the event fails
   */
  public void handle(Event event) throws IOException;
}
