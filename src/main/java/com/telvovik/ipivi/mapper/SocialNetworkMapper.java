/*
 * Turns one social login setting from the server into a model tied to a known network.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.SocialNetwork;
import com.telvovik.ipivi.data.model.SocialNetworkModel;
import com.telvovik.ipivi.data.remote.dto.SocialNetworkSettingsDto;

import kotlin.Pair;

public final class SocialNetworkMapper {
    /**
     * Maps one entry of social/info (network key, its settings) to a model; a key that names no
     * known network gives null.
     */
    public static final SocialNetworkModel toSocialNetworkFromPair(Pair<String, SocialNetworkSettingsDto> pair) {
        String key = pair.getFirst();
        SocialNetworkSettingsDto settings = pair.getSecond();
        for (SocialNetwork network : SocialNetwork.values()) {
            // Keys match regardless of case, and the first enum constant that matches wins; a null
            // key matches nothing and so yields null.
            if (network.getServerKey().equalsIgnoreCase(key)) {
                if (settings == null) {
                    // With no settings, the network is still returned, with all four settings
                    // fields null.
                    return new SocialNetworkModel(network, null, null, null, null);
                }
                return new SocialNetworkModel(network, settings.getClientId(), settings.getConsumerKey(), settings.getProtocol(), settings.getProtocolVersion());
            }
        }
        return null;
    }
}
