package json.codec;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import util.TypeUtils;

/**
 * Numbers that are not simple types (BigDecimal, BigInteger, AtomicInteger, AtomicLong): written
 * as their decimal text, read back from a number or its text.
 */
public final class NumberCodec implements Serializer, Deserializer {

	@Override
	public final boolean supports(Class<?> clazz) {
		return Number.class.isAssignableFrom(clazz);
	}

	@Override
	public final Object deserialize(Object value, Type type) {
		if (value == null) {
			return null;
		}
		final Class<?> clazz = TypeUtils.toClass(type);
		final String text = value.toString();
		if (clazz == BigDecimal.class) {
			return new BigDecimal(text);
		} else if (clazz == BigInteger.class) {
			return new BigDecimal(text).toBigInteger();
		} else if (clazz == AtomicInteger.class) {
			return new AtomicInteger(new BigDecimal(text).intValue());
		} else if (clazz == AtomicLong.class) {
			return new AtomicLong(new BigDecimal(text).longValue());
		}
		return null;
	}

	@Override
	public final Object serialize(Object src) {
		return src.toString();
	}
}
