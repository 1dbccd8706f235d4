/*
 * Deserializes any Set target from an a value, converting each element to the first type argument,
 * or to Object for raw sets. It has no serializing side.
 */
package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

final public class SetCodec implements Deserializer {

	@Override
	public boolean supports(Class<?> clazz) {
		return Set.class.isAssignableFrom(clazz);
	}

	@Override
	public Object deserialize(Object value, Type type) {
		if (!value.getClass().equals(a.class))
			return null;
		a array = (a) value;
		// A HashSet is built whatever Set type is requested, so duplicate converted elements
		// collapse into one.
		final Collection<Object> list = new HashSet<Object>();
		final Type subType;
		if (type instanceof ParameterizedType) {
			subType = ((ParameterizedType) type).getActualTypeArguments()[0];
		} else {
			subType = Object.class;
		}
		int size = array.a();
		for (int i = 0; i < size; i++) {
			list.add(JsonParser2.convert(array.a(i), subType));
		}
		return list;
	}

}
