/*
 * Immutable holder for one category row: an id, an optional parent id that places it under another
 * category, display text, two image references, an ordering position, an ad count, an event name
 * and a free-price flag. Values are set only by the constructor, and the getters return them
 * unchanged. toString renders every field for logging.
 */
package com.telvovik.ipivi.data.local.database.entity;

public final class CategoryEntity {

    /**
     * Boxed like the other Long, Integer and String fields, so null is allowed, for example a
     * category with no parent. Only freePrice is a primitive and always has a value.
     */
    private final Long id;

    private final Long parentId;

    private final String name;

    private final String photo;
    private final String image;

    private final Integer position;

    private final Integer adCount;

    private final String fbEvent;

    private final boolean freePrice;

    public CategoryEntity(
            Long id,
            Long parentId,
            String name,
            String photo,
            String image,
            Integer position, Integer adCount, String fbEvent, boolean freePrice
    ) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.photo = photo;
        this.image = image;
        this.position = position;
        this.adCount = adCount;
        this.fbEvent = fbEvent;
        this.freePrice = freePrice;
    }

    public final Integer getAdCount() {
        return this.adCount;
    }

    public final String getFbEvent() {
        return this.fbEvent;
    }

    public final boolean isFreePrice() {
        return this.freePrice;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final Long getParentId() {
        return this.parentId;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final Integer getPosition() {
        return this.position;
    }

    @Override
    public String toString() {
        // Produces text such as "CategoryEntity(id=3, parentId=null, name=..., ...)", and null
        // fields print as the word null.
        return "CategoryEntity(id=" + this.id + ", parentId=" + this.parentId + ", " +
                "name=" + this.name + ", photo=" + this.photo + ", image=" + this.image + ", " +
                "position=" + this.position + ", adCount=" + this.adCount + ", " +
                "fbEvent=" + this.fbEvent + ", freePrice=" + this.freePrice + ')';
    }
}
