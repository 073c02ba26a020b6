/*
 * Describes one banner as Gson maps it: an advertising identifier, start and end dates, an image,
 * a script, a type and a link.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность Баннера
 *
 * @property[advertisingId] - Рекламный ID
 * @property[dateEnd] - Дата конца рекламы
 * @property[dateStart] - Дата старта рекламы
 * @property[id] - ID
 * @property[image] - Изображение в баннере
 * @property[script] - Скрипт
 * @property[type] - Тип рекламы
 * @property[url] - Ссылка в баннере
 */
public final class BannerDto {

    @SerializedName("advertising_id")
    private String advertisingId;

    /**
     * Both date fields are boxed Longs and stay null when absent, and the class does not check
     * that the end comes after the start.
     */
    @SerializedName("date_end")
    private Long dateEnd;

    @SerializedName("date_start")
    private Long dateStart;

    /**
     * This is a primitive long, so a missing id key leaves 0, which can't be told apart from a
     * real id of 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("image")
    private String image;

    /**
     * The script is held as a raw string, and nothing here runs or inspects it.
     */
    @SerializedName("script")
    private String script;

    /**
     * This is a primitive int, so the type is 0 when absent, while the date fields stay null.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("url")
    private String url;

    public final String getAdvertisingId() {
        return advertisingId;
    }

    public final Long getDateEnd() {
        return dateEnd;
    }

    public final Long getDateStart() {
        return dateStart;
    }

    public final long getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getScript() {
        return script;
    }

    public final int getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    public final void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public final void setDateEnd(Long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public final void setDateStart(Long dateStart) {
        this.dateStart = dateStart;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setScript(String script) {
        this.script = script;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
