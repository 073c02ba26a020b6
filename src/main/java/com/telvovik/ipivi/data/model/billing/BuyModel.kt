/*
 * Holds one purchase's order, product, time, state, token, and renewal and acknowledgement flags.
 */
package com.telvovik.ipivi.data.model.billing

data class BuyModel(

    val orderId: String,

    val packageName: String,

    val productId: String,

    val purchaseTime: Long,

    val purchaseState: Int,

    val purchaseToken: String,

    val autoRenewing: Boolean,

    val acknowledged: Boolean,
)
