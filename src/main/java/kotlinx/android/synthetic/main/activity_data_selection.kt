// Stand-in for the kotlin-android-extensions synthetic views of layout activity_data_selection: each property finds its view by id.
package kotlinx.android.synthetic.main.activity_data_selection

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.telvovik.ipivi.ui.view.ErrorView
import com.swapix.pl.R

/**
 * These names repeat those of other packages here, such as toolbar, titleActivity and errorBlock.
 * The import a caller chooses decides which set it gets, and importing two such packages at once
 * makes the shared names ambiguous.
 */
val Activity.toolbar: Toolbar get() = requireViewById(R.id.toolbar)
val Activity.titleActivity: TextView get() = requireViewById(R.id.titleActivity)
val Activity.searchBar: EditText get() = requireViewById(R.id.searchBar)
val Activity.clearSearchImageButton: ImageButton get() = requireViewById(R.id.clearSearchImageButton)
val Activity.containerFragment: View get() = requireViewById(R.id.containerFragment)
val Activity.errorBlock: ErrorView get() = requireViewById(R.id.errorBlock)
