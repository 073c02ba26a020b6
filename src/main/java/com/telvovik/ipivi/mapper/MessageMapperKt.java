/*
 * Converts remote dialog and message DTOs into model objects field by field, and keeps date
 * separators in message lists. insertTimestamps builds a separated list from scratch.
 * addTimestampIfNeeded and removeTimestampIfNeeded adjust the front or end of an existing list.
 * Separators copy a neighbouring message's createdAt, so DateFormatter day checks still give a
 * message's day even when the item compared is a separator.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.data.remote.dto.DialogsMessagesDto;
import com.telvovik.ipivi.data.remote.dto.MessageDto;
import com.telvovik.ipivi.util3.DateFormatter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageMapperKt {
   public static final DialogsMessagesModel toDialogsMessagesModel(DialogsMessagesDto $this$toModel) {
      DialogsMessagesModel $this$run = new DialogsMessagesModel();
      $this$run.setDialogId($this$toModel.getDialogId());
      $this$run.setDialogSid($this$toModel.getDialogSid());
      $this$run.setDialogStatus($this$toModel.getDialogStatus());
      $this$run.setInterlocutorId($this$toModel.getInterlocutorId());
      $this$run.setInterlocutorName($this$toModel.getInterlocutorName());
      $this$run.setInterlocutorPhoto($this$toModel.getInterlocutorPhoto());
      $this$run.setOnline($this$toModel.getOnline());
      $this$run.setBanned($this$toModel.isBanned());
      $this$run.setAdName($this$toModel.getAdName());
      $this$run.setImageRestrictedByCount($this$toModel.getImageRestrictedByCount());
      $this$run.setImageRestrictedByAnswer($this$toModel.getImageRestrictedByAnswer());
      return $this$run;
   }

   public static final MessageModel toMessageModel(MessageDto $this$toModel) {
      MessageModel $this$run = new MessageModel();
      $this$run.setCreatedAt($this$toModel.getCreatedAt());
      $this$run.setType($this$toModel.getType());
      $this$run.setMessageId($this$toModel.getMessageId());
      $this$run.setMessage($this$toModel.getMessage());
      $this$run.setUserId((long)$this$toModel.getUserId());
      $this$run.setRead($this$toModel.getRead());
      $this$run.setContentType($this$toModel.getContentType());
      return $this$run;
   }

   // Items of type -42 are date separators placed between messages of different days.
   public static final List<MessageModel> insertTimestamps(List<MessageModel> $this$insertTimestamps) {
      List<MessageModel> result = new ArrayList<>();
      if ($this$insertTimestamps.isEmpty()) {
         return result;
      } else {
         int position = 0;
         Iterator<MessageModel> iterator = $this$insertTimestamps.iterator();

         while(iterator.hasNext()) {
            MessageModel message = iterator.next();
            int index = position++;
            // position++ wraps to a negative value after Integer.MAX_VALUE items, and the Kotlin
            // helper then throws instead of the loop going on with a negative index.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            result.add(message);
            // A separator follows a message only when the next message falls on another day; the
            // last index has no successor and is skipped. Example: A(day 1), B(day 1), C(day 2)
            // gives A, B, separator(B's time), C, then the trailing separator.
            if (index != CollectionsKt.getLastIndex($this$insertTimestamps) && DateFormatter.INSTANCE.isDifferentDay($this$insertTimestamps.get(index + 1).getCreatedAt(), message.getCreatedAt())) {
               // The separator keeps the given time and type -42; the other arguments are the
               // defaults.
               result.add(new MessageModel(message.getCreatedAt(), -42, null, null, null, false, null));
            }
         }

         // Any nonempty result ends with a separator carrying the last message's time, so the
         // final day's group is closed too.
         result.add(new MessageModel(CollectionsKt.last($this$insertTimestamps).getCreatedAt(), -42, null, null, null, false, null));
         return result;
      }
   }

   public static final boolean addTimestampIfNeeded(List<MessageModel> $this$addTimestampIfNeeded, MessageModel newMessage) {
      // An empty list always needs a separator; otherwise the new message's time is compared with
      // the front item's time.
      boolean isNeeded = $this$addTimestampIfNeeded.isEmpty() ^ true ? DateFormatter.INSTANCE.isDifferentDay($this$addTimestampIfNeeded.get(0).getCreatedAt(), newMessage.getCreatedAt()) : true;
      if (isNeeded) {
         // Only the separator is inserted, at index 0; the caller learns from the return value
         // whether one was added.
         $this$addTimestampIfNeeded.add(0, new MessageModel(newMessage.getCreatedAt(), -42, null, null, null, false, null));
      }

      return isNeeded;
   }

   public static final boolean removeTimestampIfNeeded(List<MessageModel> $this$removeTimestampIfNeeded, MessageModel previousMessage) {
      long previousTimestamp = previousMessage.getCreatedAt();
      // Reads the item just before the last one, so the list must hold at least two items or get
      // throws.
      long nextMessageTimestamp = $this$removeTimestampIfNeeded.get(CollectionsKt.getLastIndex($this$removeTimestampIfNeeded) - 1).getCreatedAt();
      boolean isNeeded = DateFormatter.INSTANCE.isSameDay(previousTimestamp, nextMessageTimestamp);
      // When previousMessage is on the same day as that item, the last item is removed and true is
      // returned; otherwise the list is left unchanged.
      if (isNeeded) {
         $this$removeTimestampIfNeeded.remove(CollectionsKt.last($this$removeTimestampIfNeeded));
      }

      return isNeeded;
   }
}
