package app.config.model;

/**
 * Represents different types of values.
 *
 * @property STRING the string value type
 * @property DOUBLE the double value type
 * @property INTEGER the integer value type
 * @property LONG the long value type
 * @property BOOLEAN the boolean value type
 * @property FLOAT the float value type
 * @property JSON_ARRAY the JSON array value type
 * @property JSON_OBJECT the JSON object value type
 * @property ARRAY the array value type
 */
public enum ValueType {
    /**
     * Declaration order fixes ordinals, so inserting a constant shifts every ordinal after it.
     */
    STRING, DOUBLE, INTEGER, LONG, BOOLEAN, FLOAT, JSON_ARRAY, JSON_OBJECT, ARRAY
}
