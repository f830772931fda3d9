// Stand-in for the Realtime Database's value converter.
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;

public final class CustomClassMapper {
    /** The leaf's value as the type asked for; null stays null, and another type throws. */
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        // Casting only; the SDK also converts numbers and maps into classes.
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        throw new DatabaseException("Can't convert a " + value.getClass().getSimpleName() + " to " + type.getSimpleName());
    }
}
