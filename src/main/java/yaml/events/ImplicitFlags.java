/*
 * Immutable pair of flags that record whether a start marker and an end marker were implicit.
 */
package yaml.events;

public class ImplicitFlags {

    public final boolean implicitStart;
    public final boolean implicitEnd;

    public ImplicitFlags(boolean implicitStart, boolean implicitEnd) {
        this.implicitStart = implicitStart;
        this.implicitEnd = implicitEnd;
    }

    public boolean isStartImplicit() {
        return implicitStart;
    }

    /**
     * Explicit only when both flags are false. The pair (true, false) is start-implicit and not
     * explicit.
     */
    public boolean isExplicit() {
        return !implicitStart && !implicitEnd;
    }

    public boolean isEndImplicit() {
        return implicitEnd;
    }

    @Override
    public String toString() {
        return "implicit=[" + implicitStart + ", " + implicitEnd + "]";
    }
}
