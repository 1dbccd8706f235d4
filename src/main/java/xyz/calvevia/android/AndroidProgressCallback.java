package xyz.calvevia.android;

/** Progress sink handed to long native calls. */
public class AndroidProgressCallback {
}
