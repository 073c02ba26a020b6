/*
 * Converts complaint records between the database entity, the server DTO and the app model.
 * Reading from either source turns a null id into 0 and a null name or language into an empty
 * string, so the model never holds nulls. Writing back to the entity copies all three fields
 * straight across.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.local.database.entity.ComplaintEntity;
import com.telvovik.ipivi.data.model.ComplaintModel;
import com.telvovik.ipivi.data.remote.dto.ComplaintDto;

public final class ComplaintMapper {
    /**
     * The model id is boxed with Long.valueOf because the entity takes a Long.
     */
    public static final ComplaintEntity toEntity(ComplaintModel $this$toEntity) {
        return new ComplaintEntity(Long.valueOf($this$toEntity.getId()), $this$toEntity.getName(), $this$toEntity.getLanguage());
    }

    /**
     * Uses the same defaults as the DTO overload below, so models read from either source look
     * alike. For example, an entity with a null id and a null language gives id 0 and language "".
     */
    public static final ComplaintModel toModel(ComplaintEntity $this$toModel) {
        ComplaintModel complaintModel = new ComplaintModel();
        Long id = $this$toModel.getId();
        complaintModel.setId(id != null ? id.longValue() : 0L);
        String name = $this$toModel.getName();
        if (name == null) {
            name = "";
        }
        complaintModel.setName(name);
        String language = $this$toModel.getLanguage();
        if (language == null) {
            language = "";
        }
        complaintModel.setLanguage(language);
        return complaintModel;
    }

    public static final ComplaintModel toModel(ComplaintDto $this$toModel) {
        ComplaintModel complaintModel = new ComplaintModel();
        Long id = $this$toModel.getId();
        complaintModel.setId(id != null ? id.longValue() : 0L);
        String name = $this$toModel.getName();
        if (name == null) {
            name = "";
        }
        complaintModel.setName(name);
        String language = $this$toModel.getLanguage();
        if (language == null) {
            language = "";
        }
        complaintModel.setLanguage(language);
        return complaintModel;
    }
}
