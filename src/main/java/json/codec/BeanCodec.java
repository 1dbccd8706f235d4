/*
 * Maps objects to and from field maps by reflection, walking from the given class up through its
 * superclasses and stopping before Object. deserialize needs a no-argument constructor and sets
 * each declared field whose name passes jsonObj.b, converting the value through JsonParser2.
 * serialize collects the non-null fields, each run through JsonSerializer, into a TreeMap keyed by
 * field name.
 */
package json.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

final public class BeanCodec implements Serializer, Deserializer {

	// 特殊处理判断
	@Override
	public boolean supports(Class<?> clazz) {
		// Accepting every class makes this the catch-all, so it is registered last in both codec
		// lists.
		return true;
	}

	@Override
	public Object deserialize(Object value, Type type) {
		try {
			if (!value.getClass().equals(b.class))
				return null;
			b jsonObj = (b) value;
			Class<?> clazz = (Class<?>) type;
			final Object instance = clazz.newInstance();
			while (true) {
				Field[] fields = clazz.getDeclaredFields();
				if (clazz.equals(Object.class)) {
					break;
				}
				if (fields != null && fields.length > 0) {
					for (Field field : fields) {
						String key = field.getName();
						Type subType = field.getGenericType();
						if (jsonObj.b(key)) {
							field.setAccessible(true);
							field.set(instance, JsonParser2.convert(jsonObj.a(key), subType));
						}
					}
				}
				clazz = clazz.getSuperclass();
			}
			return instance;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public Object serialize(Object src) {
		try {
			// TreeMap sorts keys, e.g. fields b=2 and a=1 give {a=1, b=2}; a superclass field
			// sharing a subclass field's name is visited later and overwrites it.
			Map<String, Object> result = new TreeMap<String, Object>();
			Class<?> clazz = src.getClass();
			while (true) {
				Field[] fields = clazz.getDeclaredFields();
				if (clazz.equals(Object.class)) {
					break;
				}
				if (fields != null && fields.length > 0) {
					for (Field field : fields) {
						Object value = null;
						// this$0 is the synthetic outer-instance field of inner classes; skipping
						// it keeps the enclosing object out of the map.
						if (field != null && !"this$0".equals(field.getName())) {
							boolean access = field.isAccessible();
							field.setAccessible(true);
							Object val = field.get(src);
							if (val != null) {
								field.setAccessible(access);
								value = JsonSerializer.serialize(val);
							}
						}
						if (value != null) {
							result.put(field.getName(), value);
						}
					}
				}
				clazz = clazz.getSuperclass();
			}
			return result;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// rethrows checked reflection exceptions unchanged without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
