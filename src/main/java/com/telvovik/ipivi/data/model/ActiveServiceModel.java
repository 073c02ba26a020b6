/*
 * Mutable holder for one active service: its id, name, photo reference and end date, each readable
 * and replaceable through getters and setters. All three constructors end in the four-argument
 * one.
 */
package com.telvovik.ipivi.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

public class ActiveServiceModel {
    public ActiveServiceModel() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every argument takes its default: id 0 and null for
        // name, photo and endAt.
        this(0L, null, null, null, 15, null);
    }

    public ActiveServiceModel(long id, String name, String photo, Date endAt) {
        this.id = id;
        this.name = name;
        this.photo = photo;
        this.endAt = endAt;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ActiveServiceModel(long id, String name, String photo, Date endAt, int mask, DefaultConstructorMarker constructorMarker) {
        // For example, mask 4 keeps id, name and endAt as passed and replaces only photo with
        // null.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? null : name,
                (mask & 4) != 0 ? null : photo,
                (mask & 8) != 0 ? null : endAt);
    }

    private long id;
    private String name;
    private String photo;
    private Date endAt;

    public final Date getEndAt() {
        return endAt;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPhoto() {
        return photo;
    }

    public final void setEndAt(Date endAt) {
        this.endAt = endAt;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }
}
