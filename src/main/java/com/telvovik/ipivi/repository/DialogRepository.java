/*
 * Builds RxJava Single requests against the messenger REST service for listing, paging, searching
 * and deleting dialogs. Each request reads the token from ApiService.provider and sends the raw
 * Retrofit response to one of the package's mapper singletons. The mapper validates the response
 * and turns it into a SelectableDialogsState or a Boolean. getAllDialogs and searchDialogs fail
 * early with NotAuthorizedException when the token is null or empty. removeSelectedDialogs reduces
 * models to ids and delegates to removeDialogs.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.data.error.NotAuthorizedException;
import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.ui.dialogs.state.SelectableDialogsState;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DialogRepository {

    /**
     * Page size shared with the list and history mappers: a page with fewer dialogs than this sets
     * the loading flag.
     */
    static final int NUMBER_DIALOGS_FOR_LOAD = 5;

    private final MessengerRestService messengerApi;

    public DialogRepository(MessengerRestService messengerApi) {
        this.messengerApi = messengerApi;
    }

    public final Single<SelectableDialogsState> getAllDialogs() {
        String token = ApiService.provider.getToken();
        // Without a token no request is sent; the error is delivered through the Single instead of
        // being thrown to the caller.
        if (token == null || token.length() == 0) {
            return Single.error(new NotAuthorizedException());
        }
        String currentToken = ApiService.provider.getToken();
        return messengerApi.getDialogsList(currentToken == null ? "" : currentToken)
                .map(DialogListMapper.INSTANCE);
    }

    /**
     * Unlike getAllDialogs, this sends the request even with no token, passing an empty string;
     * beforeId is passed through unchanged and may be null.
     */
    public final Single<SelectableDialogsState> getHistoryDialogs(Long beforeId) {
        String token = ApiService.provider.getToken();
        return messengerApi.getDialogsHistory(token == null ? "" : token, beforeId)
                .map(DialogHistoryMapper.INSTANCE);
    }

    public final Single<SelectableDialogsState> searchDialogs(String search, int page) {
        String token = ApiService.provider.getToken();
        if (token == null || token.length() == 0) {
            return Single.error(new NotAuthorizedException());
        }
        String currentToken = ApiService.provider.getToken();
        return messengerApi.searchDialogs(currentToken == null ? "" : currentToken, search, page)
                .map(DialogSearchMapper.INSTANCE);
    }

    public final Single<Boolean> removeSelectedDialogs(List<SelectableDialogModel> dialogsForRemove) {
        // Null entries are dropped first, so the id list holds one id per non-null model; for
        // example [a, null, b] yields two ids.
        List<SelectableDialogModel> nonNullDialogs = new ArrayList<>();
        for (SelectableDialogModel dialog : dialogsForRemove) {
            if (dialog != null) {
                nonNullDialogs.add(dialog);
            }
        }
        List<Long> dialogIds = new ArrayList<>(nonNullDialogs.size());
        for (SelectableDialogModel dialogModel : nonNullDialogs) {
            dialogIds.add(dialogModel != null ? dialogModel.getId() : 0L);
        }
        return removeDialogs(dialogIds);
    }

    public final Single<Boolean> removeDialogs(List<Long> dialogsForRemove) {
        // An empty list completes with true without a network call, so an all-null selection also
        // succeeds locally.
        if (dialogsForRemove.isEmpty()) {
            return Single.just(true);
        }
        // LinkedHashMap keeps insertion order, so the token entry comes first and the ids follow
        // in list order.
        Map<String, String> bodyMap = new LinkedHashMap<>();
        String token = ApiService.provider.getToken();
        bodyMap.put("token", token == null ? "" : token);
        Iterator<Long> iterator = dialogsForRemove.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // Unboxing means a null element in dialogsForRemove throws NullPointerException here.
            long dialogId = iterator.next();
            // Ids become indexed form fields: [12, 40] gives dialogsId[0]=12 and dialogsId[1]=40;
            // Locale.US keeps the index digits ASCII under any default locale.
            bodyMap.put(String.format(Locale.US, "dialogsId[%d]", index), String.valueOf(dialogId));
            index++;
        }
        // The Boolean comes from MessengerResponseMapper, which yields true once the response
        // passes validation.
        return messengerApi.deleteDialog(bodyMap)
                .map(MessengerResponseMapper.INSTANCE);
    }
}
