package taskapi;

public interface OnFailureListener {
    void onFailure(Exception e);
}
