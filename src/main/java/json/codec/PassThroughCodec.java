/*
 * Leaves values whose class TypeUtils.isSimpleType accepts unchanged in both directions; it is
 * registered first, so those classes never reach the reflective codecs.
 */
package json.codec;

import java.lang.reflect.Type;

import util.TypeUtils;

public final class PassThroughCodec implements Serializer, Deserializer {
	@Override
	public final boolean supports(Class<?> clazz) {
		return TypeUtils.isSimpleType(clazz);
	}

	@Override
	public final Object deserialize(Object value, Type type) {
		return value;
	}

	@Override
	public final Object serialize(Object src) {
		return src;
	}
}
