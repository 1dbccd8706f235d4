/*
 * Serialization contract; JsonSerializer moves on to the next codec when serialize returns null.
 */
package json.codec;

public interface Serializer {

	boolean supports(Class<?> clazz);

	Object serialize(Object src);
}
