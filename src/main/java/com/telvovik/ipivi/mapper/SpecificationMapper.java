/*
 * Moves ad specifications, meaning filter groups and their values, between the server tree, flat
 * database rows and app models. toEntities flattens the tree depth-first through addEntities,
 * storing each node in reused PendingItemEntity columns. toSpecificationModel reads those columns
 * back with the same mapping. toSpecificationForSelect builds a group and value pair from an ad.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.local.database.entity.PendingItemEntity;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.data.remote.dto.SpecificationDto;
import com.telvovik.ipivi.data.remote.dto.SpecificationInAdDto;

import java.util.ArrayList;
import java.util.List;

public final class SpecificationMapper {
    /**
     * Rows for the specification table, in the column order SpecificationDaoImpl binds: remote id,
     * parent (createdAt), category (updatedAt), name, type (attempts), required (synced), has
     * children (deleted), level (priority). Nodes without an id are skipped; the values nested
     * under "filters" follow their group with the group as parent, one level deeper.
     */
    public static final List<PendingItemEntity> toEntities(List<SpecificationDto> data, long categoryId, long parentId, int level) {
        List<PendingItemEntity> entities = new ArrayList<>();
        // All levels are appended to the one list created here, so the result is a single flat
        // list.
        addEntities(entities, data, categoryId, parentId, level);
        return entities;
    }

    private static void addEntities(List<PendingItemEntity> entities, List<SpecificationDto> data, long categoryId, long parentId, int level) {
        // A null list, at the top or under any node, adds nothing.
        if (data == null) {
            return;
        }
        for (SpecificationDto dto : data) {
            Long id = dto.getId();
            if (id == null) {
                continue;
            }
            String name = dto.getName();
            Integer type = dto.getType();
            // A missing name becomes an empty string and a missing type becomes 0; the required
            // and has-children flags pass through as sent.
            entities.add(new PendingItemEntity(0L, id.longValue(), parentId, categoryId, name != null ? name : "",
                    type != null ? type.intValue() : 0, dto.getRequired(), dto.getHasChildren(), level));
            // The parent row is added before its children, so rows come out in pre-order. With
            // group 5 at level 0 holding values 7 and 8, the rows are 5 at level 0, then 7 and 8
            // with parent 5 at level 1.
            addEntities(entities, dto.getChildren(), categoryId, id.longValue(), level + 1);
        }
    }

    public static final SpecificationModel toSpecificationModel(PendingItemEntity entity) {
        // Reads the columns back with the same reuse that toEntities applies, so the two methods
        // must change together.
        return new SpecificationModel(Long.valueOf(entity.getRemoteId()), entity.getName(), entity.getCreatedAt(),
                entity.getUpdatedAt(), entity.getAttempts(), entity.isSynced(), entity.isDeleted(), entity.getPriority());
    }

    public static final SpecificationForSelectModel toSelectModel(PendingItemEntity entity) {
        // A row read for selection carries no chosen value yet.
        return new SpecificationForSelectModel(toSpecificationModel(entity), null);
    }

    /**
     * A specification shown on an ad: its group with the value the ad holds.
     */
    public static final SpecificationForSelectModel toSpecificationForSelect(SpecificationInAdDto dto) {
        SpecificationModel group = new SpecificationModel();
        group.setId(dto.getFilterGroupId());
        group.setName(dto.getFilterGroupName());
        Long parentId = dto.getFilterGroupParentId();
        group.setParentId(parentId != null ? parentId.longValue() : 0L);
        SpecificationModel value = new SpecificationModel();
        value.setId(dto.getFilterId());
        value.setName(dto.getFilterName());
        Long groupId = dto.getFilterGroupId();
        // The value's parent is the group id, as in the stored rows; a missing group parent or
        // group id becomes 0.
        value.setParentId(groupId != null ? groupId.longValue() : 0L);
        return new SpecificationForSelectModel(group, value);
    }
}
