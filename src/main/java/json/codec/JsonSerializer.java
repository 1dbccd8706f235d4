/*
 * Serializes objects by reducing them through an ordered codec list to a simple value, a list or a
 * map. The result is then wrapped in an a or b instance to get text, and codecs call serialize
 * back for nested items.
 */
package json.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import util.TypeUtils;
import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonSerializer {

	/**
	 * Matches the JsonParser2 order without SetCodec, which only deserializes; sets are therefore
	 * handled by CollectionCodec.
	 */
	static public List<Serializer> CODECS = new ArrayList<Serializer>();
	static {
		CODECS.add(new PassThroughCodec());
		CODECS.add(new EnumCodec());
		CODECS.add(new DateCodec());
		CODECS.add(new NumberCodec());
		CODECS.add(new CollectionCodec());
		CODECS.add(new ArrayCodec());
		CODECS.add(new BeanCodec());
	}

	public static String toJson(Object value) {
		if (value == null)
			return null;
		value = serialize(value);
		final Class<?> clazz = value.getClass();
		if (TypeUtils.isSimpleType(clazz)) {
			return b.c(value.toString());
		} else if (Collection.class.isAssignableFrom(clazz)) {
			// The cast to List holds for the codecs registered here, since CollectionCodec and
			// ArrayCodec both return an ArrayList.
			final List<?> list = (List<?>) value;
			return new a(list).toString();
		} else if (Map.class.isAssignableFrom(clazz)) {
			final Map<?, ?> map = (Map<?, ?>) value;
			return new b(map).toString();
		}
		throw new IllegalArgumentException("Unsupported Class : " + clazz);
	}

	public static Object serialize(Object value) {
		if (value == null) {
			return null;
		}
		final Class<?> clazz = value.getClass();
		for (Serializer serializer : CODECS) {
			if (serializer.supports(clazz)) {
				Object result = serializer.serialize(value);
				if (result != null)
					return result;
			}
		}
		throw new IllegalArgumentException("Unsupported Class : " + clazz);
	}
}
