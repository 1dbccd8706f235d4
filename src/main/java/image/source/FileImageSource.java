/*
 * Decodes a bitmap from a file-system path, and returns null when the path is empty or no file
 * exists there.
 */
package image.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

public class FileImageSource extends ImageSource{

	public FileImageSource(String path) {
		super(path);
	}

	@Override
	public Bitmap decode(BitmapFactory.Options options) {
		String path = getPath();
		
		if(TextUtils.isEmpty(path)){
			return null;
		}
		
		Bitmap bitmap = null;
		File file = new File(path);
		if(file.exists())
			bitmap = BitmapFactory.decodeFile(path, options);
		
		return bitmap;
	}
	
	

}
