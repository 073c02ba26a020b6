/*
 * Bundles a category id, a status flag and a title template string, which Gson writes under
 * snake_case JSON keys.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность для добавления Шаблона Заголовка
 *
 * @property[categoryId] - ID Категории
 * @property[templateStatus] - Статус шаблона
 * @property[titleTemplate] - Шаблон Заголовка
 */
final public class AddTitleTemplateDto {

    @SerializedName("category_id")
    private Long categoryId;

    /**
     * This is a boxed Boolean, so when it is left null, default Gson output omits the
     * template_status key instead of writing false.
     */
    @SerializedName("template_status")
    private Boolean templateStatus;

    /**
     * The template is stored as given, and no placeholder syntax is checked here.
     */
    @SerializedName("title_template")
    private String titleTemplate;

    public final Long getCategoryId() {
        return categoryId;
    }

    public final Boolean getTemplateStatus() {
        return templateStatus;
    }

    public final String getTitleTemplate() {
        return titleTemplate;
    }

    public final void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public final void setTemplateStatus(Boolean templateStatus) {
        this.templateStatus = templateStatus;
    }

    public final void setTitleTemplate(String titleTemplate) {
        this.titleTemplate = titleTemplate;
    }
}
