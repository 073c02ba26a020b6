/*
 * Holds one blocked user's name, id and two timestamps, with equality and hashing based on id
 * alone.
 */
package com.telvovik.ipivi.data.model

class BlockedUserModel {
    var name: String? = null
    var id: Long? = null
    var date: Long = 0
    var serverDate: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BlockedUserModel

        // Two instances whose ids are both null count as equal.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
