/*
 * Represents enum constants by name: serialize returns name(), and deserialize calls Enum.valueOf
 * on the value's toString(). So Color.RED round-trips through "RED", and an unknown name throws.
 */
package json.codec;

import java.lang.reflect.Type;

public final class EnumCodec implements Deserializer, Serializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Object deserialize(Object value, Type type) {
        return Enum.valueOf((Class) type, value.toString());
    }

    @Override
    public final Object serialize(Object src) {
        return ((Enum<?>) src).name();
    }

}
