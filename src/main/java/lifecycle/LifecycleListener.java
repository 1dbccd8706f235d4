package lifecycle;

/**
 * Lifecycle calls a host screen forwards to a part of it: BasePartActivity and BasePartFragment
 * pass theirs to their BaseBindingView presenter.
 */
public interface LifecycleListener {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
