/*
 * Maps a server slider DTO to the app model and turns each missing text field (text, web URL, app
 * URL, image) into an empty string, so the model holds no null strings.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.MainSliderModel;
import com.telvovik.ipivi.data.remote.dto.sliders.MainSliderDto;
import com.telvovik.ipivi.util2.CommonUtilsKt;

public final class MainSliderMapper {
    public static final MainSliderModel toMainSliderModel(MainSliderDto $this$toModel) {
        MainSliderModel mainSliderModel = new MainSliderModel();
        mainSliderModel.setId(CommonUtilsKt.longOrDefault($this$toModel.getId(), 0L));
        String text = $this$toModel.getText();
        mainSliderModel.setText(text == null ? "" : text);
        // The DTO's web_url and app_url become the model's webUrl and appUrl.
        String webUrl = $this$toModel.getWeb_url();
        mainSliderModel.setWebUrl(webUrl == null ? "" : webUrl);
        String appUrl = $this$toModel.getApp_url();
        mainSliderModel.setAppUrl(appUrl == null ? "" : appUrl);
        String image = $this$toModel.getImage();
        mainSliderModel.setImage(image == null ? "" : image);
        return mainSliderModel;
    }
}
