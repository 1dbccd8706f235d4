package taskapi;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
