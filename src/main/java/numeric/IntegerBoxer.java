package numeric;

public abstract class IntegerBoxer {
    // Boxes the value, or returns null for Integer.MIN_VALUE.
    public static final Integer boxIfValid(final int value){
        // Integer.MIN_VALUE is therefore a sentinel and can never come back boxed.
        return value == Integer.MIN_VALUE ? null:value;
    }
}
