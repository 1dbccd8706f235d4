/*
 * Base class for picking a camera preview size. Subclasses supply a framing rect and, optionally,
 * a score for each size. The default score is 0.5 for every size. sortByPreference sorts the given
 * list in place, highest score first, and getBestPreviewSize returns the head of that list.
 * Collections.sort is stable, so with the default score the original order is kept.
 */
package barcode.camera;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class PreviewSizeSelector {
    public static final String TAG = "PreviewSizeSelector";

    public abstract Rect getFramingRect(Size size, Size viewfinderSize);

    public float computeScore(Size previewSize, Size viewfinderSize) {
        return 0.5f;
    }

    public List<Size> sortByPreference(List<Size> previewSizes,
                                       final Size viewfinderSize) {
        if (viewfinderSize == null) {
            // We can't find the best size without a viewfinder size. Just return the original
            // arraylist.
            return previewSizes;
        }
        Collections.sort(previewSizes, new Comparator<Size>() {
            @Override
            public int compare(Size preview1, Size preview2) {
                float score1 = computeScore(preview1, viewfinderSize);
                float score2 = computeScore(preview2, viewfinderSize);
                // The arguments are swapped to sort in descending order. A score of 0.9 comes
                // before 0.4.
                return Float.compare(score2, score1);
            }
        });
        return previewSizes;
    }

    public Size getBestPreviewSize(List<Size> previewSizes, Size viewfinderSize) {
        List<Size> sizePreferences = sortByPreference(previewSizes,
                viewfinderSize);
        Log.i(TAG, "Viewfinder size: " + viewfinderSize);
        Log.i(TAG, "Preview in order of preference: " + sizePreferences);

        // With a null viewfinder size this is the list's first element in its original order. An
        // empty list throws IndexOutOfBoundsException.
        return sizePreferences.get(0);
    }
}
