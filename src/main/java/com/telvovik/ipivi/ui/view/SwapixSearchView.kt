package com.telvovik.ipivi.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.swapix.pl.R
import com.telvovik.ipivi.util.view.DimensionUtils

/**
 * The search bar of the main, ads list and search screens: a left button (menu or back), the
 * search field with its clear control and progress, a "like this search" button, and a right button
 * (filter) that can carry a badge.
 */
class SwapixSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var onClickLeftButton: (() -> Unit)? = null
    var onClickRightButton: (() -> Unit)? = null
    var onClickLikeButton: (() -> Unit)? = null

    private val leftButton = ImageButton(context)
    private val searchField = EditTextWithOneTextChangeListener(context)
    private val clearButton = ImageButton(context)
    private val progressBar = ProgressBar(context)
    private val likeButton = ImageButton(context)
    private val rightButton = ImageButton(context)
    private val badge = TextView(context)

    /** The text typed into the search field. */
    var findText: String?
        get() = searchField.text?.toString()
        set(value) = searchField.setText(value)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = DimensionUtils.dpToPx(40)

        leftButton.setImageResource(android.R.drawable.ic_menu_sort_by_size)
        leftButton.setBackgroundColor(Color.TRANSPARENT)
        leftButton.setOnClickListener { onClickLeftButton?.invoke() }
        addView(leftButton, LayoutParams(size, size))

        val field = FrameLayout(context)
        searchField.setSingleLine()
        searchField.id = R.id.searchBar
        searchField.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchField.setHint(R.string.search_view_hint)
        searchField.setBackgroundColor(Color.TRANSPARENT)
        field.addView(searchField, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        clearButton.setBackgroundColor(Color.TRANSPARENT)
        clearButton.setOnClickListener { clearText() }
        clearButton.visibility = View.GONE
        field.addView(clearButton, FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
        progressBar.visibility = View.GONE
        field.addView(progressBar, FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(field, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        likeButton.setImageResource(android.R.drawable.btn_star_big_off)
        likeButton.setBackgroundColor(Color.TRANSPARENT)
        likeButton.setOnClickListener { onClickLikeButton?.invoke() }
        likeButton.visibility = View.GONE
        addView(likeButton, LayoutParams(size, size))

        val right = FrameLayout(context)
        rightButton.setImageResource(android.R.drawable.ic_menu_manage)
        rightButton.setBackgroundColor(Color.TRANSPARENT)
        rightButton.setOnClickListener { onClickRightButton?.invoke() }
        right.addView(rightButton, FrameLayout.LayoutParams(size, size))
        badge.setTextColor(Color.WHITE)
        badge.textSize = 10f
        badge.gravity = Gravity.CENTER
        badge.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(0xFFD32F2F.toInt())
        }
        badge.visibility = View.GONE
        val badgeSize = DimensionUtils.dpToPx(16)
        right.addView(badge, FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.TOP or Gravity.END))
        addView(right, LayoutParams(size, size))
    }

    @JvmName("setOnClickLeftButtonListener")
    fun setOnClickLeftButton(listener: () -> Unit) {
        onClickLeftButton = listener
    }

    @JvmName("setOnClickRightButtonListener")
    fun setOnClickRightButton(listener: () -> Unit) {
        onClickRightButton = listener
    }

    @JvmName("setOnClickLikeButtonListener")
    fun setOnClickLikeButton(listener: () -> Unit) {
        onClickLikeButton = listener
        likeButton.visibility = View.VISIBLE
    }

    fun setLeftButtonIconRes(resId: Int) = leftButton.setImageResource(resId)

    fun setRightButtonIcon(icon: Drawable?) = rightButton.setImageDrawable(icon)

    fun setClearSearchIcon(icon: Drawable?) = clearButton.setImageDrawable(icon)

    /** A liked search shows a filled star. */
    fun setLikeSearch(liked: Boolean) {
        likeButton.setImageResource(if (liked) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
    }

    /** The right button's badge shows the count; zero hides it. */
    fun setBadgeValue(currentValue: Int) {
        badge.text = if (currentValue > 99) "99+" else currentValue.toString()
        badge.visibility = if (currentValue > 0) View.VISIBLE else View.GONE
    }

    fun setTextFiledBackgroundResource(resId: Int) = searchField.setBackgroundResource(resId)

    /** Tints the search field's compound drawables (its search icon) with the colour. */
    fun setTextFiledDrawableColor(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        searchField.compoundDrawables.filterNotNull().forEach { it.setColorFilter(color, PorterDuff.Mode.SRC_IN) }
    }

    fun setTextFieldHintColorRes(colorRes: Int) = searchField.setHintTextColor(ContextCompat.getColor(context, colorRes))

    fun setTextFieldTextColorRes(colorRes: Int) = searchField.setTextColor(ContextCompat.getColor(context, colorRes))

    fun setOnTextChangeListener(watcher: TextWatcher?) {
        searchField.onTextChangeListener = watcher
    }

    fun setOnFocusSearchFieldChangeListener(listener: OnFocusChangeListener?) {
        searchField.onFocusChangeListener = listener
    }

    fun setOnEditorActionSearchFieldListener(listener: TextView.OnEditorActionListener?) {
        searchField.setOnEditorActionListener(listener)
    }

    fun setTextWithoutTextChangeListener(text: String) = searchField.setTextWithoutTextChangeListener(text)

    fun isSearchBarFocused(): Boolean = searchField.hasFocus()

    fun showClearSearch(show: Boolean = true) {
        clearButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideClearSearch() = showClearSearch(false)

    fun setClearSearchShown() = showClearSearch(true)

    /** Replaces the clear control's default action, which empties the field. */
    fun setOnClickClearSearch(listener: () -> Unit) {
        clearButton.setOnClickListener { listener() }
    }

    fun setProgressBarVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showLeftAndRightButtons() {
        leftButton.visibility = View.VISIBLE
        rightButton.visibility = View.VISIBLE
    }

    fun hideLeftAndRightButtons() {
        leftButton.visibility = View.GONE
        rightButton.visibility = View.GONE
    }

    fun clearText() {
        searchField.setText("")
        hideClearSearch()
    }

    /** Leaves the field: the focus and the clear control go, the side buttons come back. */
    fun collapse() {
        searchField.clearFocus()
        hideClearSearch()
        showLeftAndRightButtons()
    }
}
