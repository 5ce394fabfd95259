/*
 * Wraps one double and compares it against single values and ranges.
 */
package filters;

public final class DoubleComparator{
    private final double value;

    public DoubleComparator(final double value) {
        super();
        this.value = value;
    }

    public Double getValue() {
        return this.value;
    }

    public boolean equalsValue(final double val){
        return getValue().doubleValue()==val;
    }

    public final boolean isGreaterThan(final double val){
        return getValue()>val;
    }

    /**
     * Because && binds before ||, the range includes minVal but excludes maxVal: a value of 5 is
     * within 5..10, but a value of 10 is not.
     */
    public final boolean isWithin(final double minVal,final double maxVal){
        return isGreaterThan(minVal) && isLessThan(maxVal) || equalsValue(minVal);
    }

    public final boolean isLessThan(final double val){
        return getValue()<val;
    }

}
