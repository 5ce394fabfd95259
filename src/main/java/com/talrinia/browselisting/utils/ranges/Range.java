/*
 * Holds a range's selectable minimum and maximum options as lists of numeric strings, and can
 * rescale either list by a divider.
 */
package com.talrinia.browselisting.utils.ranges;

import java.util.ArrayList;
import java.util.List;

public class Range {
    private List<String> min;
    private List<String> max;

    public List<String> getMax() {
        return max;
    }

    public List<String> getMin() {
        return min;
    }

    public void setMax(List<String> max) {
        this.max = max;
    }

    public void setMin(List<String> min) {
        this.min = min;
    }

    public void divideMaxWith(double divider){
        List<String> arr = new ArrayList<>();
        if(this.max != null){
            for (String item: this.max) {
                // Each item is parsed as an int, divided as a double and rounded to the nearest
                // whole number, e.g. "35000" / 360 gives 97.2, stored as "97"; a non-numeric item
                // throws NumberFormatException.
                arr.add(String.valueOf(Math.round((Integer.parseInt(item)) / divider)));
            }
        }
        // A null list is replaced by an empty list rather than left null.
        this.max = arr;
    }
    public void divideMinWith(double divider){
        List<String> arr = new ArrayList<>();
        if(this.min != null){
            for (String item: this.min) {
                arr.add(String.valueOf(Math.round((Integer.parseInt(item)) / divider)));
            }
        }
        this.min = arr;
    }
}
