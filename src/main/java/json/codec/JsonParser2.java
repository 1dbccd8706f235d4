/*
 * Turns JSON text or already-parsed values into objects of a requested type by offering the value
 * to an ordered list of deserializers. Codecs call convert back for nested elements and fields.
 */
package json.codec;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import util.TypeUtils;
import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonParser2 {

	/**
	 * Order matters: the first codec that supports the class and returns non-null wins. SetCodec
	 * precedes CollectionCodec so that sets reach it first.
	 */
	static public List<Deserializer> CODECS = new ArrayList<Deserializer>();
	static {
		CODECS.add(new PassThroughCodec());
		CODECS.add(new EnumCodec());
		CODECS.add(new DateCodec());
		CODECS.add(new NumberCodec());
		CODECS.add(new SetCodec());
		CODECS.add(new CollectionCodec());
		CODECS.add(new ArrayCodec());
		CODECS.add(new BeanCodec());
	}

	@SuppressWarnings("unchecked")
	static final public <T> T convert(Object value, Type type) {
		for (Deserializer deserializer : CODECS) {
			if (deserializer.supports(TypeUtils.toClass(type))) {
				final Object result = deserializer.deserialize(value, type);
				if (result != null) {
					return (T) result;
				}
			}
		}
		return null;
	}

	final static public Object fromJson(String json, Type type) {
		// The empty check runs before trim, so whitespace-only input reaches convert as an empty
		// string.
		if (json == null || json.length() == 0) {
			return null;
		}
		json = json.trim();
		Object parsed;
		if (json.startsWith("[") && json.endsWith("]"))// 数组
		{
			parsed = new a(json);
		} else if (json.startsWith("{") && json.endsWith("}"))// 对象
		{
			parsed = new b(json);
		} else// 其它类型
		{
			return convert(json, type);
		}
		return convert(parsed, type);
	}
}
