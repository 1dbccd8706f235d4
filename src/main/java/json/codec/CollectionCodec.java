/*
 * Builds and flattens Collection values. createCollection picks a concrete collection for a
 * declared type, and deserialize fills it by converting each element of an a value to the first
 * type argument. serialize turns any Iterable into an ArrayList of serialized items, so sets are
 * also written as lists in iteration order.
 */
package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import util.TypeUtils;
import org.json.alipay.a;

final public class CollectionCodec implements Serializer, Deserializer {

	@SuppressWarnings({"rawtypes", "unchecked"})
	public static Collection<Object> createCollection(Class<?> targetClass, Type type) {
		Collection<Object> collection = null;
		// This check must come first. AbstractCollection and Collection are assignable from HashSet, so without it
		// the branch below would build a set.
		if (targetClass == AbstractCollection.class || targetClass == Collection.class) {
			collection = new ArrayList<Object>();
		} else if (targetClass.isAssignableFrom(HashSet.class)) {
			collection = new HashSet<Object>();
		} else if (targetClass.isAssignableFrom(LinkedHashSet.class)) {
			collection = new LinkedHashSet<Object>();
		} else if (targetClass.isAssignableFrom(TreeSet.class)) {
			collection = new TreeSet<Object>();
		} else if (targetClass.isAssignableFrom(ArrayList.class)) {
			collection = new ArrayList<Object>();
		} else if (targetClass.isAssignableFrom(EnumSet.class)) {
			Type elementType;
			// The element type comes from the first type argument, which noneOf needs in order to
			// build an empty set of that enum.
			if (type instanceof ParameterizedType) {
				ParameterizedType parameterizedType = (ParameterizedType) type;
				elementType = parameterizedType.getActualTypeArguments()[0];
			} else {
				elementType = Object.class;
			}
			collection = EnumSet.noneOf((Class) elementType);
		} else {
			try {
				collection = (Collection<Object>) targetClass.newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException("create instane error, class " + targetClass.getName());
			}
		}
		return collection;
	}

	@Override
	final public boolean supports(Class<?> clazz) {
		return Collection.class.isAssignableFrom(clazz);
	}

	@Override
	final public Object deserialize(Object value, Type type) {
		if (!value.getClass().equals(a.class))
			return null;
		Class<?> clazz = TypeUtils.toClass(type);
		a array = (a) value;
		final Collection<Object> list = createCollection(clazz, type);
		final Type subType;
		// Only parameterized types are accepted, so a raw List target throws; each element needs
		// the type argument to be converted.
		if (type instanceof ParameterizedType) {
			subType = ((ParameterizedType) type).getActualTypeArguments()[0];
		} else {
			throw new IllegalArgumentException("Does not support the implement for generics.");
		}
		int size = array.a();
		for (int i = 0; i < size; i++) {
			list.add(JsonParser2.convert(array.a(i), subType));
		}
		return list;
	}

	@Override
	final public Object serialize(Object src) {
		List<Object> list = new ArrayList<Object>();
		for (Object item : (Iterable<?>) src) {
			list.add(JsonSerializer.serialize(item));
		}
		return list;
	}

}
