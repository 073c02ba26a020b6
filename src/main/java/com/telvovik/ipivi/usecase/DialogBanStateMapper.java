/*
 * Stateless map step that reduces a dialog-and-messages pair to the dialog id and its ban flag.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.Pair;

final class DialogBanStateMapper<T, R> implements Function {
    public static final DialogBanStateMapper INSTANCE = new DialogBanStateMapper();

    /**
     * Reads only the first element of the pair. A null dialog yields a null id and false. A dialog
     * whose ban flag is null also reports false, so the Boolean in the result is never null.
     */
    public final Pair<Integer, Boolean> apply(Pair<DialogsMessagesModel, ? extends List<MessageModel>> it) {
        DialogsMessagesModel data;
        Integer id;
        boolean isBanned;
        data = it.getFirst();
        id = data != null ? data.getDialogId() : null;
        data = it.getFirst();

        Boolean banState;
        if (data != null && (banState = data.isBanned()) != null)
            isBanned = banState;
        else {
            isBanned = false;
        }

        return new Pair<>(id, isBanned);
    }

    @Override
    public Object apply(Object value) {
        return apply((Pair) value);
    }
}
