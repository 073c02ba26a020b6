// Stand-in for the TordaRia payment SDK (pwunifiedsdk / pwlocal), which no registry serves and the tree holds only in part.
package com.tordaria.sdk.pwlocal.utils;

import com.tordaria.sdk.pwlocal.message.CustomRequest;

import java.util.Map;
import java.util.TreeMap;

public final class MessageUtils {
    private MessageUtils() {
    }

    /** The request's parameters that its signature covers: all but the signature itself, by name. */
    public static Map<String, String> getDefaultParameters(CustomRequest request) {
        TreeMap<String, String> result = new TreeMap<>(request.getParameters());
        result.remove("sign");
        return result;
    }
}
