package yaml.events;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.Event;

/**
 * Events which have an anchor used to define or refer to Node instances.
 */
public abstract class AnchoredEvent extends Event {

    public final String anchor;

    public AnchoredEvent(String anchor, Mark startMark, Mark endMark) {
        super(startMark, endMark);
        // The anchor is stored as given, without a null check. A null anchor prints as
        // "anchor=null".
        this.anchor = anchor;
    }

    @Override
    public String getArguments() {
        return "anchor=" + this.anchor;
    }

    public String getAnchor() {
        return anchor;
    }
}
