package strings;

/**
 * Joins the string form of each item with a fixed separator, for example
 * withSeparator(";").join([1, 2]) gives "1;2". A null item is written as "null".
 */
public final class ListJoiner {

    private final String separator;

    private ListJoiner(String separator) {
        this.separator = separator;
    }

    public static ListJoiner withSeparator(String separator) {
        return new ListJoiner(separator);
    }

    public String join(Iterable<?> items) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(item);
            first = false;
        }
        return builder.toString();
    }
}
