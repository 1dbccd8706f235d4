/*
 * Keeps two lookups from numeric codes to drawable resource ids, one for categories and one for
 * labels. The static block only creates them empty; init, which Define.init calls, fills type
 * codes 1 to 11 and label codes 1 to 8. SparseArray.get gives null for any other code, and for
 * every code before init has run.
 */
package com.mitanor.market.domain.conf;

import android.util.SparseArray;

import com.mitanor.market.R;

public class TypeLogos {
	static public final SparseArray<Integer> typeImages;
	static public final SparseArray<Integer> labelImages;
	static {
		typeImages = new SparseArray<>();
		labelImages = new SparseArray<>();
	}
	/**
	 * Putting the same keys again overwrites them, so a second call changes nothing.
	 */
	public static void init() {
		typeImages.put(1, R.drawable.vector_drawable_type_1);
		typeImages.put(2, R.drawable.vector_drawable_type_2);
		typeImages.put(3, R.drawable.vector_drawable_type_3);
		typeImages.put(4, R.drawable.vector_drawable_type_4);
		typeImages.put(5, R.drawable.vector_drawable_type_5);
		typeImages.put(6, R.drawable.vector_drawable_type_6);
		typeImages.put(7, R.drawable.vector_drawable_type_7);
		typeImages.put(8, R.drawable.vector_drawable_type_8);
		typeImages.put(9, R.drawable.vector_drawable_type_9);
		typeImages.put(10, R.drawable.vector_drawable_type_10);
		typeImages.put(11, R.drawable.vector_drawable_type_11);
		labelImages.put(1, R.drawable.vector_drawable_label_1);
		labelImages.put(2, R.drawable.vector_drawable_label_2);
		labelImages.put(3, R.drawable.vector_drawable_label_3);
		labelImages.put(4, R.drawable.vector_drawable_label_4);
		labelImages.put(5, R.drawable.vector_drawable_label_5);
		labelImages.put(6, R.drawable.vector_drawable_label_6);
		labelImages.put(7, R.drawable.vector_drawable_label_7);
		labelImages.put(8, R.drawable.vector_drawable_label_8);
	}
}
