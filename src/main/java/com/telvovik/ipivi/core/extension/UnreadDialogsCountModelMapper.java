/*
 * Maps an unread-dialogs DTO to its model by passing count, messages count and dialog ids straight
 * into the model constructor.
 */
package com.telvovik.ipivi.core.extension;

import com.telvovik.ipivi.data.model.UnreadDialogsCountModel;
import com.telvovik.ipivi.data.remote.dto.UnreadDialogsCountDto;

public final class UnreadDialogsCountModelMapper {
    /**
     * Fields are copied as they come; a missing count stays null and the badge shows 0.
     */
    public static final UnreadDialogsCountModel toUnreadDialogsCountModel(UnreadDialogsCountDto dto) {
        // A null dto throws NullPointerException at getCount().
        return new UnreadDialogsCountModel(dto.getCount(), dto.getMessagesCount(), dto.getDialogIds());
    }
}
