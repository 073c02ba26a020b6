/*
 * Runs a chat screen for one advertisement conversation: it reads the ad and user ids from the
 * launching Intent, builds a message list with paging and a jump-back button, and handles a
 * quick-message input bar with hints and photo attachments. The ChatPresenter does the loading and
 * sending, and calls back into the ChatView methods here to fill, extend or replace the list and
 * to toggle progress, error and input views. Photo sending goes from the add-photo button through
 * the runtime permission check and the camera/gallery picker dialog, then into onActivityResult,
 * which hands the path or file to the presenter. Scroll state is kept in lastScrollPosition and
 * the observable isScrollingUp, and the paging listener is only attached between onResume and
 * onPause.
 */
package com.telvovik.ipivi.ui.chat

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.util.PhotoHelper.INSTANCE as PhotoHelper
import com.telvovik.ipivi.util2.getMenuOffsetX
import com.telvovik.ipivi.util2.hide
import com.telvovik.ipivi.util2.invisible
import com.telvovik.ipivi.util2.CommonUtilsKt.isPermissionGranted
import com.telvovik.ipivi.util2.isVisible
import com.telvovik.ipivi.util2.CommonUtilsKt.safeShowInActivity
import com.telvovik.ipivi.util2.setupDropdownMenuView
import com.telvovik.ipivi.util2.show
import com.telvovik.ipivi.util2.CommonUtilsKt.showConfirmDialog
import com.telvovik.ipivi.data.model.AdModel
import com.telvovik.ipivi.data.model.DialogsMessagesModel
import com.telvovik.ipivi.data.model.MessageModel
import com.telvovik.ipivi.data.model.PhotoModel
import com.telvovik.ipivi.chat.di.ChatModule
import com.telvovik.ipivi.ui.base.showDialog
import com.telvovik.ipivi.auth.view.BaseActivity
import com.telvovik.ipivi.presenter.view.quickcontact.QuickContactHintAdapter
import com.telvovik.ipivi.ui.chat.messages.MessagesAdapter as ChatAdapter
import com.telvovik.ipivi.ui.chat.popupmenu.ChatPopupMenuAdapter as ActionChatAdapter
import com.telvovik.ipivi.ui.chat.popupmenu.ChatMenuActionListener
import com.telvovik.ipivi.ui.chat.model.ChatInputState
import com.telvovik.ipivi.ui.new_ad.photoSource.PlaceSource as PlacePicture
import com.telvovik.ipivi.ui.new_ad.photoSource.createPlacePickerDialog
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity
import com.telvovik.ipivi.ui.show_ad.overlay.ImageOverlayView
import com.telvovik.ipivi.util.view.DimensionUtils
import com.telvovik.ipivi.util.view.EndlessScrollListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.swapix.pl.R
import com.stfalcon.imageviewer.StfalconImageViewer
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_chat.*
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Acts as the ChatView and as the listener for the overflow popup menu's actions, so the presenter
 * and the popup adapter both call back into it.
 */
class ChatActivity : BaseActivity(), ChatView, ChatMenuActionListener {

    /**
     * Set once the ad header has been filled, so later first-page loads do not put adInfoView back
     * into its loading state.
     */
    private var adLoaded = false
    /**
     * Marks a send queued by requestImageSend; appendMessages replays it once through
     * flushPendingSend and then clears it.
     */
    private var sendPending = false
    /**
     * Created on first use and reused, so repeated taps do not build a new picker dialog each
     * time.
     */
    private var photoSourceDialog: AlertDialog? = null

    /**
     * Stays null until the presenter calls showOptions; while it is null the add-photo button does
     * nothing.
     */
    private var addImageState: ChatInputState? = null
    private var functionBarVisible = false

    lateinit var chatPresenter: ChatPresenter
    private var adId: Long = 0
    private var userId: Long = 0
    /**
     * While true, any RESULT_OK result triggers a removeDialog call; setChatIds and setRefreshing
     * turn it off.
     */
    private var blockCheckEnabled = true

    /**
     * Reads userId and myId when it is first accessed, which happens in setupChatList, so userId
     * must already be read from the Intent, and chatPresenter must be assigned, or the myId lazy
     * throws.
     */
    private val chatAdapter by lazy {
        ChatAdapter(this) {
            openPhotoIfImage(it)
        }.apply {
            this.adOwnerId = userId
            this.myId = this@ChatActivity.myId
        }
    }
    /**
     * Evaluated once on first access; later presenter changes are not picked up, although
     * setChatIds pushes a new id straight into the adapter.
     */
    private val myId by lazy {
        chatPresenter.getChatId()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(this, RecyclerView.VERTICAL, false).apply {
            stackFromEnd = true
        }
    }

    /**
     * Built during construction and attached only while resumed; each load-more request passes the
     * adapter's last message id to the presenter.
     */
    private val scrollListener = object : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
            chatPresenter.scrollToPosition(chatAdapter.getLastMessageId())
        }
    }

    /**
     * The observable only reacts to real changes, so repeated scroll events in the same direction
     * do not call show or hide again; true shows the button and false hides it.
     */
    private var isScrollingUp: Boolean by Delegates.observable(false) { _, wasVisible, isVisible ->
        if (wasVisible != isVisible) {
            if (isVisible)
                showBackToBottomButton()
            else
                hideBackToBottomButton()
        }
    }

    /**
     * Starts at -1, so the first scroll-state change never counts as scrolling up: a position of 5
     * is not below -1, and neither is NO_POSITION (-1).
     */
    private var lastScrollPosition = -1

    private fun setupBackToBottomButton() {
        // Smooth-scrolls to adapter position 0, with the snap preference set to start so that item
        // lines up with the start of the list.
        chat_fab_back_to_bottom.setOnClickListener {
            smoothScroller.targetPosition = 0
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    private fun hideBackToBottomButton() {
        chat_fab_back_to_bottom.hide()
    }

    private fun showBackToBottomButton() {
        chat_fab_back_to_bottom.show()
    }

    private val smoothScroller by lazy {
        object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
    }

    private val popupMenuAdapter by lazy {
        ActionChatAdapter(this)
    }

    /**
     * Builds a ListView with 8-pixel padding (raw pixels, not dp) and no dividers, then wraps it
     * in a PopupWindow configured by setupDropdownMenuView.
     */
    private val popupMenu: PopupWindow by lazy {
        ListView(this).apply {
            setPadding(8, 8, 8, 8)
            adapter = popupMenuAdapter
            divider = null
        }.let { listView ->
            PopupWindow(this).apply {
                setupDropdownMenuView(listView)
            }
        }
    }

    private fun setupChatList() {
        chat_recycle_view.layoutManager = layoutManager
        chat_recycle_view.adapter = chatAdapter
        // Compares the last visible position with the previous one on each state change: going
        // from 10 to 7 sets isScrollingUp to true and shows the button.
        chat_recycle_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val mLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                isScrollingUp = mLastVisibleItemPosition < lastScrollPosition
                lastScrollPosition = mLastVisibleItemPosition

                // Once the list cannot scroll any further in the positive direction, the button is
                // hidden no matter what isScrollingUp says.
                if (!chat_recycle_view.canScrollVertically(1))
                    hideBackToBottomButton()
            }
        })
    }

    private fun setupFunctionBarButtons() {
        // Flips functionBarVisible and calls invisible() on the bar when the flag becomes true, or
        // hide() when it becomes false.
        addAnythingButton.setOnClickListener {
            functionBarVisible = !functionBarVisible

            if (functionBarVisible)
                bottomChatFunctionBar.invisible()
            else
                bottomChatFunctionBar.hide()
        }

        addPhotoButton.setOnClickListener {
            // Dispatches on the state last given by showOptions: the enabled state goes to the
            // permission check, either disabled state shows its message, and any other state is
            // ignored.
            addImageState?.let { chatInputState ->
                when (chatInputState) {
                    ChatInputState.ENABLED_ANSWER_AND_COUNT_STATE -> {
                        checkPermissionsAndPickPhoto()
                    }
                    ChatInputState.DISABLED_ANSWER_STATE,
                    ChatInputState.DISABLED_COUNT_STATE -> {
                        showDisabledCountMessage(chatInputState)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun setupViews() {
        setupFunctionBarButtons()
        setupQuickContacts()
    }

    private fun isChatWarningVisible(): Boolean {
        return chatWarning.isVisible()
    }

    private fun isErrorBlockVisible(): Boolean {
        return errorBlock.isVisible()
    }


    override fun onBlockUser() {

        // The confirm lambda runs only when the user picks the block button; it calls
        // chatPresenter.unsubscribe().
        showConfirmDialog(
            this,
            getString(R.string.chat_message_block_user),
            R.string.cancel,
            R.string.common_block
        ) {
            chatPresenter.unsubscribe()
        }
    }


    override fun onMenuDismissed() {
        popupMenu.dismiss()
    }

    override fun onDeleteChat() {
        // On confirmation it calls chatPresenter.stopPolling(); cancelling leaves everything
        // unchanged.
        showConfirmDialog(
            this,
            getString(R.string.alert_dialog_delete_dialogue),
            R.string.cancel,
            R.string.common_delete
        ) {
            chatPresenter.stopPolling()
        }
    }

    override fun reload() {
        super.reload()
        chatPresenter.selectDialog(userId)
    }

    /**
     * The session check passed: the chat loads for the first time.
     */
    override fun onReady() {
        super.onReady()
        reload()
    }

    /**
     * The adId parameter shadows the field, so the presenter gets the Intent's ad id first and the
     * passed id second. Receiving ids also turns off the block check in onActivityResult.
     */
    override fun setChatIds(adId: Long, myId: Long) {
        blockCheckEnabled = false
        chatAdapter.myId = myId
        chatPresenter.selectMessage(this.adId, adId)
    }

    override fun showAdDialog(
        ad: AdModel?,
        messagesPair: Pair<DialogsMessagesModel, List<MessageModel>>
    ) {
        // Recorded before the header is filled, so showProgressLoadFirstPage skips the header's
        // loading state from now on.
        adLoaded = true
        adInfoView.setCurrentAd(ad)
        chatPresenter.displayMessages(messagesPair)
    }

    override fun showMessage(message: MessageModel) {
        // Wrapped in runOnUiThread so it can be called from a non-UI thread.
        runOnUiThread {
            // Image messages (contentType 2), messages with no text and messages with userId 0
            // leave the input state alone. A message from another user re-enables answering when
            // the state is DISABLED_ANSWER_STATE. The message is added and the list scrolled to 0
            // in every case.
            when {
                message.contentType == 2 || message.message == null || message.userId == 0L -> {
                    // Nothing
                }
                message.userId != myId && addImageState == ChatInputState.DISABLED_ANSWER_STATE -> {
                    showOptions(ChatInputState.ENABLED_ANSWER_AND_COUNT_STATE)
                }
            }

            showChatContent()
            chatAdapter.addMessage(message)
            chat_recycle_view.scrollToPosition(0)
        }
    }

    override fun showOptions(addChatImage: ChatInputState) {
        this.addImageState = addChatImage

        // States other than the three listed leave the add-photo icon as it is, while
        // addImageState is still updated.
        when (addChatImage) {
            ChatInputState.ENABLED_ANSWER_AND_COUNT_STATE -> {
                updateAddPhotoIcon(true)
            }
            ChatInputState.DISABLED_ANSWER_STATE,
            ChatInputState.DISABLED_COUNT_STATE -> {
                updateAddPhotoIcon(false)
            }
        }
    }

    override fun handleError(isConnectionError: Boolean, errorMessage: String) {
        // A connection error swaps the list for errorBlock with the message; any other error goes
        // to a dialog, which is also how permission and picker failures are reported.
        if (isConnectionError) {
            chat_recycle_view.hide()
            errorBlock.invisible()
            errorBlock.setDescription(errorMessage)
            hideBackToBottomButton()
        } else {
            showDialog(errorMessage)
        }
    }

    override fun showError(errorMessage: String?) {
        chat_user_status.hide()
        hideRetry()
    }

    override fun showMessages(messageList: List<MessageModel>) {
        chatAdapter.addMessages(messageList)
    }

    override fun clearMessages() {
        hideBackToBottomButton()
        chat_recycle_view.show(false)
        chatWarning.invisible()
        quickContactSendButton.isEnabled = true
    }

    /**
     * Replaces the whole adapter content, jumps to position 0, then replays a queued send; the
     * flag passed there decides whether it is resent through requestImageSend or as text.
     */
    override fun appendMessages(messageList: List<MessageModel>) {
        errorBlock.hide()
        chat_recycle_view.invisible()
        quickContactSendButton.isEnabled = true
        chatAdapter.setMessages(messageList)
        hideBackToBottomButton()
        chat_recycle_view.scrollToPosition(0)
        flushPendingSend(isErrorBlockVisible())
    }

    override fun showToast(name: String) {
        titleActivity.text = name
    }

    override fun showTitle(title: String?) {
        Toast.makeText(this, title, Toast.LENGTH_SHORT).show()
    }

    override fun showSubtitle(image: String) {
        sendImageUrl(image)
    }

    override fun scrollToBottom2() {
        quickContactMessageInput.text.clear()
    }

    override fun prependMessages(messageList: List<MessageModel>) {
        showChatContent()
        // Checked before the new messages are added, so it describes where the user was reading
        // and not the new list length.
        val scrollUp = chat_recycle_view.canScrollVertically(1)
        // Only when the adapter reports that it took new messages: a user still able to scroll
        // onward gets the back button, otherwise the list jumps to position 0.
        if (chatAdapter.addNewMessages(messageList)) {
            if (scrollUp)
                showBackToBottomButton()
            else
                chat_recycle_view.scrollToPosition(0)
        }
    }

    override fun showPageLoading(isPageLoading: Boolean) {
        // Posted to the RecyclerView's queue, so the adapter's loading flag changes after the
        // current callback returns and not in the middle of it.
        chat_recycle_view.post {
            chatAdapter.isLoading = isPageLoading
        }
    }

    override fun showProgressLoadFirstPage(visible: Boolean) {
        // Showing the first-page progress hides the list, warning, error block and back button and
        // disables sending; hiding it only hides the progress view.
        if (visible) {
            hideBackToBottomButton()
            chatWarning.hide()
            errorBlock.hide()
            chat_recycle_view.hide()
            quickContactSendButton.isEnabled = false
            progressLoadingContent.invisible()
            if (!adLoaded) {
                adInfoView.setLoadingState(true)
            }
        } else {
            progressLoadingContent.hide()
        }
    }

    override fun setInputEnabled2(enabled: Boolean) {
        // The send button and its progress view get opposite flags: enabled shows the progress and
        // hides the button.
        quickContactSendButton.show(!enabled)
        quickContactSendProgress.show(enabled)
    }

    override fun finishChat() {
        finish()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Turns off the block check in onActivityResult; a true value also closes the screen.
        blockCheckEnabled = false
        if (isRefreshing) {
            finish()
        }
    }

    fun providePresenter(): ChatPresenter {
        // Builds a new ChatModule subcomponent on each call, so each call returns a presenter from
        // a fresh component.
        return AdvertisementPlatformApp.appComponent.plus(ChatModule()).presenter()
    }

    override fun showEmptyState(isEmpty: Boolean) {
        // Forwards the flag to the popup menu adapter on the UI thread.
        runOnUiThread {
            popupMenuAdapter.isChatNotEmpty = isEmpty
        }
    }

    override fun clearInput() {
        chat_user_status.tint(R.color.dialogs_status_online)
    }

    override fun hideAdInfo() {
        chat_user_status.invisible()
        chatContactFrame.invisible()
        quickContactSendButton.isEnabled = true
    }

    override fun setInputEnabled(show: Boolean) {
        // True tints the status dot with the online colour through clearInput, false with the
        // offline colour through scrollToBottom.
        if (show) {
            clearInput()
        } else {
            scrollToBottom()
        }
    }

    override fun scrollToBottom() {
        chat_user_status.tint(R.color.dialogs_status_offline)
    }

    override fun showRetry() {
        finish()
    }

    override fun hideRetry() {
        hideBackToBottomButton()
        chatContactFrame.hide()
        quickContactSendButton.isEnabled = false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_chat, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item falls through the when, and every item is reported as handled because the
        // method returns true.
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.item_more -> {
                // The menu item's view can be missing before the toolbar is laid out; then the
                // popup is not shown.
                findViewById<View>(R.id.item_more)?.let {
                    popupMenu.showAsDropDown(it, popupMenu.getMenuOffsetX(it), 0)
                }
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results stop here, so neither the block check nor the photo handling
        // runs for them.
        if (resultCode != Activity.RESULT_OK) return
        // Runs for any successful result, before the request code is checked; a missing extra
        // falls back to user id 0.
        if (blockCheckEnabled)
            chatPresenter.removeDialog(intent.getLongExtra(EXTRA_USER_ID_FOR_BLOCKED_CHECK, 0))

        when (requestCode) {
            CAMERA_IMG_REQUEST_CODE -> {
                // If no recent photo is found, nothing is sent.
                val photoPath = PhotoHelper.scanLastPhoto(this) ?: return
                sendImageUrl(photoPath)
            }
            GALLERY_IMG_REQUEST_CODE -> {
                // A gallery result with no URI is ignored; otherwise the URI is resolved to a file
                // and attached through the presenter.
                data?.data?.let {
                    val file = PhotoHelper.getPathFromUri(this, it)
                    chatPresenter.attachFile(applicationContext, file)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        setSupportActionBar(chat_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        ViewCompat.setElevation(chatContactFrame, DimensionUtils.dpToPx(8).toFloat())

        // Both ids default to 0 when the extras are missing, and they must be read before
        // setupChatList, because the adapter captures userId as adOwnerId.
        adId = intent.getLongExtra(EXTRA_AD_ID, 0)
        userId = intent.getLongExtra(EXTRA_USER_ID, 0)

        setupChatList()
        setupBackToBottomButton()
        setupViews()
        // The refresh button repeats the same selectDialog call that reload makes.
        errorBlock.setOnClickRefreshButton { chatPresenter.selectDialog(userId) }

        adInfoView.setOnAdClickListener { adId ->
            ShowAdActivity.Launcher.launch(this, adId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removed here and added again in onResume, because addOnScrollListener does not skip
        // duplicates and the listener would otherwise fire twice.
        chat_recycle_view.removeOnScrollListener(scrollListener)
        chatPresenter.onStart()
    }

    @Suppress("DEPRECATION_ERROR")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_WRITE_STORAGE -> {
                // Succeeds only when exactly the two requested permissions come back, in the order
                // requestPermissions used, with names compared case-insensitively and both
                // granted; anything else shows the grant-permissions error.
                if (permissions.size == 2
                    && permissions[0].toLowerCase(Locale.getDefault()) == Manifest.permission.WRITE_EXTERNAL_STORAGE.toLowerCase(Locale.getDefault())
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && permissions[1].toLowerCase(Locale.getDefault()) == Manifest.permission.CAMERA.toLowerCase(Locale.getDefault())
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    showPhotoSourceDialog()
                } else {
                    handleError(false, getString(R.string.new_ad_error_grand_permissions))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        chat_recycle_view.addOnScrollListener(scrollListener)
        chatPresenter.onStop()
    }

    private fun setupQuickContacts() {
        // Starts with an empty hint list. A tapped hint is appended after a space when text exists
        // ("Hi" plus "price?" gives "Hi price?"), and the cursor moves to the end.
        quickContactHints.adapter =
                QuickContactHintAdapter(listOf(), object : QuickContactHintAdapter.OnHintClickListener {
                    override fun onHintClick(hint: String) {
                        val msg = quickContactMessageInput.text.toString()

                        val newHint = if (msg.isNotEmpty()) "$msg $hint" else hint
                        quickContactMessageInput.setText(newHint)
                        quickContactMessageInput.setSelection(newHint.length)
                    }
                })

        quickContactSendButton.setOnClickListener {
            sendQuickMessage(false)
        }
    }

    private fun showChatContent() {
        // Does nothing unless the warning is showing, so repeated calls from showMessage and
        // prependMessages are cheap.
        if (!isChatWarningVisible()) return
        chatWarning.show(false)
        chat_recycle_view.invisible()
    }

    private fun sendQuickMessage(isImage: Boolean) {
        val msg = quickContactMessageInput.text.toString()

        // The image path ignores the typed text and queues a send through requestImageSend; text
        // goes to updateMessage with the ad and user ids.
        if (isImage) {
            requestImageSend()
        } else {
            chatPresenter.updateMessage(adId, msg, userId)
        }
    }

    private fun updateAddPhotoIcon(isEnabled: Boolean) {
        addPhotoButton.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (isEnabled) {
                    R.drawable.ic_add_photo_into_chat_blue
                } else {
                    R.drawable.ic_add_photo_into_chat
                }
            )
        )
    }

    // Color changes may come from background threads
    private fun ImageView.tint(colorRes: Int) {
        runOnUiThread {
            setColorFilter(ContextCompat.getColor(this@ChatActivity, colorRes), PorterDuff.Mode.SRC_IN)
        }
    }

    private fun requestImageSend() {
        // Sets the flag before asking the presenter, so the appendMessages triggered by that
        // request can replay the send.
        sendPending = true
        chatPresenter.selectMessage(
            adId, myId
        )
    }

    private fun showDisabledCountMessage(addChatImage: ChatInputState) {
        disableAddImageMessageTextView.invisible()
        // States without a message resource keep whatever text the view already had.
        addChatImage.messageRes?.let {
            disableAddImageMessageTextView.setText(it)
        }
        // Handler() binds to the calling thread's looper, here the main thread of the click, and
        // the message view is hidden again 3000 ms later.
        val handler = Handler()
        handler.postDelayed({
            disableAddImageMessageTextView.hide()
        }, 3000)
    }

    private fun checkPermissionsAndPickPhoto() {
        // The runtime request is only needed from API 23 (M) on; older devices, or devices with
        // both permissions already granted, go straight to the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && (!isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || !isPermissionGranted(this, Manifest.permission.CAMERA))
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), MY_PERMISSIONS_REQUEST_WRITE_STORAGE
            )
        } else {
            showPhotoSourceDialog()
        }
    }

    private fun showPhotoSourceDialog() {
        // The dialog is built once with selectPlacePicture as its callback and then reused.
        if (photoSourceDialog == null) {
            photoSourceDialog = createPlacePickerDialog(this, ::selectPlacePicture)
        }
        photoSourceDialog?.let {
            safeShowInActivity(it, this)
        }
    }

    private fun flushPendingSend(imageRequest: Boolean) {
        // The flag is cleared after the send, so it ends up false even if sendQuickMessage queued
        // the send again.
        if (sendPending) {
            sendQuickMessage(imageRequest)
            sendPending = false
        }
    }

    private fun selectPlacePicture(source: PlacePicture) {
        // A missing camera or gallery app is reported as an error dialog; the picker is still
        // dismissed afterwards, while any other exception skips the dismiss.
        try {
            when (source) {
                PlacePicture.TAKE_FROM_CAMERA -> {
                    PhotoHelper.openCamera(this, CAMERA_IMG_REQUEST_CODE) {
                        handleError(false, it)
                    }
                }
                PlacePicture.TAKE_FROM_GALLERY -> {
                    PhotoHelper.openGallery(this, GALLERY_IMG_REQUEST_CODE) {
                        handleError(false, it)
                    }
                }
            }
        } catch (e: ActivityNotFoundException) {
            handleError(false, getString(R.string.common_error_select_picture))
        }
        photoSourceDialog?.dismiss()
    }

    private fun sendImageUrl(pickedPhotoUrl: String) {
        chatPresenter.sendMessage(
            adId, pickedPhotoUrl, userId
        )
    }

    private fun openPhotoIfImage(model: MessageModel) {
        // Only image messages (contentType 2) open the viewer; taps on other messages do nothing.
        if (model.contentType == 2) {
            showPhotoMessage(model)
        }
    }

    private fun showPhotoMessage(model: MessageModel) {
        val list = listOf(PhotoModel().apply {
            this.id = model.userId
            this.photo = model.message
        })
        // Declared lateinit so the overlay's close lambda can refer to the viewer built after it;
        // the lambda can only run once show() has been called.
        lateinit var adPhotoViewer: StfalconImageViewer<PhotoModel>

        val overlayView = ImageOverlayView(this) {
            adPhotoViewer.dismiss()
        }

        adPhotoViewer = StfalconImageViewer.Builder<PhotoModel>(
            this, list
        ) { view, image ->
            Glide.with(this).load(
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    image.photo
                } else {
                    image.photo?.replace("cdn.", "")
                }
            ).into(view)
        }
            .withOverlayView(overlayView)
            .withStartPosition(0)
            .allowSwipeToDismiss(false)
            .build()

        adPhotoViewer.show()
    }

    companion object {
        /**
         * Intent extra keys that callers use to pass the ad id, the user id and the id used for
         * the block check.
         */
        const val EXTRA_AD_ID = "extra_ad_id"
        const val EXTRA_USER_ID = "extra_user_id"
        const val EXTRA_USER_ID_FOR_BLOCKED_CHECK = "extra_user_id_for_blocked_check"

        /**
         * Request codes used to tell the camera and gallery results apart in onActivityResult, and
         * to match the permission result.
         */
        private const val CAMERA_IMG_REQUEST_CODE = 333
        private const val GALLERY_IMG_REQUEST_CODE = 555
        private const val MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1234
    }

}
