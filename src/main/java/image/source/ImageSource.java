/*
 * Base for bitmap sources identified by a path: subclasses implement decode, and load calls decode
 * with null so default options apply.
 */
package image.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class ImageSource {

	public String path;

	public ImageSource(String path) {
		this.path = path;
	}

	public abstract Bitmap decode(BitmapFactory.Options options);

	public Bitmap load() {
		return decode(null);
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
