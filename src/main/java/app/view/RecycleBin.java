/*
 * Keeps views that have left the screen so they can be reused, in one pile per view type keyed by
 * position. moveActiveToScrap empties the activeViews slots into those piles and then trims each
 * pile to the number of active slots. getScrapView takes a view back out, preferring the one
 * stored for the same position. setViewTypeCount must run before the other methods, since it
 * creates the piles.
 */
package app.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class RecycleBin {

	/**
	 * 活动中的View
	 */
	public View[] activeViews = new View[0];
	public SparseArray<View> scrapViews;
	public SparseArray<View>[] typedScrapViews;

	/**
	 * 用于保存activeViews中view相应的layout type Arrays
	 */
	public int[] activeViewTypes = new int[0];

	/**
	 * Searches for the exact key first. With no match, the entry with the highest key is removed
	 * and returned, because SparseArray keeps its keys sorted; for example, keys 2, 5 and 9 with
	 * position 4 yield the view at 9. An empty pile gives null.
	 */
	public static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
		int size = scrapViews.size();
		if (size > 0) {
			//如果position == positionWant ,则移除并返回对应的view
			for (int index = 0; index < size; index++) {
				int positionWant = scrapViews.keyAt(index);
				View view = scrapViews.get(positionWant);
				if (positionWant == position) {
					scrapViews.remove(positionWant);
					return view;
				}
			}
		    //否则移除并返回最后一个
			View view = scrapViews.valueAt(size - 1);
			scrapViews.remove(scrapViews.keyAt(size - 1));
			return view;
		} else {
			return null;
		}
	}

	public final void pruneScrapViews() {
		final int maxViews = activeViews.length;
		final int viewTypeCount = this.viewTypeCount;
		final SparseArray<View>[] scrapViews = typedScrapViews;
		for (int i = 0; i < viewTypeCount; ++i) {
			final SparseArray<View> scrapPile = scrapViews[i];
			int size = scrapPile.size();
			// With 5 scraps and 3 active slots, extras is 2, so the keys at indexes 4 and then 3
			// are removed, dropping the highest positions; a negative extras removes nothing.
			final int extras = size - maxViews;
			size--;
			for (int j = 0; j < extras; j++) {
				scrapPile.remove(scrapPile.keyAt(size--));
			}
		}
	}

	/**
	 * Adds a view to the recycler.
	 * 将一个废弃的View放入RecycleBin
	 */
	@SuppressLint("NewApi")
	public void addScrapView(View scrap, int position, int viewType) {
		if (viewTypeCount == 1) {
			scrapViews.put(position, scrap);
		} else {
			typedScrapViews[viewType].put(position, scrap);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			scrap.setAccessibilityDelegate(null);
		}
	}

	/**
	 * 在scrapViews中寻找position对应的对应view
	 * Gets a view from the recycler.
	 *
	 */
	public View getScrapView(int position, int viewType) {
		if (viewTypeCount == 1) {
			return retrieveFromScrap(scrapViews, position);
		} else if (viewType >= 0 && viewType < typedScrapViews.length) {
			return retrieveFromScrap(typedScrapViews[viewType], position);
		}else{
            return null;
        }
	}
	/**
	 *移动activeView中的View到scrapViews中
	 */
	@SuppressLint("NewApi")
	public void moveActiveToScrap() {
		final int childCount = activeViews.length;
		final int typeCount = viewTypeCount;
		final boolean multipleScraps = (typeCount > 1);
		SparseArray<View> scrapViews = null;
		if (!multipleScraps) {
			scrapViews = this.scrapViews;
		}

		for (int i = childCount - 1; i >= 0; --i) {
			final View victim = activeViews[i];
			if (victim != null) {
				final int whichScrap = activeViewTypes[i];
				activeViews[i] = null;
				activeViewTypes[i] = -1;

				// A slot with a negative type is cleared but not stored, so its view leaves the
				// bin entirely.
				if (!isValidType(whichScrap)) {
					continue;
				}

				if (multipleScraps) {
					scrapViews = typedScrapViews[whichScrap];
				}
				scrapViews.put(i, victim);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					victim.setAccessibilityDelegate(null);
				}
			}
		}

		pruneScrapViews();
	}
	public void setViewTypeCount(int viewTypeCount) {
		if (viewTypeCount < 1) {
			throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
		}
		//noinspection unchecked
		SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
		for (int i = viewTypeCount-1; i >=0 ; --i) {
			scrapViews[i] = new SparseArray<View>();
		}
		this.viewTypeCount = viewTypeCount;
		this.typedScrapViews = scrapViews;
		// With a single type, scrapViews is the same object as the first typed pile, so both paths
		// share one store.
		this.scrapViews = scrapViews[0];
	}
	public boolean isValidType(int whichScrap) {
		return whichScrap >=0;
	}

	public int viewTypeCount;
}
