/*
 * Shows a chat as a RecyclerView list: one list of MessageModel entries plus a loader row that
 * always sits after the last entry. getItemViewType sorts each position into received, sent, date
 * separator or loader. onCreateViewHolder inflates the matching layout, and onBindViewHolder hands
 * the position to that holder's bind. New messages enter at index 0 and pages of older ones go on
 * the end, and each change is reported with the matching notify call. setMyId must run before any
 * message row is typed, and both date formats are built on first use.
 */
package com.telvovik.ipivi.ui.chat.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.mapper.MessageMapperKt;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.util3.DateFormatter;
import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.facebook.drawee.view.SimpleDraweeView;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by LoaderHolder to show or hide the footer's progress bar, and changed only through
     * setLoading.
     */
    private boolean loading;
    /**
     * Receives the tapped message, since every row bind installs a listener that forwards here.
     */
    private final Function1<MessageModel, Unit> onMessageClick;
    /**
     * Kotlin metadata for the four delegated properties. The getters and setters pick entries 0 to
     * 3 by position, so this order must stay in step with them.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessagesAdapter.class), "messageDateFormat", "getMessageDateFormat()Ljava/text/SimpleDateFormat;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessagesAdapter.class), "timestampDateFormat", "getTimestampDateFormat()Ljava/text/SimpleDateFormat;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessagesAdapter.class), "myId", "getMyId()J")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessagesAdapter.class), "adOwnerId", "getAdOwnerId()J"))};
    /**
     * Built on first access from the Context given to the constructor, then reused for every
     * message time.
     */
    private final Lazy messageDateFormat;
    /**
     * Day format for separator rows, also created only on first access and then reused.
     */
    private final Lazy timestampDateFormat = LazyKt.lazy(DayDateFormatFactory.INSTANCE);
    /**
     * Each position below this list's size is a message or separator row, and the position equal
     * to its size is the loader footer.
     */
    private final List<MessageModel> messages = new ArrayList<>();
    /**
     * Delegates.notNull throws IllegalStateException when read before being set, so setMyId must
     * come before getItemViewType meets any message.
     */
    private final ReadWriteProperty myId = Delegates.INSTANCE.notNull();
    /**
     * Follows the same rule as myId; it is only read through getAdOwnerId.
     */
    private final ReadWriteProperty adOwnerId = Delegates.INSTANCE.notNull();

    public final class SentMessageHolder extends RecyclerView.ViewHolder {

        private final View itemView;

        public SentMessageHolder(View view) {
            super(view);
            this.itemView = view;
        }

        public final void bind(int i2) {
            // Looks the message up by position on every bind, so the row reflects the list as it
            // is at bind time.
            MessageModel messageModel = (MessageModel) MessagesAdapter.getMessages(MessagesAdapter.this).get(i2);
            // Replaces any listener left from an earlier bind, so a recycled view reports the
            // message it now shows.
            MessagesAdapter.access$attachClickListener(MessagesAdapter.this, this.itemView, messageModel);
            Integer contentType = messageModel.getContentType();
            // Content type 1 fills the text view and hides the image, and type 2 passes the
            // message string to the image loader and hides the text. Any other value, null
            // included, changes neither view, so a recycled row keeps the visibility it had
            // before.
            if (contentType == null || contentType.intValue() != 1) {
                if (contentType != null && contentType.intValue() == 2) {
                    SimpleDraweeView chatSentImage = (SimpleDraweeView) this.itemView.findViewById(ViewIds.chat_sent_image);
                    ImageLoaderKt.loadProgressiveImage(chatSentImage, messageModel.getMessage());
                    TextView chatSentMessage = (TextView) this.itemView.findViewById(ViewIds.chat_sent_message);
                    ViewExtensionsKt.hide(chatSentMessage);
                    SimpleDraweeView chatSentImage2 = (SimpleDraweeView) this.itemView.findViewById(ViewIds.chat_sent_image);
                    // The $default call with mask 1 makes invisible use its own default for the
                    // flag instead of the false passed here.
                    ViewExtensionsKt.invisible$default(chatSentImage2, false, 1, null);
                }
            } else {
                TextView chatSentMessage2 = (TextView) this.itemView.findViewById(ViewIds.chat_sent_message);
                chatSentMessage2.setText(messageModel.getMessage());
                TextView chatSentMessage3 = (TextView) this.itemView.findViewById(ViewIds.chat_sent_message);
                ViewExtensionsKt.invisible$default(chatSentMessage3, false, 1, null);
                SimpleDraweeView chatSentImage3 = (SimpleDraweeView) this.itemView.findViewById(ViewIds.chat_sent_image);
                ViewExtensionsKt.hide(chatSentImage3);
            }
            TextView chatSentMessageTime = (TextView) this.itemView.findViewById(ViewIds.chat_sent_message_time);
            // The flag is left at its default of false, so the time-of-day format is used rather
            // than the day format.
            chatSentMessageTime.setText(MessagesAdapter.formatTime$default(MessagesAdapter.this, Long.valueOf(messageModel.getCreatedAt()), false, 1, null));
        }
    }

    public final class ReceivedMessageHolder extends RecyclerView.ViewHolder {

        private final View itemView;

        public ReceivedMessageHolder(View view) {
            super(view);
            this.itemView = view;
        }

        public final void bind(int i2) {
            MessageModel messageModel = (MessageModel) MessagesAdapter.getMessages(MessagesAdapter.this).get(i2);
            MessagesAdapter.access$attachClickListener(MessagesAdapter.this, this.itemView, messageModel);
            Integer contentType = messageModel.getContentType();
            // Follows the same content-type branching as the sent row, applied to the received
            // layout's views.
            if (contentType == null || contentType.intValue() != 1) {
                if (contentType != null && contentType.intValue() == 2) {
                    SimpleDraweeView chatReceivedImage = (SimpleDraweeView) this.itemView.findViewById(ViewIds.chat_received_image);
                    ImageLoaderKt.loadProgressiveImage(chatReceivedImage, messageModel.getMessage());
                    TextView chatReceivedMessage = (TextView) this.itemView.findViewById(ViewIds.chat_received_message);
                    ViewExtensionsKt.hide(chatReceivedMessage);
                    SimpleDraweeView chatReceivedImage2 = (SimpleDraweeView) this.itemView.findViewById(ViewIds.chat_received_image);
                    ViewExtensionsKt.invisible$default(chatReceivedImage2, false, 1, null);
                }
            } else {
                TextView chatReceivedMessage2 = (TextView) this.itemView.findViewById(ViewIds.chat_received_message);
                chatReceivedMessage2.setText(messageModel.getMessage());
                SimpleDraweeView chatReceivedImage3 = (SimpleDraweeView) this.itemView.findViewById(ViewIds.chat_received_image);
                ViewExtensionsKt.hide(chatReceivedImage3);
                TextView chatReceivedMessage3 = (TextView) this.itemView.findViewById(ViewIds.chat_received_message);
                ViewExtensionsKt.invisible$default(chatReceivedMessage3, false, 1, null);
            }
            TextView chatReceivedMessageTime = (TextView) this.itemView.findViewById(ViewIds.chat_received_message_time);
            chatReceivedMessageTime.setText(MessagesAdapter.formatTime$default(MessagesAdapter.this, Long.valueOf(messageModel.getCreatedAt()), false, 1, null));
        }
    }

    public final class TimestampHolder extends RecyclerView.ViewHolder {

        private final View itemView;

        public TimestampHolder(View view) {
            super(view);
            this.itemView = view;
        }

        /**
         * Today is checked first, then isYesterday, which shows the yesterday label. Anything else
         * is formatted as a full date.
         */
        public final void bind(int i2) {
            // The creation time is passed as it is stored; formatTime multiplies it by 1000 before
            // formatting.
            long createdAt = ((MessageModel) MessagesAdapter.getMessages(MessagesAdapter.this).get(i2)).getCreatedAt();
            Context context = this.itemView.getContext();
            // Passing true makes formatTime use the "MMM d, yyyy" day format for anything older
            // than yesterday.
            String string = DateFormatter.INSTANCE.isTodayTimestamp(createdAt) ? context.getString(R.string.chat_timestamp_today) : DateFormatter.INSTANCE.isYesterday(createdAt) ? context.getString(R.string.chat_timestamp_yesterday) : MessagesAdapter.formatTime(MessagesAdapter.this, Long.valueOf(createdAt), true);
            TextView chatTimestamp = (TextView) this.itemView.findViewById(ViewIds.chat_timestamp);
            chatTimestamp.setText(string);
        }
    }

    public final class LoaderHolder extends RecyclerView.ViewHolder {

        private final View itemView;

        public LoaderHolder(View view) {
            super(view);
            this.itemView = view;
        }

        public final void bindLoader() {
            ProgressBar chatLoader = (ProgressBar) this.itemView.findViewById(ViewIds.chat_loader);
            // Only visibility changes here, because the loader row carries no message data.
            ViewExtensionsKt.show(chatLoader, MessagesAdapter.isLoading(MessagesAdapter.this));
        }
    }

    /**
     * The Context is held only by the lazy factory, which reads the time pattern from it on first
     * use.
     */
    public MessagesAdapter(Context context, Function1<? super MessageModel, Unit> onMessageClick) {
        this.onMessageClick = (Function1<MessageModel, Unit>) onMessageClick;
        this.messageDateFormat = LazyKt.lazy(new MessageDateFormatFactory(context));
    }

    private final void attachClickListener(final View view, final MessageModel messageModel) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                Function1<MessageModel, Unit> onMessageClick = MessagesAdapter.getOnMessageClick(MessagesAdapter.this);
                // When no callback was given, a tap does nothing.
                if (onMessageClick != null) {
                    Unit unit = onMessageClick.invoke(messageModel);
                }
            }
        });
    }

    private final void notifyLastMessageChanged(MessageModel messageModel) {
        // When the mapper reports a change, a removal is signalled at the list size measured after
        // the call. If one entry was taken from the end, that is the index it held.
        if (MessageMapperKt.removeTimestampIfNeeded(this.messages, messageModel)) {
            notifyItemRemoved(this.messages.size());
        }
    }

    private final void notifyMessageInserted(MessageModel messageModel) {
        // Runs before the message itself is placed at index 0. When the mapper returns true, an
        // insertion at index 0 is reported first.
        if (MessageMapperKt.addTimestampIfNeeded(this.messages, messageModel)) {
            notifyItemInserted(0);
        }
    }

    private final SimpleDateFormat getMessageDateFormat() {
        Lazy lazy = this.messageDateFormat;
        // The KProperty is looked up only to mirror the delegate call; Lazy.getValue does not use
        // it.
        KProperty kProperty = $$delegatedProperties[0];
        return (SimpleDateFormat) lazy.getValue();
    }

    private final SimpleDateFormat getTimestampDateFormat() {
        Lazy lazy = this.timestampDateFormat;
        KProperty kProperty = $$delegatedProperties[1];
        return (SimpleDateFormat) lazy.getValue();
    }

    private final boolean isFooter(int i2) {
        // With 3 entries, position 3 is the footer.
        return i2 == this.messages.size();
    }

    @Override
    public int getItemCount() {
        // The extra row is the loader footer, so an empty chat still has one item.
        return this.messages.size() + 1;
    }

    @Override
    public int getItemViewType(int i2) {
        // Type 4 is the footer, 3 a separator, 2 a message whose userId equals myId, and 1 any
        // other message.
        if (isFooter(i2)) {
            return 4;
        }
        // a message id of -42 marks a date separator entry
        Integer messageId = this.messages.get(i2).getMessageId();
        if (messageId == null || messageId.intValue() != -42) {
            Long userId = this.messages.get(i2).getUserId();
            // For example, with myId 7 a userId of 7 gives 2 (sent), while 9 or null gives 1
            // (received).
            return (userId == null || userId.longValue() != getMyId()) ? 1 : 2;
        }
        return 3;
    }

    public final Integer getLastMessageId() {
        List<MessageModel> list = this.messages;
        // Reads the entry one before the last, not the last one. With fewer than two entries the
        // index is negative and get throws IndexOutOfBoundsException.
        return list.get(CollectionsKt.getLastIndex(list) - 1).getMessageId();
    }

    public final long getMyId() {
        return ((Number) this.myId.getValue(this, $$delegatedProperties[2])).longValue();
    }

    public final long getAdOwnerId() {
        return ((Number) this.adOwnerId.getValue(this, $$delegatedProperties[3])).longValue();
    }

    public final void setAdOwnerId(long j2) {
        this.adOwnerId.setValue(this, $$delegatedProperties[3], Long.valueOf(j2));
    }

    public final void setMessages(List<MessageModel> messages) {
        // Copies into the existing list, so later changes to the caller's list are not seen. A
        // full refresh then redraws every row.
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public final void setMyId(long j2) {
        this.myId.setValue(this, $$delegatedProperties[2], Long.valueOf(j2));
    }

    static String formatTime$default(MessagesAdapter messagesAdapter, Long l2, boolean z2, int i2, Object obj) {
        // This is the Kotlin default-argument bridge: bit 1 of the mask means the caller left out
        // the flag, so it becomes false.
        if ((i2 & 1) != 0) {
            z2 = false;
        }
        return messagesAdapter.formatTime(l2, z2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Type 1 inflates the received layout, 2 the sent one and 3 the timestamp. Any other
        // value, such as the footer's 4, gets the loader.
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 3) {
                    View layoutInflater = from.inflate(R.layout.item_chat_loader, parent, false);
                    return new LoaderHolder(layoutInflater);
                }
                View layoutInflater2 = from.inflate(R.layout.item_timestamp, parent, false);
                return new TimestampHolder(layoutInflater2);
            }
            View layoutInflater3 = from.inflate(R.layout.item_sent_message, parent, false);
            return new SentMessageHolder(layoutInflater3);
        }
        View layoutInflater4 = from.inflate(R.layout.item_received_message, parent, false);
        return new ReceivedMessageHolder(layoutInflater4);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        // Dispatch goes by holder class rather than view type, and the loader bind ignores the
        // position.
        if (holder instanceof SentMessageHolder) {
            ((SentMessageHolder) holder).bind(i2);
        } else if (holder instanceof ReceivedMessageHolder) {
            ((ReceivedMessageHolder) holder).bind(i2);
        } else if (holder instanceof TimestampHolder) {
            ((TimestampHolder) holder).bind(i2);
        } else if (holder instanceof LoaderHolder) {
            ((LoaderHolder) holder).bindLoader();
        }
    }

    public final void setLoading(boolean z2) {
        this.loading = z2;
        // The footer sits at messages.size(), so only that row rebinds to show or hide the
        // progress bar.
        notifyItemChanged(this.messages.size());
    }

    private final String formatTime(Long l2, boolean z2) {
        // Converts seconds to milliseconds, so 1700 becomes 1700000. A null time formats as 0, the
        // epoch.
        long longValue = l2 != null ? l2.longValue() * 1000 : 0L;
        String format = z2 ? getTimestampDateFormat().format(Long.valueOf(longValue)) : getMessageDateFormat().format(Long.valueOf(longValue));
        return format;
    }

    public final void addMessage(MessageModel message) {
        // Messages with null text are dropped before any duplicate check or notification.
        if (message.getMessage() == null) {
            return;
        }
        // Duplicates are found with MessageModel.equals, and a message already present is not
        // inserted again.
        if (!this.messages.contains(message)) {
            notifyMessageInserted(message);
            this.messages.add(0, message);
            notifyItemInserted(0);
        }
    }

    public final boolean addNewMessages(List<MessageModel> newMessages) {
        boolean z2 = false;
        // Walks the batch from its end because each message goes to index 0. For [a, b, c] the
        // inserts run c, b, a, which leaves a first, in the batch's own order.
        for (MessageModel t2 : CollectionsKt.reversed(newMessages)) {
            // date separator entries are skipped
            Integer messageId = t2.getMessageId();
            if (messageId != null && messageId.intValue() == -42) {
                // Separators in the batch are never copied, so only real messages go through
                // addMessage.
                continue;
            }
            if (!this.messages.contains(t2)) {
                addMessage(t2);
                // Set whenever a message reaches addMessage, which can still skip it when its text
                // is null.
                z2 = true;
            }
        }
        return z2;
    }

    public final void appendMessages(List<MessageModel> messages) {
        // Uses the page's first message, so the page must not be empty or get(0) throws;
        // addMessages checks this.
        notifyLastMessageChanged(messages.get(0));
        // The size is taken after the possible removal, because it is the index of the first new
        // row. For example, 5 entries plus a page of 3 reports rows 5 to 7 inserted, which moves
        // the footer to 8.
        int size = this.messages.size();
        this.messages.addAll(messages);
        notifyItemRangeInserted(size, messages.size());
    }

    public final boolean isLoading() {
        return this.loading;
    }

    /**
     * A page of older messages goes after the ones already shown. An empty page changes nothing.
     */
    public final void addMessages(List<MessageModel> messages) {
        if (!messages.isEmpty()) {
            appendMessages(messages);
        }
    }

    /**
     * Static accessors let the inner holder classes and the click listener reach the adapter's
     * private members.
     */
    public static final boolean isLoading(MessagesAdapter messagesAdapter) {
        return messagesAdapter.loading;
    }

    public static final Function1 getOnMessageClick(MessagesAdapter messagesAdapter) {
        return messagesAdapter.onMessageClick;
    }

    public static final List getMessages(MessagesAdapter messagesAdapter) {
        return messagesAdapter.messages;
    }

    public static final String formatTime(MessagesAdapter messagesAdapter, Long l2, boolean z2) {
        return messagesAdapter.formatTime(l2, z2);
    }

    public static final void access$attachClickListener(MessagesAdapter messagesAdapter, View view, MessageModel messageModel) {
        messagesAdapter.attachClickListener(view, messageModel);
    }
}
