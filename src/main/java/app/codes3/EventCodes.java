/*
 * Five integer event-code constants covering 5001 through 5005 with no gaps.
 */
package app.codes3;

public interface EventCodes {
    int CODE_5003 = 5003;
    int CODE_5001 = 5001;
    int CODE_5002 = 5002;
    int CODE_5005 = 5005;
    int CODE_5004 = 5004;
}
