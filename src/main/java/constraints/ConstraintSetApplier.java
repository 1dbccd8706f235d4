/*
 * Single-method callback that is handed a ConstraintSet through apply.
 */
package constraints;

import androidx.constraintlayout.widget.ConstraintSet;

public interface ConstraintSetApplier {
    void apply(ConstraintSet set);
}
