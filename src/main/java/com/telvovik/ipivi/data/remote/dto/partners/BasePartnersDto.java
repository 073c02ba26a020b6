/*
 * Memberless supertype; BaseCarVerticalPartnersDto extends it with its own fields.
 */
package com.telvovik.ipivi.data.remote.dto.partners;

public class BasePartnersDto {
}
