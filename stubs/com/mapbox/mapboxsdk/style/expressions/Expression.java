// Stands in for com.mapbox.mapboxsdk.style.expressions.Expression (Mapbox map SDK; the served SDK needs its native
// renderer). An expression is kept as its operator and arguments, as in the style specification's JSON arrays.
package com.mapbox.mapboxsdk.style.expressions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Expression {
    private final String operator;
    private final Expression[] arguments;
    private final Object value;

    public Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
        this.value = null;
    }

    private Expression(Object literalValue) {
        this.operator = "literal";
        this.arguments = new Expression[0];
        this.value = literalValue;
    }

    public String getOperator() {
        return operator;
    }

    public Expression[] getArguments() {
        return arguments;
    }

    /** The value of a literal expression (null for other expressions). */
    public Object getValue() {
        return value;
    }

    /** The expression as the style specification's nested arrays. */
    public Object[] toArray() {
        if (value != null) {
            return new Object[]{"literal", value};
        }
        List<Object> array = new ArrayList<>();
        array.add(operator);
        for (Expression argument : arguments) {
            array.add(argument.value != null && !(argument.value instanceof Object[]) ? argument.value : argument.toArray());
        }
        return array.toArray();
    }

    public static Expression literal(Number number) {
        return new Expression(number);
    }

    public static Expression literal(String string) {
        return new Expression(string);
    }

    public static Expression literal(Object[] array) {
        return new Expression((Object) array);
    }

    public static Expression get(String key) {
        return new Expression("get", literal(key));
    }

    public static Expression has(String key) {
        return new Expression("has", literal(key));
    }

    public static Expression accumulated() {
        return new Expression("accumulated");
    }

    public static Expression all(Expression... input) {
        return new Expression("all", input);
    }

    public static Expression concat(Expression... input) {
        return new Expression("concat", input);
    }

    public static Expression division(Expression first, Expression second) {
        return new Expression("/", first, second);
    }

    public static Expression product(Expression... input) {
        return new Expression("*", input);
    }

    public static Expression sum(Expression... input) {
        return new Expression("+", input);
    }

    public static Expression pow(Number first, Number second) {
        return new Expression("^", literal(first), literal(second));
    }

    public static Expression floor(Expression number) {
        return new Expression("floor", number);
    }

    public static Expression length(Expression expression) {
        return new Expression("length", expression);
    }

    public static Expression gt(Expression compareOne, Expression compareTwo) {
        return new Expression(">", compareOne, compareTwo);
    }

    public static Expression gte(Expression compareOne, Expression compareTwo) {
        return new Expression(">=", compareOne, compareTwo);
    }

    public static Expression switchCase(Expression... input) {
        return new Expression("case", input);
    }

    public static Expression toNumber(Expression input) {
        return new Expression("to-number", input);
    }

    public static Expression toString(Expression input) {
        return new Expression("to-string", input);
    }

    @Override
    public String toString() {
        return value != null ? (value instanceof Object[] ? Arrays.deepToString((Object[]) value) : String.valueOf(value))
                : Arrays.deepToString(toArray());
    }
}
