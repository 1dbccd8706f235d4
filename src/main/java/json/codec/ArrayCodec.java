/*
 * Converts between Java arrays and list values. deserialize builds an array sized by array.a() and
 * fills each slot through JsonParser2.convert with the component type. serialize collects each
 * element's JsonSerializer form in an ArrayList.
 */
package json.codec;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

final public class ArrayCodec implements Serializer, Deserializer {

	@Override
	final public boolean supports(Class<?> clazz) {
		return clazz.isArray();
	}

	@Override
	final public Object deserialize(Object value, Type type) {
		// Any input other than a declines, so the next codec gets a turn.
		if (!value.getClass().equals(a.class))
			return null;
		a array = (a) value;
		// Generic arrays such as List<String>[] are refused, since the cast below needs a plain
		// Class.
		if (type instanceof GenericArrayType) {
			throw new IllegalArgumentException("Does not support generic array!");
		}
		Class<?> clazz = (Class<?>) type;
		clazz = clazz.getComponentType();
		int size = array.a();
		final Object arr = Array.newInstance(clazz, size);
		for (int index = 0; index < size; index++) {
			final Object item = array.a(index);
			final Object res = JsonParser2.convert(item, clazz);
			Array.set(arr, index, res);
		}
		return arr;
	}

	@Override
	final public Object serialize(Object src) {
		List<Object> list = new ArrayList<Object>();
		// src must be an Object[], so primitive arrays such as int[] do not pass this cast.
		for (Object item : (Object[]) src) {
			list.add(JsonSerializer.serialize(item));
		}
		return list;
	}

}
