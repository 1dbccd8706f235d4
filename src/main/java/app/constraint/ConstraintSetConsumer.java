package app.constraint;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Callback that receives a {@code ConstraintSet}.
 */
public interface ConstraintSetConsumer {

    /**
     * Applies this callback to the given ConstraintSet.
     *
     * @param constraintSet the ConstraintSet passed to the callback
     */
    void apply(ConstraintSet constraintSet);

}
