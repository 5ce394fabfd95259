/*
 * A closed family of title and value pairs, where each subclass adds one extra string: info text,
 * a completion percentage or a date.
 */
package app.listing

sealed class LabeledValue(
    val title: String,
    val value: String
) {
    class LabeledInfo(
        title: String,
        value: String,
        val info: String
    ) : LabeledValue(title, value)

    class LabeledCompletion(
        title: String,
        value: String,
        val completionPercentage: String
    ) : LabeledValue(title, value)

    class LabeledDate(
        title: String,
        value: String,
        val date: String
    ) : LabeledValue(title, value)
}
