// Stand-in for the TordaRia payment SDK (pwunifiedsdk / pwlocal), which no registry serves and the tree holds only in part.
// The parameters of a local-payment request, kept sorted by name.
package com.tordaria.sdk.pwlocal.message;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class CustomRequest implements Serializable {
    private final TreeMap<String, String> parameters = new TreeMap<>();

    public void put(String name, String value) {
        parameters.put(name, value);
    }

    public String get(String name) {
        return parameters.get(name);
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
