/*
 * Keeps favorite ads in a process-wide replay subject, in the order they were added and including
 * duplicates, until reset.
 */
package com.telvovik.ipivi.cache.favorite

import com.telvovik.ipivi.data.model.AdModel

import io.reactivex.subjects.ReplaySubject

object FavoriteAdCache {

    private var subject: ReplaySubject<AdModel> = ReplaySubject.create()

    fun reset() {
        // Completes existing subscribers before the swap.
        subject.onComplete()
        subject = ReplaySubject.create()

    }

    fun addFavorite(newFavoriteAd: AdModel) {
        subject.onNext(newFavoriteAd)
    }

    fun getFavorites() = subject.values
            ?.filterIsInstance(AdModel::class.java)
            ?: listOf()

}
