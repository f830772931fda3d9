// Stand-in for the string-building helper that the Kotlin compiler's output calls.
package b.a.a.a;

public final class a_2 {
    /** An empty builder with room for the text and the given number of characters more. */
    public static StringBuilder a(String text, int extra) {
        return new StringBuilder(String.valueOf(text).length() + extra);
    }

    /** Appends the three strings and gives the whole text. */
    public static String a(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
