/*
 * Shows a user's profile as RecyclerView rows and picks one of three row layouts from each item's
 * ProfileField: label/value rows, a row with a horizontal nested list of social network buttons,
 * and an email-confirmation row with a resend link. Callers replace the content with updateData,
 * switch the shared loading flag with setLoading, and set the resend row's text with
 * setResendMessage. Each of these notifies the RecyclerView so the affected rows rebind. Clicks on
 * social buttons and on the resend link go to the optional constructor listeners.
 */
package com.telvovik.ipivi.ui.user_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.data.model.SocialNetworkModel
import com.telvovik.ipivi.util.view.DimensionUtils
import com.telvovik.ipivi.util.view.SpacingItemDecoration
import com.telvovik.ipivi.util2.isNotVisible
import com.telvovik.ipivi.util2.show
import com.telvovik.ipivi.util3.DateFormatter
import com.swapix.pl.R

/**
 * updateData clears and refills items in place, so a list passed in here is changed as well.
 */
class ProfileAdapter(
    private val items: MutableList<FieldValue<*>> = mutableListOf(),
    private val itemClickListener: ((SocialNetworkModel) -> Unit)? = null,
    private val resendClickListener: (() -> Unit)? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts true, so label/value rows show their loading view until setLoading(false) is called.
     */
    private var loading = true

    override fun getItemCount() = items.size

    /**
     * Only ResendEmailField entries are updated, and each one is notified at its own index. With
     * no such entry, nothing happens.
     */
    fun setResendMessage(message: String) {
        items.forEachIndexed { ind, resendEmailField ->
            if (resendEmailField is ResendEmailField) {
                resendEmailField.value = message
                notifyItemChanged(ind)
            }
        }

    }

    /**
     * This is a full replacement, so every visible row is rebound.
     */
    fun updateData(newDataSet: List<FieldValue<*>>) {
        items.clear()
        items.addAll(newDataSet)
        notifyDataSetChanged()
    }

    /**
     * The flag affects every label/value row, so the whole set is refreshed.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyDataSetChanged()
    }

    /**
     * The type comes from item.field, not from the item's class. onBindViewHolder casts by this
     * type, so a SOCIAL item must be a SocialNetworksField and a RESEND_EMAIL_CONFIRM item must be
     * a ResendEmailField, or the cast throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item.field) {
            ProfileField.SOCIAL -> SOCIAL_ITEM_TYPE
            ProfileField.RESEND_EMAIL_CONFIRM -> RESEND_ITEM_TYPE
            else -> FIELD_ITEM_TYPE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SOCIAL_ITEM_TYPE -> {
                SocialViewHolder(
                    layoutInflater.inflate(
                        R.layout.item_profile_field_social_layout,
                        parent,
                        false
                    )
                )
            }
            RESEND_ITEM_TYPE -> {
                EmailConfirmViewHolder(layoutInflater.inflate(
                    R.layout.item_profile_field_email_confirmation,
                    parent,
                    false
                ))
            }
            else -> ProfileFieldViewHolder(
                layoutInflater.inflate(
                    R.layout.item_profile_field_layout, parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fieldItem = items[position]
        // The type is computed again from the position. It matches the holder that
        // onCreateViewHolder built for the same type.
        when (getItemViewType(position)) {
            FIELD_ITEM_TYPE -> bindFieldItem(holder as ProfileFieldViewHolder, fieldItem)
            SOCIAL_ITEM_TYPE -> bindSocialItem(holder as SocialViewHolder, fieldItem as SocialNetworksField)
            RESEND_ITEM_TYPE -> bindResendItem(holder as EmailConfirmViewHolder, fieldItem as ResendEmailField)
        }
    }

    private fun bindFieldItem(holder: ProfileFieldViewHolder, item: FieldValue<*>) {
        val context = holder.itemView.context
        holder.nameView.text = context.getString(item.field.labelResId)
        // Either the value view or the loading view is visible, never both.
        if (loading) {
            holder.valueView.visibility = View.GONE
            holder.loadingView.visibility = View.VISIBLE
        } else {
            holder.loadingView.visibility = View.GONE
            holder.valueView.visibility = View.VISIBLE
        }
        val value = item.value
        // Stays false when no branch writes a value. The "not set" text then replaces any text
        // left in a recycled row.
        var valueSet = false
        when (item.field) {
            ProfileField.LOCATION,
            ProfileField.LAST_ACTIVITY,
            ProfileField.AVERAGE_ANSWER -> {
                // A non-String value for these fields falls through to "not set".
                if (value != null && value is String) {
                    holder.valueView.text = value
                    valueSet = true

                }
            }
            ProfileField.ACTIVE_FROM -> {
                // Only a positive Long is formatted as day.month.year. Zero, negative or non-Long
                // values show "not set".
                if (value != null && value is Long && value > 0) {
                    holder.valueView.text = DateFormatter.formatDate(value, "dd.MM.yyyy")
                    valueSet = true
                }
            }
            else -> {
                // Any other field shows its value's toString().
                if (value != null) {
                    holder.valueView.text = value.toString()
                    valueSet = true
                }
            }
        }
        if (!valueSet) {
            holder.valueView.text = context.getString(R.string.common_not_set)
        }
    }

    private fun bindResendItem(holder: EmailConfirmViewHolder, item: ResendEmailField) {
        // A null value shows the default resend message. A value stored by setResendMessage
        // replaces it.
        holder.resendMessageView.text = item.value ?: holder.itemView.context.getString(R.string.user_profile_resend_email_message)
        if (item.value != null) {
            holder.resendLinkButton.show(false)
        } else {
            holder.resendLinkButton.show(true)
        }
        holder.resendLinkButton.isNotVisible()
        // The listener is set again on every bind. With no resendClickListener, a click does
        // nothing.
        holder.resendLinkButton.setOnClickListener {
            resendClickListener?.invoke()
        }
        
    }

    private fun bindSocialItem(holder: SocialViewHolder, item: SocialNetworksField) {
        val context = holder.itemView.context
        // A new horizontal layout manager is assigned on every bind.
        holder.socialButtons.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Rebinding the same holder must not stack another spacing decoration
        if (holder.socialButtons.itemDecorationCount == 0) {
            holder.socialButtons.addItemDecoration(SpacingItemDecoration(false, DimensionUtils.dpToPx(19)))
        }
        val value = item.value
        // For a null or empty list, the nested list keeps whatever adapter it already had.
        if (value != null && value.isNotEmpty()) {
            holder.socialButtons.adapter = SocialAdapter(value) {
                itemClickListener?.invoke(it)
            }
        }
    }

    /**
     * Each holder looks up its child views once, when it is created.
     */
    class ProfileFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.nameField)
        val valueView: TextView = itemView.findViewById(R.id.valueField)
        val loadingView: View = itemView.findViewById(R.id.loadingLayout)
    }

    class SocialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val socialButtons: RecyclerView = itemView.findViewById(R.id.socialButtons)
    }

    class EmailConfirmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val resendMessageView: TextView = itemView.findViewById(R.id.resend_email_message)
        val resendLinkButton: TextView = itemView.findViewById(R.id.resend_email_link_btn)

    }

    /**
     * The view type ids only need to differ from each other.
     */
    companion object {
        private const val FIELD_ITEM_TYPE = 1
        private const val SOCIAL_ITEM_TYPE = 2
        private const val RESEND_ITEM_TYPE = 3
    }
}
