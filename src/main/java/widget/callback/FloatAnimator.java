package widget.callback;

import com.lzf.easyfloat.interfaces.OnFloatAnimator;

/**
 * Enter and exit animators of a floating view (see renrotec.FloatingViewManager).
 */
public interface FloatAnimator extends OnFloatAnimator {
}
