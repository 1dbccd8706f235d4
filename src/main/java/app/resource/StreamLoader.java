/*
 * Lazily opens an input stream, caches it, and closes it quietly.
 */
package app.resource;

import app.util.IoUtils;

import android.content.Context;

import java.io.InputStream;

@Deprecated
public abstract class StreamLoader {

	public final Context context;
	public InputStream stream;

	public StreamLoader(Context context) {
		this.context = context;
	}

	public abstract InputStream openStream(Context context);

	public InputStream getStream() {
		// A null from openStream leaves the field null, so the next call tries again.
		if (stream == null) {
			stream = openStream(context);
		}
		return stream;
	}

	public final void close() {
		IoUtils.closeQuietly(stream);
	}

}
