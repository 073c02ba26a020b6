/*
 * Subscribe-request parameters holding only the target channel name.
 */
package com.telvovik.ipivi.data.services.centrifuge.dto.params;

public class ParamsSubscribe extends Params {

    public String channel;
}
