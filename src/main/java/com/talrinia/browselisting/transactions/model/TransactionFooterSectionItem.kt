/*
 * Models the footer rows of the transactions screen as a sealed hierarchy. Each subclass fixes its
 * TransactionScreenItemType, so code holding the base type can read the row kind from type. Only
 * the property rail carries data, a mutable property list and filter title.
 */
package com.talrinia.browselisting.transactions.model

import com.talrinia.common.model.PropertyInfo

sealed class TransactionFooterSectionItem(val type: TransactionScreenItemType) {
    class TransactionPropertyRailItem(var propertyList: List<PropertyInfo>, var filterTitle: String) : TransactionFooterSectionItem(TransactionScreenItemType.TRANSACTION_PROPERTY_RAIL_ENUM)

    class TransactionsViewMoreItem : TransactionFooterSectionItem(TransactionScreenItemType.TRANSACTION_VIEW_MORE_ENUM)

    class TransactionDLDInfoItem : TransactionFooterSectionItem(TransactionScreenItemType.TRANSACTION_DLD_BANNER_ENUM)

    class TransactionFooterItem : TransactionFooterSectionItem(TransactionScreenItemType.TRANSACTION_FOOTER_ENUM)
}
