// The views inside a SwapixSearchView (layout view_swapix_search) that DialogsActivity reaches by
// id, as the Kotlin Android Extensions plugin (which does not run in this build) would give them.
package kotlinx.android.synthetic.main.view_swapix_search.view

import android.view.View
import android.widget.EditText
import com.swapix.pl.R

/**
 * Searches inside the view it is called on, so each search view yields its own field; a missing id
 * throws IllegalArgumentException.
 */
val View.searchBar: EditText get() = requireViewById(R.id.searchBar)
