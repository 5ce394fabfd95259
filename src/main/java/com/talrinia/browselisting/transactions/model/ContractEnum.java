/*
 * Contract-type choices, each pairing a position index (0, 1, 2 in declaration order) with a
 * string resource id for its label.
 */
package com.talrinia.browselisting.transactions.model;

import com.talrinia.browselisting.R;

public enum ContractEnum {
    ALL(0, R.string.STR_DLD_ALL),
    NEW(1,R.string.transactions_new),
    RENEWAL(2,R.string.transactions_renewal);


    private final int position;
    private final int stringRes;
    ContractEnum(int position, int stringRes) {
        this.position = position;
        this.stringRes = stringRes;
    }

    public final int getPosition() {
        return position;
    }
    public final int getStringRes() {
        return stringRes;
    }
}
