package com.telvovik.ipivi.ui.new_ad

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.telvovik.ipivi.data.model.LocalPhotoModel
import com.telvovik.ipivi.ui.view.LocalPhotoView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Shows screen to create new ad.
 */
class NewAdActivity {
    companion object {
        private val EditTextListProvider: () -> List<EditText> = { emptyList<EditText>() }
        private val NewAdDefaultFactory: () -> NewAdForm = { NewAdForm() }

        fun makePhotoSelectedCallback(
            activity: NewAdActivity,
            localPhotoView: LocalPhotoView
        ): (LocalPhotoModel) -> Unit {
            return { photo: LocalPhotoModel ->
                photo.errorText = null
                localPhotoView.setLocalPhoto(photo)
                // A photo with a null path is passed to the presenter as an empty string.
                activity.getNewAdPresenter().addPhoto(photo.photo ?: "")
            }
        }

        // Consumes every touch event
        val NoOpTouchListener = object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                return true
            }
        }
        val PurchaseUpdateListener = object : PurchasesUpdatedListener {

            override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
                //do nothing
            }
        }
    }
}
