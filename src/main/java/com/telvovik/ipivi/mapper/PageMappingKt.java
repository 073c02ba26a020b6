/*
 * Converts page records from the network DTO to the stored NamedUrlEntity, then to the PageModel,
 * filling missing DTO values on the way in.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.local.database.entity.NamedUrlEntity;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.remote.dto.PageDto;

import kotlin.jvm.internal.Intrinsics;

public final class PageMappingKt {
    /**
     * A null id becomes 0, and a null name or url becomes an empty string, so the entity holds no
     * nulls.
     */
    public static final NamedUrlEntity toPageEntity(PageDto pageDto) {
        Intrinsics.checkParameterIsNotNull(pageDto, "$this$toEntity");
        Long id = pageDto.getId();
        long j = 0;
        if (id != null) {
            j = id.longValue();
        }
        String name = pageDto.getName();
        if (name == null) {
            name = "";
        }
        String url = pageDto.getUrl();
        if (url == null) {
            url = "";
        }
        return new NamedUrlEntity(j, name, url);
    }

    public static final PageModel toPageModel(NamedUrlEntity namedUrlEntity) {
        Intrinsics.checkParameterIsNotNull(namedUrlEntity, "$this$toModel");
        // Built blank, then given id, name and url from the entity.
        PageModel pageModel = new PageModel(null, null, null, false, 15, null);
        pageModel.setId(namedUrlEntity.getId());
        pageModel.setName(namedUrlEntity.getName());
        pageModel.setUrl(namedUrlEntity.getUrl());
        return pageModel;
    }
}
