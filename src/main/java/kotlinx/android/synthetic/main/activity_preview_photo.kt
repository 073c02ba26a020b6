// The views of layout activity_preview_photo that PreviewPhotoActivity reaches by id, as the Kotlin
// Android Extensions plugin (which does not run in this build) would give them.
package kotlinx.android.synthetic.main.activity_preview_photo

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.swapix.pl.R

/**
 * Each getter looks its id up again on every read and throws IllegalArgumentException when the
 * activity's content has no such view.
 */
val Activity.backButton: ImageButton get() = requireViewById(R.id.backButton)
/**
 * Typed as View here, so only View members are reachable without a cast.
 */
val Activity.addPhotoButton: View get() = requireViewById(R.id.addPhotoButton)
val Activity.photoPager: ViewPager get() = requireViewById(R.id.photoPager)
val Activity.smallPhotoList: RecyclerView get() = requireViewById(R.id.smallPhotoList)
