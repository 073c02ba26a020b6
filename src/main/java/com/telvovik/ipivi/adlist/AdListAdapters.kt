package com.telvovik.ipivi.adlist

/**
 * AdListAdapter as the Kotlin screens build it, with named arguments: a seller's list is editable
 * (favourite toggles), a list seen from one's own profile is clickable only. The list starts empty.
 */
fun AdListAdapter(
    onFavoriteClickedListener: AdActionListener?,
    isSeller: Boolean,
    isFromMyProfile: Boolean
): AdListAdapter = AdListAdapter(ArrayList(), isSeller, isFromMyProfile, onFavoriteClickedListener)
