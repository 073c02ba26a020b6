/*
 * Holds a complaint option's id, name and language; equality and hashing use id alone, so entries
 * with the same id but different text compare equal.
 */
package com.telvovik.ipivi.data.model

class ComplaintModel {
    var id = 0L
    var name = ""
    var language = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ComplaintModel

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "ComplaintModel(id=$id, name='$name', language='$language')"
    }


}
