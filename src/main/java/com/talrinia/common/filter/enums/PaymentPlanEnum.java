/*
 * Payment split choices, each an id plus two integer shares. In every constant the two shares add
 * up to 100, for example 90 and 10 for NINETY_TEN. Ids run 1 to 8 in declaration order, and the
 * first share falls as the id rises.
 */
package com.talrinia.common.filter.enums;

public enum PaymentPlanEnum {
    NINETY_TEN(1, 90, 10),
    EIGHTY_TWENTY(2, 80, 20),
    SEVENTYFIVE_TWENTYFIVE(3, 75, 25),
    SIXTY_FORTY(4, 60, 40),
    FIFTY_FIFTY(5, 50, 50),
    FORTY_SIXTY(6, 40, 60),
    THIRTY_SEVENTY(7, 30, 70),
    TWENTY_EIGHTY(8, 20, 80);

    private final int id;
    private final int firstValue;
    private final int secondValue;

    PaymentPlanEnum(int id, int firstValue, int secondValue) {
        this.id = id;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final int getId() {
        return this.id;
    }

    public final int getFirstValue() {
        return this.firstValue;
    }

    public final int getSecondValue() {
        return this.secondValue;
    }
}
