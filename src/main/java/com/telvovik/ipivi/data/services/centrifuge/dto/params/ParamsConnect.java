/*
 * Connect-request parameters held as four public strings: user, timestamp, info and token.
 */
package com.telvovik.ipivi.data.services.centrifuge.dto.params;

public class ParamsConnect extends Params {

    public String user;
    public String timestamp;
    public String info;
    public String token;

    @Override
    public String toString() {
        // Prints every field inside quotes, so an unset field shows as 'null'.
        return "ParamsConnect{" +
                "user='" + user + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", info='" + info + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
