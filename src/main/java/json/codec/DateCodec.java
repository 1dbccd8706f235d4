/*
 * Represents dates as epoch milliseconds: serialize returns getTime() and deserialize expects the
 * value to be a Long, e.g. 0L gives the epoch instant.
 */
package json.codec;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateCodec implements Serializer, Deserializer {

	@Override
	public final boolean supports(Class<?> clazz) {
		return Date.class.isAssignableFrom(clazz);
	}

	@Override
	public final Object deserialize(Object value, Type type) {
		return new Date((Long) value);
	}

	@Override
	public final Object serialize(Object src) {
		return ((Date) src).getTime();
	}

}
