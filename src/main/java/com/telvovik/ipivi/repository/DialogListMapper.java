/*
 * Maps the response of the dialog list request made by DialogRepository.getAllDialogs into a
 * SelectableDialogsState. The response is validated by ResponseValidator, and each DialogDto
 * becomes a SelectableDialogModel through DialogMapper. The resulting state carries the channel
 * id, the list and a loading flag. It also stores the server date of the last dialog as its
 * selected dialog id.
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

final class DialogListMapper implements Function<Response<DialogListResponse>, SelectableDialogsState> {
    public static final DialogListMapper INSTANCE = new DialogListMapper();

    @Override
    public SelectableDialogsState apply(Response<DialogListResponse> it) {
        ResponseValidator.verifyMessengerResponse(it);
        DialogListResponse body = it.body();
        Iterable<DialogDto> dialogs = body != null ? body.getDialogs() : null;
        List<SelectableDialogModel> selectableDialogs;
        // No dialogs field in the body gives a null list, not an empty one, and that null is
        // passed on to the state.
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
        // Set when the page is short: with NUMBER_DIALOGS_FOR_LOAD at 5, 4 dialogs give true, 5 or
        // more give false, and a null list counts as 0.
        state.setLoading((selectableDialogs != null ? selectableDialogs.size() : 0) < DialogRepository.NUMBER_DIALOGS_FOR_LOAD);
        List<SelectableDialogModel> loadedDialogs = state.getSelectableDialogs();
        // Nothing is written to the selected dialog id when the stored list is null or empty,
        // since there is no last element to read.
        if (loadedDialogs != null && !loadedDialogs.isEmpty()) {
            SelectableDialogModel lastDialog = loadedDialogs.get(loadedDialogs.size() - 1);
            // The last dialog's server date is the cursor for the next page.
            state.setSelectedDialogId(lastDialog != null ? lastDialog.getServerDate() : null);
        }
        return state;
    }
}
