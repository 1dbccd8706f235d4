/*
 * Deserialization contract; JsonParser2 treats a null deserialize result as declining and tries
 * the next codec.
 */
package json.codec;

import java.lang.reflect.Type;

public interface Deserializer {

	boolean supports(Class<?> clazz);

	Object deserialize(Object value, Type type);
}
