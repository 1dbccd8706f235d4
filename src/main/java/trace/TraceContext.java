package trace;

import java.util.UUID;

/**
 * Identifies one SDK call, so the errors StatRecorder records during it can be told apart.
 */
public class TraceContext {
    public final String traceId = UUID.randomUUID().toString();
}
