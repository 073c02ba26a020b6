/*
 * Holds a coupon's id, code, description and active flag; two coupons are equal exactly when their
 * ids match, whatever their other fields.
 */
package com.telvovik.ipivi.data.model.coupon

import java.io.Serializable

class CouponModel : Serializable {

    var id = 0L
    var code = ""
    var description = ""
    var isActive = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CouponModel

        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
