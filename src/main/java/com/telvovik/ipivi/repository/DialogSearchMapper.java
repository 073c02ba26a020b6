/*
 * Maps a dialog search response, whose body is a bare list of DialogDto, into a
 * SelectableDialogsState holding the converted dialogs and a loading flag. Unlike the list and
 * history mappers, it sets no channel name and no selected dialog id.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.mapper.DialogMapper;
import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.data.remote.dto.DialogDto;
import com.telvovik.ipivi.ui.dialogs.state.SelectableDialogsState;
import com.telvovik.ipivi.util2.ResponseValidator;

import io.reactivex.functions.Function;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

final class DialogSearchMapper implements Function<Response<List<DialogDto>>, SelectableDialogsState> {
    public static final DialogSearchMapper INSTANCE = new DialogSearchMapper();

    @Override
    public SelectableDialogsState apply(Response<List<DialogDto>> it) {
        // Checked with requireListBody because the body here is a List, not a DialogListResponse.
        ResponseValidator.requireListBody(it);
        List<DialogDto> dialogs = it.body();
        List<SelectableDialogModel> selectableDialogs;
        if (dialogs != null) {
            selectableDialogs = new ArrayList<>(dialogs.size());
            for (DialogDto dialog : dialogs) {
                selectableDialogs.add(DialogMapper.toSelectableDialogModel(dialog));
            }
        } else {
            selectableDialogs = null;
        }
        SelectableDialogsState state = new SelectableDialogsState();
        state.setSelectableDialogs(selectableDialogs);
        // The threshold is the literal 9, not NUMBER_DIALOGS_FOR_LOAD: 8 results give true, 9 give
        // false, and a null body counts as 0.
        state.setLoading((selectableDialogs != null ? selectableDialogs.size() : 0) < 9);
        return state;
    }
}
