/*
 * Holds the two sale-type string constants, "new" and "resale".
 */
package com.talrinia.common.model;

public final class PaymentPlanBreakdownKt {

	public static final String SALE_TYPE_NEW = "new";

	public static final String SALE_TYPE_RESALE = "resale";

}
