/*
 * Maps the messenger service's unread-dialogs reply to an UnreadDialogsCountModel for
 * UserRepository.getUnreadDialogsCount.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.core.extension.UnreadDialogsCountModelMapper;
import com.telvovik.ipivi.data.model.UnreadDialogsCountModel;
import com.telvovik.ipivi.data.remote.dto.UnreadDialogsCountDto;

import io.reactivex.functions.Function;
import retrofit2.Response;

final class UnreadDialogsCountMapper<T, R> implements Function<Response<UnreadDialogsCountDto>, UnreadDialogsCountModel> {
    public static final UnreadDialogsCountMapper INSTANCE = new UnreadDialogsCountMapper();

    @Override
    public final UnreadDialogsCountModel apply(Response<UnreadDialogsCountDto> it) {
        // Validation runs before the body is read, so anything it rejects by throwing never
        // reaches the converter.
        ResponseValidator.verifyMessengerResponse(it);
        UnreadDialogsCountDto param = it.body();
        return param != null ? UnreadDialogsCountModelMapper.toUnreadDialogsCountModel(param) : null;
    }
}
