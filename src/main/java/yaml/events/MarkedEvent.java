package yaml.events;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.Event;

/**
 * Must have a start_mark and an end_mark.
 */
public abstract class MarkedEvent extends Event {

    /**
     * [startMark, endMark) for the Event.
     */
    public MarkedEvent(Mark startMark, Mark endMark) {
        // Adds no state of its own. Both marks are handed to Event unchanged.
        super(startMark, endMark);
    }
}
