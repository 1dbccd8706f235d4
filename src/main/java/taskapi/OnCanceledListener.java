package taskapi;

public interface OnCanceledListener {
    void onCanceled();
}
