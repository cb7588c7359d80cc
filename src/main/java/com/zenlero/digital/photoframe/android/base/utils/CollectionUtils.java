/*
 * Small list helpers: a null-or-empty test, and a deep copy made by serializing the list and
 * reading it back.
 */
package com.zenlero.digital.photoframe.android.base.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** A copy of the list and of every (Serializable) element in it. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The list and each element must be Serializable, or writing throws
            // NotSerializableException, which is an IOException.
            out.writeObject(src);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // Reading back builds fresh objects, so the copy shares no elements with the source.
            return (List<T>) in.readObject();
        }
    }
}
