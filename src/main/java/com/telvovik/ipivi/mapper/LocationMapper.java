/*
 * Converts location data between the database entity, the server DTO, the flat app model and the
 * complete model that holds child locations. Entity conversions copy fields directly, while the
 * DTO conversion uses -1 for missing numbers and an empty string for a missing name. toEntity and
 * toLocationModel(LocationEntity) carry the same five fields, so the flat model and the entity
 * round-trip.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.local.database.entity.IdCountEntity;
import com.telvovik.ipivi.data.local.database.entity.LocationEntity;
import com.telvovik.ipivi.data.model.CompleteLocationModel;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.data.remote.dto.LocationDto;

import java.util.ArrayList;

public final class LocationMapper {
    /**
     * Ids are narrowed from long to int by a plain cast, so a value above Integer.MAX_VALUE wraps;
     * for example, 2147483648 becomes -2147483648. The child list starts empty and position is not
     * copied.
     */
    public static final CompleteLocationModel toCompleteModel(LocationEntity $this$toCompleteModel) {
        CompleteLocationModel completeLocationModel = new CompleteLocationModel();
        completeLocationModel.setId((int) $this$toCompleteModel.getId());
        completeLocationModel.setParentId((int) $this$toCompleteModel.getParentId());
        completeLocationModel.setName($this$toCompleteModel.getName());
        completeLocationModel.setChildLocations(new ArrayList<>());
        completeLocationModel.setSort($this$toCompleteModel.getSort());
        return completeLocationModel;
    }

    public static final LocationModel toLocationModel(LocationEntity $this$toModel) {
        LocationModel locationModel = new LocationModel();
        locationModel.setId($this$toModel.getId());
        locationModel.setName($this$toModel.getName());
        locationModel.setParentId($this$toModel.getParentId());
        locationModel.setPosition($this$toModel.getPosition());
        locationModel.setSort($this$toModel.getSort());
        return locationModel;
    }

    public static final LocationModel toLocationModel(LocationDto $this$toModel) {
        LocationModel locationModel = new LocationModel();
        Long id = $this$toModel.getId();
        // -1 marks a missing id, parent, position or sort. For example, a DTO with a null parentId
        // gives parentId -1.
        locationModel.setId(id != null ? id.longValue() : -1L);
        String name = $this$toModel.getName();
        locationModel.setName(name == null ? "" : name);
        Long parentId = $this$toModel.getParentId();
        locationModel.setParentId(parentId != null ? parentId.longValue() : -1L);
        Integer position = $this$toModel.getPosition();
        locationModel.setPosition(position != null ? position.intValue() : -1);
        Integer sort = $this$toModel.getSort();
        locationModel.setSort(sort != null ? sort.intValue() : -1);
        return locationModel;
    }

    public static final LocationEntity toEntity(LocationModel $this$toEntity) {
        return new LocationEntity($this$toEntity.getId(), $this$toEntity.getParentId(), $this$toEntity.getName(), $this$toEntity.getPosition(), $this$toEntity.getSort());
    }

    /**
     * Passes the same int as both constructor arguments of IdCountEntity; for example, 42 gives
     * (42, 42).
     */
    public static final IdCountEntity toLocationIdPair(int $this$toLocationIdPair) {
        return new IdCountEntity($this$toLocationIdPair, $this$toLocationIdPair);
    }
}
