/*
 * Extension helpers for screens: building and toggling progress dialogs, turning a field's
 * ValidationState into one message, starting the login, main and ad-success screens with their
 * extras, showing and hiding the soft keyboard, and making the status bar see-through. The
 * functions share no state; each acts only on its receiver. The JvmName annotations fix the names
 * Java callers see, for the file class and for two of the functions.
 */
@file:JvmName("ActivityExtensionsKt")

package com.telvovik.ipivi.util2

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.telvovik.ipivi.ui.auth.login.LoginActivity
import com.telvovik.ipivi.ui.main.MainActivity
import com.telvovik.ipivi.ui.sell_faster.enums.PaymentMethod
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdActivity
import com.telvovik.ipivi.ui.view.SignalProgressDialog
import com.telvovik.ipivi.util3.LanguageManager
import com.telvovik.ipivi.validation.ValidationState
import com.swapix.pl.R
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Returns an unshown, non-cancelable spinner, to be shown or hidden through showDialogSafely.
 * Below Lollipop its window background is made transparent.
 */
fun Activity.createProgressDialog(): ProgressDialog {
    val progressDialog = ProgressDialog(this)
    progressDialog.setMessage(getString(R.string.common_loading_content))
    progressDialog.setCancelable(false)
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return progressDialog
}

fun Activity.createProgressDialogWithSignalInfo(targetNetworkSignalLevel: Int): SignalProgressDialog {
    val progressDialog = SignalProgressDialog(this)
    progressDialog.setCancelable(false)
    progressDialog.setSignalLevel(targetNetworkSignalLevel)

    val displayRect = resources.displayMetrics
    // E.g. a 1080 px wide screen gives a 972 px wide dialog; its height follows the content.
    val width = (displayRect.widthPixels * 0.9).roundToInt()
    progressDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

    return progressDialog
}

/**
 * Precedence: the joined errorResIds text, then errorResId, then errorMessage, else null. With ids
 * A, B, C the result is format(format(A, b), c), where b and c are lower-cased in the default
 * locale.
 */
fun Activity.getDescription(fieldValidity: ValidationState): String? {
    var description: String? = null

    val resIds = fieldValidity.errorResIds
    for (resId in resIds) {
        // An empty resource string leaves description empty, so the next id is taken as if it were
        // the first.
        if (description.isNullOrEmpty()) {
            description = getString(resId)
        } else {
            val treatedDescription = getString(resId).lowercase(Locale.getDefault())
            description = getString(R.string.validation_error_concat_format, description, treatedDescription)
        }
    }

    if (!description.isNullOrEmpty()) return description

    val resId = fieldValidity.errorResId

    if (resId != null) {
        description = getString(resId)
    } else if (!fieldValidity.errorMessage.isNullOrEmpty()) {
        description = fieldValidity.errorMessage
    }

    return description
}

/**
 * The message for a form field's validation state, as getDescription builds it.
 */
fun Activity.getErrorMessage(fieldValidity: ValidationState): String? = getDescription(fieldValidity)

fun Activity.showDialogSafely(progressDialog: Dialog, shouldShow: Boolean) {
    if (shouldShow) progressDialog.safeShowInActivity(this)
    else if (progressDialog.isShowing) progressDialog.dismiss()
}

@JvmName("showBlockedUserDialog")
fun Activity.displayErrorUserIsBlocked(message: String) {
    // An empty message skips the dialog and goes straight to MainActivity; otherwise the
    // non-cancelable dialog can only be left through OK, which dismisses it and does the same.
    if (message.isNotEmpty()) {
        val textView = LayoutInflater.from(this).inflate(R.layout.content_dialog_with_autolink_layout, null, false) as TextView
        textView.text = message
        val dialog: AlertDialog = AlertDialog.Builder(this, R.style.ConfirmAlertDialog)
            .apply {
                setCancelable(false)
                setView(textView)
                setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    goToMainActivity()
                }
            }.create()
        dialog.safeShowInActivity(this)
    } else goToMainActivity()
}

@JvmOverloads
fun Activity.goToLoginActivity(shouldGoToMain: Boolean, requestCode: Int = 1) {
    val intent = Intent(this, LoginActivity::class.java)
    if(shouldGoToMain) intent.putExtra("should_go_to_main", true)
    startActivityForResult(intent, requestCode)
}

fun Activity.goToSuccessAddNewAdActivity(newAd: Boolean, adId: Long, paymentType: PaymentMethod?=null, cardDetails: String?=null, isAdUpdated : Boolean = false, hasPaidService: Boolean = false, isPaymentSupported: Boolean = true) {
    val intent = Intent(this, SuccessAddNewAdActivity::class.java)
    intent.putExtra("param_extra_is_new_ad", newAd)
    intent.putExtra("param_extra_ad_id", adId)
    intent.putExtra("param_has_paid_service", hasPaidService)
    intent.putExtra("param_is_ad_updated", isAdUpdated)
    intent.putExtra("extra_is_payment_supported", isPaymentSupported)
    // The two optional extras are only added when non-null, so the started screen finds no such
    // key when they are null.
    if(paymentType != null) intent.putExtra("param_extra_payment_type", paymentType)
    if(cardDetails != null) intent.putExtra("param_extra_card_details", cardDetails)
    startActivity(intent)
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("prepareActivity")
fun AppCompatActivity.setTranslucentStatusBar() {
    val window = this.window ?: return
    // Lollipop and above set a transparent status bar color, KitKat only gets the translucent
    // flag, and older versions are left unchanged.
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> window.setTransparentStatusBarColor()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> window.setTranslucentStatusFlag()
    }
}

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
private fun Window.setTransparentStatusBarColor() {
    statusBarColor = ContextCompat.getColor(context, android.R.color.transparent)
}

@TargetApi(Build.VERSION_CODES.KITKAT)
private fun Window.setTranslucentStatusFlag() {
    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
}

/**
 * Lower-cases with the app locale from LanguageManager, not the device default that getDescription
 * uses.
 */
fun Activity.getLowerCaseString(resId: Int): String {
    val locale = LanguageManager.getLocale(resources)
    return getString(resId).lowercase(locale)
}

fun Activity.goToMainActivity() {
    val mainActivityIntent = Intent(this, MainActivity::class.java)
        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
    startActivity(mainActivityIntent)
}

fun Activity.hideKeyboard() {
    // The focused view supplies the window token; with no focused view nothing happens.
    val view = this.currentFocus
    if (view != null) {
        val imm = getSystemService( Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
