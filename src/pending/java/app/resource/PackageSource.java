/*
 * Caches one PackageSource per package name in a static map, creating an AttributeSource on first
 * request while holding a shared lock so concurrent callers receive the same object. getInstance
 * keys by the context's own package name; getInstanceForPackage takes the name explicitly and
 * passes the given context through unchanged.
 */
package app.resource;

import app.resources.ResourceContext;
import app.resources.ResourceListener;
import app.resources2.AttributeSource;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class PackageSource implements ResourceContext {

	public static final Map<String, PackageSource> instances = new HashMap<>();
	public static final Object lock = new Object();

	public static PackageSource getInstance(Context context) {
		Context c = context.getApplicationContext();
		// Falls back to the given context when no application context is available.
		if (c == null) c = context;
		synchronized (lock) {
			String pkgName = c.getPackageName();
			PackageSource result = instances.get(pkgName);
			if (result == null) {
				result = new AttributeSource(c, pkgName);
				instances.put(pkgName, result);
			}
			return result;
		}
	}

	public static PackageSource getInstanceForPackage(Context context, String packageName) {
		synchronized (lock) {
			PackageSource o = instances.get(packageName);
			if (o == null) {
				o = new AttributeSource(context, packageName);
				instances.put(packageName, o);
			}
			return o;
		}
	}

	public PackageSource() {
	}

	public abstract void registerLoader(StreamLoader streamLoader);

	public abstract void addListener(ResourceListener listener);

	public abstract void setValue(String key, String value);

	public abstract void loadFrom(InputStream stream);

}
