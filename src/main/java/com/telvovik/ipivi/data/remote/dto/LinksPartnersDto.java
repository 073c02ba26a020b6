/*
 * Holds an image URL from "img_url" and two link strings from "link1" and "link2". It also gives a
 * readable toString.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class LinksPartnersDto {
    @SerializedName("img_url")
    private String urlImage;
    @SerializedName("link1")
    private String link1;
    @SerializedName("link2")
    private String link2;

    public final String getUrlImage() {
        return this.urlImage;
    }

    public final void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public final String getLink1() {
        return this.link1;
    }

    public final void setLink1(String link1) {
        this.link1 = link1;
    }

    public final String getLink2() {
        return this.link2;
    }

    public final void setLink2(String link2) {
        this.link2 = link2;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; for example, only urlImage "a.png" set gives
        // "LinksPartnersDto(urlImage=a.png, link1=null, link2=null)".
        return "LinksPartnersDto(urlImage=" + this.urlImage + ", link1=" + this.link1 + ", link2=" + this.link2 + ")";
    }
}
