/*
 * Maps a server language DTO to the app model. A missing id becomes -1 rather than the 0 that the
 * complaint and dialog mappers use, and a missing name becomes empty.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.LanguageModel;
import com.telvovik.ipivi.data.remote.dto.LanguageDto;

public final class LanguageMapper {
    public static final LanguageModel toLanguageModel(LanguageDto $this$toModel) {
        LanguageModel languageModel = new LanguageModel(null, null, 3, null);
        Integer id = $this$toModel.getId();
        languageModel.setId(id != null ? id.intValue() : -1);
        String name = $this$toModel.getName();
        languageModel.setName(name == null ? "" : name);
        return languageModel;
    }
}
