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

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.adInfoBlock: AdInfoView get() = findViewById(R.id.adInfoBlock)
val Activity.couponBlock: LinearLayout get() = findViewById(R.id.couponBlock)
val Activity.couponCode: TextView get() = findViewById(R.id.couponCode)
val Activity.listServices: RecyclerView get() = findViewById(R.id.listServices)
val Activity.progressLoadingContent: ProgressBar get() = findViewById(R.id.progressLoadingContent)
val Activity.errorBlock: ErrorView get() = findViewById(R.id.errorBlock)
val Activity.termsText: TextView get() = findViewById(R.id.termsText)
val Activity.bottomSheetSellFaster: LinearLayout get() = findViewById(R.id.bottomSheetSellFaster)
val Activity.totalAmountText: TextView get() = findViewById(R.id.totalAmountText)
val Activity.nextButton: PayButtonView get() = findViewById(R.id.nextButton)
val Activity.payCreditCardButton: Button get() = findViewById(R.id.payCreditCardButton)
val Activity.payGooglePayButton: Button get() = findViewById(R.id.payGooglePayButton)
