// The views of layout rv_item_dialog that DialogsListAdapter reaches by id in a row, as the Kotlin
// Android Extensions plugin (which does not run in this build) would give them.
package kotlinx.android.synthetic.main.rv_item_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.swapix.pl.R

/**
 * Each getter searches the row view it is called on and its descendants anew on every read, so a
 * binding that reads several fields repeats the search. dialogs_avatar must be a SimpleDraweeView
 * in the layout, or the read throws ClassCastException.
 */
val View.dialogs_avatar: SimpleDraweeView get() = requireViewById(R.id.dialogs_avatar)
val View.dialogs_avatar_selected: ImageView get() = requireViewById(R.id.dialogs_avatar_selected)
val View.dialogs_all_username: TextView get() = requireViewById(R.id.dialogs_all_username)
val View.dialogs_all_short_message: TextView get() = requireViewById(R.id.dialogs_all_short_message)
val View.dialogs_all_date: TextView get() = requireViewById(R.id.dialogs_all_date)
val View.message_count: TextView get() = requireViewById(R.id.message_count)
