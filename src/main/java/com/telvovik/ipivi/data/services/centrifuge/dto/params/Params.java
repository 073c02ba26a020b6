/*
 * Empty base type shared by the connect and subscribe parameter classes.
 */
package com.telvovik.ipivi.data.services.centrifuge.dto.params;

public class Params {
}
