/*
 * Partner entry mapped by Gson: img_url goes to urlImage, and link1 and link2 go to links1 and
 * links2, all kept as strings. It extends BasePartnersDto, which declares no members, so it can be
 * used wherever that type is expected.
 */
package com.telvovik.ipivi.data.remote.dto.partners;

import com.google.gson.annotations.SerializedName;

public final class BaseCarVerticalPartnersDto extends BasePartnersDto {
    @SerializedName("img_url")
    private String urlImage;

    @SerializedName("link1")
    private String links1;

    @SerializedName("link2")
    private String links2;

    public final String getLinks1() {
        return this.links1;
    }

    public final String getLinks2() {
        return this.links2;
    }

    public final String getUrlImage() {
        return this.urlImage;
    }

    public final void setLinks1(String links1) {
        this.links1 = links1;
    }

    public final void setLinks2(String links2) {
        this.links2 = links2;
    }

    public final void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    /**
     * Prints all three fields, or "null" for any key that was missing from the JSON.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BaseCarVerticalPartnersDto(urlImage=");
        sb.append(this.urlImage);
        sb.append(", links1=");
        sb.append(this.links1);
        sb.append(", links2=");
        sb.append(this.links2);
        sb.append(')');
        return sb.toString();
    }
}
