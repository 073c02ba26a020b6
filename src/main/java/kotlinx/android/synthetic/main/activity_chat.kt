// The views of layout activity_chat that ChatActivity reaches by id, as the Kotlin Android
// Extensions plugin (which does not run in this build) would give them.
package kotlinx.android.synthetic.main.activity_chat

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.swapix.pl.R
import com.telvovik.ipivi.ui.sell_faster.view.AdInfoView
import com.telvovik.ipivi.ui.view.ErrorView

/**
 * Each getter runs a fresh lookup on every read and keeps nothing, so code that reads one in a
 * loop searches the view tree each time. requireViewById throws IllegalArgumentException when the
 * activity's current content has no view with the id, so a read before setContentView fails at
 * once rather than yielding null.
 */
val Activity.chat_toolbar: Toolbar get() = requireViewById(R.id.chat_toolbar)
val Activity.chat_user_status: ImageView get() = requireViewById(R.id.chat_user_status)
val Activity.titleActivity: TextView get() = requireViewById(R.id.titleActivity)
/**
 * The id is one app-wide value from R, so the getter finds whichever view carries it in the layout
 * the activity has set. The result is cast to the declared type, and a view of another class
 * throws ClassCastException at the read.
 */
val Activity.adInfoView: AdInfoView get() = requireViewById(R.id.adInfoView)
/**
 * chat_recycle_view and quickContactHints are separate ids, so each returns its own RecyclerView.
 */
val Activity.chat_recycle_view: RecyclerView get() = requireViewById(R.id.chat_recycle_view)
val Activity.chatWarning: TextView get() = requireViewById(R.id.chatWarning)
val Activity.errorBlock: ErrorView get() = requireViewById(R.id.errorBlock)
val Activity.progressLoadingContent: ProgressBar get() = requireViewById(R.id.progressLoadingContent)
val Activity.disableAddImageMessageTextView: TextView get() = requireViewById(R.id.disableAddImageMessageTextView)
val Activity.chat_fab_back_to_bottom: FloatingActionButton get() = requireViewById(R.id.chat_fab_back_to_bottom)
val Activity.quickContactHints: RecyclerView get() = requireViewById(R.id.quickContactHints)
val Activity.chatContactFrame: LinearLayout get() = requireViewById(R.id.chatContactFrame)
val Activity.addAnythingButton: ImageView get() = requireViewById(R.id.addAnythingButton)
val Activity.quickContactMessageInput: EditText get() = requireViewById(R.id.quickContactMessageInput)
val Activity.quickContactSendButton: Button get() = requireViewById(R.id.quickContactSendButton)
val Activity.quickContactSendProgress: ProgressBar get() = requireViewById(R.id.quickContactSendProgress)
val Activity.bottomChatFunctionBar: LinearLayout get() = requireViewById(R.id.bottomChatFunctionBar)
val Activity.addPhotoButton: ImageView get() = requireViewById(R.id.addPhotoButton)
