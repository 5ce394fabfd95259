/*
 * An ArrayList that also holds a total result count, which is stored and read separately from the
 * list's own size.
 */
package com.talrinia.networking.api6;

import java.util.ArrayList;

public class ArrayListWithTotalResultCount<T> extends ArrayList<T> {

    int totalNumberOfResults;

    public int getTotalNumberOfResults() {
        return totalNumberOfResults;
    }

    public void setTotalNumberOfResults(int totalNumberOfResults) {
        this.totalNumberOfResults = totalNumberOfResults;
    }
}
