/*
 * Describes one complaint reason, as Gson maps it from JSON: its id, a language string and a
 * display name.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность Информации о Жалобе к объявлению
 *
 * @property[id] - ID
 * @property[language] - Language
 * @property[name] - Наименование причины
 */
final public class ComplaintDto {

    /**
     * The id is a boxed Long, so it stays null when the key is missing.
     */
    @SerializedName("id")
    private Long id;

    /**
     * The language is kept as a plain string, and this class does not check it.
     */
    @SerializedName("language")
    private String language;

    @SerializedName("name")
    private String name;

    public final Long getId() {
        return id;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getName() {
        return name;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
