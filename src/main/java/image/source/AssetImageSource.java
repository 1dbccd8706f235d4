/*
 * Decodes a bitmap from the app's bundled assets, reading the inherited path as an asset path that
 * begins with a slash.
 */
package image.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class AssetImageSource extends ImageSource{

	public Context context;
	
	public AssetImageSource(Context context,String path) {
		super(path);
		this.context = context;
	}
	
	@Override
	public Bitmap decode(BitmapFactory.Options bo) {
		String path = getPath();
		
		if(TextUtils.isEmpty(path)){
			return null;
		}
		
		// Asset paths are opened relative to the assets root, so the leading character is dropped:
		// "/img/a.png" opens "img/a.png".
		path = path.substring(1);//去掉/
		InputStream in = null;
		try {
			in = context.getAssets().open(path);
		} catch (IOException e) {
			// A missing or unreadable asset gives null instead of throwing.
			return null;
		}
		
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(in, null, bo);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		
		return bitmap;
	}

}
