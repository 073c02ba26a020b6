/*
 * Converts categories between three shapes: the server DTO, the local database entity and the app
 * model. The two to-model methods copy the same fields, and both default a null fbEvent in the
 * same way. toCategoryEntity goes back the other way for storage, passing the model's fields
 * straight into the entity constructor.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.local.database.entity.CategoryEntity;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.remote.dto.CategoryDto;

public final class CategoryMapper {
    /**
     * A missing fbEvent becomes "", as in the model's default.
     */
    public static final CategoryModel toCategoryModelFromDto(CategoryDto dto) {
        CategoryModel model = new CategoryModel();
        model.setId(dto.getId());
        model.setParentId(dto.getParentId());
        model.setName(dto.getName());
        model.setPhoto(dto.getPhoto());
        model.setImage(dto.getImage());
        model.setPosition(dto.getPosition());
        model.setAdCount(dto.getAdCount());
        String fbEvent = dto.getFbEvent();
        model.setFbEvent(fbEvent != null ? fbEvent : "");
        model.setFreePrice(dto.getFreePrice());
        return model;
    }

    /**
     * Reads a stored category; the entity exposes its free price flag as isFreePrice, while the
     * DTO uses getFreePrice.
     */
    public static final CategoryModel toCategoryModel(CategoryEntity entity) {
        CategoryModel model = new CategoryModel();
        model.setId(entity.getId());
        model.setParentId(entity.getParentId());
        model.setName(entity.getName());
        model.setPhoto(entity.getPhoto());
        model.setImage(entity.getImage());
        model.setPosition(entity.getPosition());
        model.setAdCount(entity.getAdCount());
        String fbEvent = entity.getFbEvent();
        model.setFbEvent(fbEvent != null ? fbEvent : "");
        model.setFreePrice(entity.isFreePrice());
        return model;
    }

    public static final CategoryEntity toCategoryEntity(CategoryModel model) {
        // Arguments must stay in CategoryEntity's constructor order, since it takes every field by
        // position.
        return new CategoryEntity(model.getId(), model.getParentId(), model.getName(), model.getPhoto(), model.getImage(),
                model.getPosition(), model.getAdCount(), model.getFbEvent(), model.getFreePrice());
    }
}
