/*
 * Turns a messenger dialog-history response into a SelectableDialogsState for the next page. After
 * ResponseValidator checks the response, each DialogDto is converted through DialogMapper. The
 * channel id and the list go into a new state, and a loading flag is set by comparing the page
 * size with DialogRepository.NUMBER_DIALOGS_FOR_LOAD. The last dialog's server date is stored as
 * the selected dialog id.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.mapper.DialogMapper;
import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.data.remote.dto.DialogDto;
import com.telvovik.ipivi.data.remote.dto.DialogListResponse;
import com.telvovik.ipivi.ui.dialogs.state.SelectableDialogsState;
import com.telvovik.ipivi.util2.ResponseValidator;

import io.reactivex.functions.Function;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

final class DialogHistoryMapper implements Function<Response<DialogListResponse>, SelectableDialogsState> {
    public static final DialogHistoryMapper INSTANCE = new DialogHistoryMapper();

    @Override
    public SelectableDialogsState apply(Response<DialogListResponse> it) {
        ResponseValidator.verifyMessengerResponse(it);
        DialogListResponse body = it.body();
        Iterable<DialogDto> dialogs = body != null ? body.getDialogs() : null;
        List<SelectableDialogModel> selectableDialogs;
        // A missing dialogs field leaves the list null instead of empty, and the state receives
        // that null.
        if (dialogs != null) {
            selectableDialogs = new ArrayList<>();
            for (DialogDto dialog : dialogs) {
                selectableDialogs.add(DialogMapper.toSelectableDialogModel(dialog));
            }
        } else {
            selectableDialogs = null;
        }
        SelectableDialogsState state = new SelectableDialogsState();
        DialogListResponse responseBody = it.body();
        state.setChannelName(responseBody != null ? responseBody.getChannelId() : null);
        state.setSelectableDialogs(selectableDialogs);
        // True when fewer than NUMBER_DIALOGS_FOR_LOAD (5) dialogs arrived: 3 dialogs give 3 < 5,
        // true; 5 give false; a null list counts as 0, so true.
        state.setLoading((selectableDialogs != null ? selectableDialogs.size() : 0) < DialogRepository.NUMBER_DIALOGS_FOR_LOAD);
        // The list is read back from the state, so the cursor matches what was stored; a null or
        // empty list leaves setSelectedDialogId uncalled.
        List<SelectableDialogModel> loadedDialogs = state.getSelectableDialogs();
        if (loadedDialogs != null && !loadedDialogs.isEmpty()) {
            SelectableDialogModel lastDialog = loadedDialogs.get(loadedDialogs.size() - 1);
            // The last dialog's server date is the cursor for the next page.
            state.setSelectedDialogId(lastDialog != null ? lastDialog.getServerDate() : null);
        }
        return state;
    }
}
