/*
 * Callbacks for labelled start, stop, event, progress, error and completion reports. The flags are
 * distinct bits, so they can be combined.
 */
package logging;

public interface Reporter {

    public static final int FLAG_FIRST = 0x01;
    public static final int FLAG_SECOND = 0x02;

    public void onStart(String label);

    public void onStop(String label);

    public void onEvent(int event, String label, String info);

    public void onProgress(long total);

    public void onError(String error, int type);

    public void onComplete(long success);


}
