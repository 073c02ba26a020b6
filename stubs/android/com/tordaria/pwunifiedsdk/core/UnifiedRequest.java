// Stand-in for the TordaRia payment SDK (pwunifiedsdk / pwlocal), which no registry serves and the tree holds only in part.
// What the payment screen is asked to charge: project key, amount, item, user, and the local-payment
// request whose parameters the app's backend signs.
package com.tordaria.pwunifiedsdk.core;

import com.tordaria.sdk.pwlocal.message.CustomRequest;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class UnifiedRequest implements Serializable {
    private String pwProjectKey;
    private double amount;
    private String currency;
    private String itemName;
    private String itemId;
    private int signVersion;
    private int timeout;
    private String userId;
    private CustomRequest pwlocalRequest;
    private final Map<String, String> customParams = new LinkedHashMap<>();

    public void setPwProjectKey(String pwProjectKey) {
        this.pwProjectKey = pwProjectKey;
    }

    public String getPwProjectKey() {
        return pwProjectKey;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setSignVersion(int signVersion) {
        this.signVersion = signVersion;
    }

    public int getSignVersion() {
        return signVersion;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /** Starts the local-payment request from the values set so far. */
    public void addPwLocal() {
        pwlocalRequest = new CustomRequest();
        pwlocalRequest.put("key", pwProjectKey);
        pwlocalRequest.put("uid", userId);
        pwlocalRequest.put("amount", String.valueOf(amount));
        pwlocalRequest.put("currencyCode", currency);
        pwlocalRequest.put("ag_name", itemName);
        pwlocalRequest.put("ag_external_id", itemId);
        pwlocalRequest.put("sign_version", String.valueOf(signVersion));
    }

    /** A parameter of the local-payment request (covered by its signature). */
    public void addPwlocalParams(String name, String value) {
        if (pwlocalRequest == null) addPwLocal();
        pwlocalRequest.put(name, value);
    }

    /** A parameter sent along with the request, such as its signature. */
    public void addCustomParam(String name, String value) {
        customParams.put(name, value);
        if (pwlocalRequest != null) pwlocalRequest.put(name, value);
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public CustomRequest getPwlocalRequest() {
        return pwlocalRequest;
    }
}
