package com.mitanor.market.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Deep copies through Java serialization: every element (and what it holds) must be Serializable.
 */
public final class DeepCopyUtils {
    private DeepCopyUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopyList(List<T> source) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ArrayList<>(source));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (List<T>) in.readObject();
        }
    }
}
