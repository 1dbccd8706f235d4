package app.image.glide;

/**
 * Interface for animation
 */
public interface AnimationCallback {

    // Callback invoked when animation is started
    void onAnimationStart();

    // Callback invoked when animation is ended
    void onAnimationEnd();

}
