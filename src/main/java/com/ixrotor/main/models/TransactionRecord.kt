/*
 * Stores one transaction as a Realm object; the class is open and every field has a default so
 * Realm can subclass it and build it without arguments.
 */
package com.ixrotor.main.models

import io.realm.RealmObject
import io.realm.RealmList

open class TransactionRecord(
    var transactionId: String = "",
    var transactionDate: Long = 0L,
    var builtUpArea: Double = 0.0,
    var bedsCount: Int = 0,
    var categoryExternalId: String = "",
    var purpose: String = "",
    var parentCategoryId: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var locationHierarchy: RealmList<String> = RealmList(),
    var transactionAmount: Double = 0.0,
    var transactionStatus: Int = 0
): RealmObject()
