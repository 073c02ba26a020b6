/*
 * Profile entry whose value is a list of social network models; its public constructor tags it
 * with the SOCIAL field.
 */
package com.telvovik.ipivi.ui.user_profile.adapter;

import com.telvovik.ipivi.data.model.SocialNetworkModel;

import java.util.List;

public final class SocialNetworksField extends FieldValue<List<SocialNetworkModel>> {

    /** CREATE **/
    protected SocialNetworksField() {
        super(null, null);
    }

    public SocialNetworksField(List<SocialNetworkModel> socialNetworks) {
        super(ProfileField.SOCIAL, socialNetworks);
    }
}
