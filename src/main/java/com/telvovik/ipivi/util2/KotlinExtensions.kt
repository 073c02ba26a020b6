/*
 * Each function passes its receiver, then its arguments, to a static helper and returns that
 * helper's result, so behaviour and null handling live in the helpers. Several functions are
 * second names for one helper: showIf and show, gone and hide, orDefault and booleanOrDefault, and
 * every Single scheduler variant.
 */
package com.telvovik.ipivi.util2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.facebook.drawee.view.SimpleDraweeView
import com.swapix.pl.R
import com.telvovik.ipivi.util.view.DimensionUtils
import com.telvovik.ipivi.util3.IntentLauncher
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/*
 * The util2 helpers (ViewExtensionsKt, CommonUtilsKt, SchedulerExtensionsKt, ImageLoaderKt, ...) are
 * Java classes of static methods, which Kotlin cannot call as extensions or as top-level functions.
 * These are the same helpers in the form the Kotlin screens call them.
 */

fun View.show(show: Boolean = true) = ViewExtensionsKt.show(this, show)

/**
 * Makes the same helper call as show, but the flag has no default.
 */
fun View.showIf(condition: Boolean) = ViewExtensionsKt.show(this, condition)

fun View.hide() = ViewExtensionsKt.hide(this)

/**
 * Calls the same helper as hide, so gone sets whatever visibility hide sets.
 */
fun View.gone() = ViewExtensionsKt.hide(this)

/**
 * Defaults to false, unlike show's true, so a bare invisible() passes false to the helper.
 */
fun View.invisible(invisible: Boolean = false) = ViewExtensionsKt.invisible(this, invisible)

fun View.isVisible(): Boolean = ViewExtensionsKt.isVisible(this)

fun View.isNotVisible(): Boolean = ViewExtensionsKt.isNotVisible(this)

fun View.setBackgroundVector(vectorDrawable: Int) = VectorDrawableExtensionsKt.setBackgroundVector(this, vectorDrawable)

fun EditText.setLeftDrawableVector(vectorDrawable: Int) = VectorDrawableExtensionsKt.setLeftDrawableVector(this, vectorDrawable)

fun Button.fillTextGradientColor(colorsResId: Int) = ViewExtensionsKt.fillTextGradientColor(this, colorsResId)

fun CardView.setCardBackgroundColor(colorString: String?) = ViewExtensionsKt.setCardBackgroundColor(this, colorString)

/**
 * The receiver is a dp count, as in 16.dp(); the pixel result comes from DimensionUtils.dpToPx.
 */
fun Int.dp(): Int = DimensionUtils.dpToPx(this)

fun SimpleDraweeView.loadProgressiveImage(url: String?) = ImageLoaderKt.loadProgressiveImage(this, url)

fun SimpleDraweeView.loadSvgImage(url: String?) = ImageLoaderKt.loadSvgImage(this, url)

/**
 * The spread copies the vararg into a new array, which the helper takes as its third argument.
 */
fun setTextHtml(textView: TextView, html: String, vararg clicks: ClickableSpan) = HtmlTextKt.setTextHtml(textView, html, arrayOf(*clicks))

/**
 * A block body returning Unit, so whatever IntentLauncher.openUrl returns is dropped.
 */
fun Context.goToUrl(url: String) {
    IntentLauncher.openUrl(this, url)
}

fun Dialog.safeShowInActivity(activity: Activity) = CommonUtilsKt.safeShowInActivity(this, activity)

/**
 * The defaults supply the standard negative and positive labels. The negative label is nullable,
 * so an explicit null is passed on to the helper as null.
 */
fun Activity.showConfirmDialog(message: String, negativeButtonRes: Int? = R.string.alert_dialog_negative_btn,
                               positiveButtonRes: Int = R.string.alert_dialog_positive_btn, action: () -> Unit) =
    CommonUtilsKt.showConfirmDialog(this, message, negativeButtonRes, positiveButtonRes, action)

fun Context.isPermissionGranted(permission: String): Boolean = CommonUtilsKt.isPermissionGranted(this, permission)

fun PopupWindow.setupDropdownMenuView(contentView: View) = PopupMenuExtensionsKt.setupDropdownMenuView(this, contentView)

fun PopupWindow.setupQuickSearchDropdownMenuView(contentView: View) = PopupMenuExtensionsKt.setupQuickSearchDropdownMenuView(this, contentView)

fun PopupWindow.getMenuOffsetX(anchorView: View): Int = PopupMenuExtensionsKt.getMenuOffsetX(this, anchorView)

fun String.removeSpaces(): String = CommonUtilsKt.removeSpaces(this)

fun Boolean?.booleanOrDefault(defaultValue: Boolean = false): Boolean = CommonUtilsKt.booleanOrDefault(this, defaultValue)

/**
 * The same helper call as booleanOrDefault; with no argument, a null receiver is passed along with
 * the default false.
 */
fun Boolean?.orDefault(defaultValue: Boolean = false): Boolean = CommonUtilsKt.booleanOrDefault(this, defaultValue)

/**
 * With no argument, the default passed to the helper is 0L.
 */
fun Long?.longOrDefault(defaultValue: Long = 0L): Long = CommonUtilsKt.longOrDefault(this, defaultValue)

/* A scroll down collapses the wide button into the fab; a scroll up expands it again. */
fun collapseFab(activity: Activity, fab: FloatingActionButton, fabWide: View) = activity.transformButtonToFab(fab, fabWide)

fun expandFab(activity: Activity, fab: FloatingActionButton, fabWide: View) = activity.transformFabToButton(fab, fabWide)

/**
 * Passes the build flavor test on to BuildFlavorKt.
 */
fun isSwapixNg(): Boolean = BuildFlavorKt.isSwapixNg()

fun <T> Observable<T>.performOnIOObservable(): Observable<T> = SchedulerExtensionsKt.performOnIOObservable(this)

@JvmName("performOnIOObservableSingle")
fun <T> Single<T>.performOnIOObservable(): Single<T> = SchedulerExtensionsKt.performOnIOSingle(this)

fun <T> Maybe<T>.performOnIOMaybe(): Maybe<T> = SchedulerExtensionsKt.performOnIOMaybe(this)

/**
 * Despite the Maybe in its name, a Single receiver stays a Single and goes through
 * performOnIOSingle, just as toPerformOnIO does on a Single.
 */
@JvmName("performOnIOMaybeSingle")
fun <T> Single<T>.performOnIOMaybe(): Single<T> = SchedulerExtensionsKt.performOnIOSingle(this)

fun <T> Single<T>.toPerformOnIO(): Single<T> = SchedulerExtensionsKt.performOnIOSingle(this)

fun <T> Observable<T>.toPerformOnIO(): Observable<T> = SchedulerExtensionsKt.performOnIOObservable(this)

fun <T> Maybe<T>.toPerformOnIO(): Maybe<T> = SchedulerExtensionsKt.performOnIOMaybe(this)

fun <T> Flowable<T>.toPerformOnIO(): Flowable<T> = SchedulerExtensionsKt.performOnIOFlowable(this)

fun Completable.toPerformOnIO(): Completable = SchedulerExtensionsKt.performOnIOCompletable(this)

/* Logging, called either with the source object or on it. */

fun logInfo(source: Any?, message: String) = CommonUtilsKt.logInfo(source, message)

fun logDebug(source: Any?, message: String) = CommonUtilsKt.logDebug(source, message)

fun logErrorWithMessage(source: Any?, message: String, throwable: Throwable?) =
    CommonUtilsKt.logErrorWithMessage(source, message, throwable)

fun logError(source: Any?, throwable: Throwable?) = CommonUtilsKt.logError(source, throwable)

@JvmName("logInfoOn")
fun Any.logInfo(message: String) = CommonUtilsKt.logInfo(this, message)

/**
 * Likewise, both logDebug forms would compile to logDebug(Object, String).
 */
@JvmName("logDebugOn")
fun Any.logDebug(message: String) = CommonUtilsKt.logDebug(this, message)

/**
 * Both logErrorWithMessage forms would compile to one signature of Object, String and Throwable.
 */
@JvmName("logErrorWithMessageOn")
fun Any.logErrorWithMessage(message: String, throwable: Throwable?) = CommonUtilsKt.logErrorWithMessage(this, message, throwable)

/**
 * Returns a Google Maps BitmapDescriptor that MarkerIconsKt builds from a drawable resource id.
 */
fun android.content.Context.vectorToBitmap(drawableRes: Int): com.google.android.gms.maps.model.BitmapDescriptor =
    MarkerIconsKt.vectorToBitmap(this, drawableRes)
