/*
 * Adds a tag, an implicit flag and a required flow style to an anchored event. getArguments
 * extends the anchor text with tag and implicit, but not the flow style. The deprecated
 * constructor turns a Boolean into a FlowStyle with fromBoolean and then delegates, so the same
 * non-null check covers both constructors.
 */
package yaml.events;

import java.util.Objects;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.error.Mark;

/**
 * General event to be used for Scalar and Collection.
 */
public abstract class ScalarStyleEvent extends AnchoredEvent {

    @Deprecated
    public ScalarStyleEvent(String anchor, String tag, boolean implicit, Mark startMark, Mark endMark, Boolean flowStyle) {
        this(anchor, tag, implicit, startMark, endMark, DumperOptions.FlowStyle.fromBoolean(flowStyle));
    }

    public ScalarStyleEvent(String anchor, String tag, boolean implicit, Mark startMark, Mark endMark,
                            DumperOptions.FlowStyle flowStyle) {
        super(anchor, startMark, endMark);
        this.tag = tag;
        this.implicit = implicit;
        // A null flow style throws NullPointerException with this message before the event is
        // fully built.
        this.flowStyle = Objects.requireNonNull(flowStyle, "Flow style must be provided.");
    }

    public final String tag;
    public final boolean implicit;
    public final DumperOptions.FlowStyle flowStyle;

    @Override
    public String getArguments() {
        return super.getArguments() + ", tag=" + this.tag + ", implicit=" + this.implicit;
    }

    public boolean isImplicit() {
        return implicit;
    }

    public String getTag() {
        return tag;
    }

    public DumperOptions.FlowStyle getFlowStyle() {
        return flowStyle;
    }

    /**
     * True only for FLOW. BLOCK and AUTO both give false.
     */
    public boolean isFlowStyle() {
        return DumperOptions.FlowStyle.FLOW == flowStyle;
    }

}
