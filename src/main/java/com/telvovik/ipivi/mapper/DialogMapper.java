/*
 * Builds a selectable dialog model from a server dialog DTO. Each nullable field gets a default: 0
 * for numbers, false for flags and an empty string for text. The server timestamp is stored as
 * received and also converted to milliseconds for local use.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.data.remote.dto.DialogDto;

public final class DialogMapper {
    public static final SelectableDialogModel toSelectableDialogModel(DialogDto $this$toModel) {
        SelectableDialogModel selectableDialogModel = new SelectableDialogModel();
        Long id = $this$toModel.getId();
        selectableDialogModel.setId(id != null ? id.longValue() : 0L);
        Long adId = $this$toModel.getAdId();
        selectableDialogModel.setAdId(adId != null ? adId.longValue() : 0L);
        String adName = $this$toModel.getAdName();
        selectableDialogModel.setAdName(adName == null ? "" : adName);
        String text = $this$toModel.getText();
        // The DTO's text field becomes the model's message.
        selectableDialogModel.setMessage(text == null ? "" : text);
        Long countNew = $this$toModel.getCountNew();
        selectableDialogModel.setCountNew(countNew != null ? countNew.longValue() : 0L);
        Boolean banned = $this$toModel.isBanned();
        selectableDialogModel.setBanned(banned != null ? banned.booleanValue() : false);
        Boolean online = $this$toModel.isOnline();
        selectableDialogModel.setOnline(online != null ? online.booleanValue() : false);
        Long adUserId = $this$toModel.getAdUserId();
        selectableDialogModel.setAdUserId(adUserId != null ? adUserId.longValue() : 0L);
        Long userId = $this$toModel.getUserId();
        selectableDialogModel.setUserId(userId != null ? userId.longValue() : 0L);
        String userName = $this$toModel.getUserName();
        selectableDialogModel.setUserName(userName == null ? "" : userName);
        String userPhoto = $this$toModel.getUserPhoto();
        selectableDialogModel.setUserPhoto(userPhoto == null ? "" : userPhoto);
        Long dialogStatus = $this$toModel.getDialogStatus();
        selectableDialogModel.setDialogStatus(dialogStatus != null ? dialogStatus.longValue() : 0L);
        Long date = $this$toModel.getDate();
        // The raw server value is stored first because the conversion below reads it back from the
        // model.
        selectableDialogModel.setServerDate(date != null ? date.longValue() : 0L);
        // server date is in seconds, local date in milliseconds
        selectableDialogModel.setDate(((long) 1000) * selectableDialogModel.getServerDate());
        return selectableDialogModel;
    }
}
