// The views of layout activity_sell_faster that SellFasterActivity reaches by id, as the Kotlin
// Android Extensions plugin (which does not run in this build) would give them.
package kotlinx.android.synthetic.main.activity_sell_faster

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.swapix.pl.R
import com.telvovik.ipivi.ui.sell_faster.view.AdInfoView
import com.telvovik.ipivi.ui.sell_faster.view.PayButtonView
import com.telvovik.ipivi.ui.view.ErrorView

/**
 * Each read looks the id up again in the activity's current content and throws
 * IllegalArgumentException when it is missing.
 */
val Activity.toolbar: Toolbar get() = requireViewById(R.id.toolbar)
/**
 * The same AdInfoView class that activity_chat reaches as adInfoView, under a different id.
 */
val Activity.adInfoBlock: AdInfoView get() = requireViewById(R.id.adInfoBlock)
val Activity.couponBlock: LinearLayout get() = requireViewById(R.id.couponBlock)
val Activity.couponCode: TextView get() = requireViewById(R.id.couponCode)
val Activity.listServices: RecyclerView get() = requireViewById(R.id.listServices)
val Activity.progressLoadingContent: ProgressBar get() = requireViewById(R.id.progressLoadingContent)
val Activity.errorBlock: ErrorView get() = requireViewById(R.id.errorBlock)
val Activity.termsText: TextView get() = requireViewById(R.id.termsText)
val Activity.bottomSheetSellFaster: LinearLayout get() = requireViewById(R.id.bottomSheetSellFaster)
val Activity.totalAmountText: TextView get() = requireViewById(R.id.totalAmountText)
/**
 * Read as a PayButtonView, while payCreditCardButton and payGooglePayButton are plain Buttons. The
 * layout's classes must match these types, or the read throws ClassCastException.
 */
val Activity.nextButton: PayButtonView get() = requireViewById(R.id.nextButton)
val Activity.payCreditCardButton: Button get() = requireViewById(R.id.payCreditCardButton)
val Activity.payGooglePayButton: Button get() = requireViewById(R.id.payGooglePayButton)
