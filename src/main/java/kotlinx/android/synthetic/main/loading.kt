// The views of layout loading (a list's loading row) reached by id, as the Kotlin Android
// Extensions plugin (which does not run in this build) would give them.
package kotlinx.android.synthetic.main.loading.view

import android.view.View
import android.widget.ProgressBar
import com.swapix.pl.R

/**
 * Searches only this view and its descendants, so it must be called on the row's own view, not on
 * the list.
 */
val View.progressBar: ProgressBar get() = requireViewById(R.id.progressBar)
