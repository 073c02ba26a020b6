/*
 * Converts one blocked user record from the server into the model the blocked users list shows.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.BlockedUserModel;
import com.telvovik.ipivi.data.remote.dto.BlockedUserDto;

public final class BlockedUserMapper {
    /**
     * The blocking date comes in seconds: serverDate keeps it for paging, date holds it in
     * milliseconds for display. A missing date becomes 0.
     */
    public static final BlockedUserModel toBlockedUserModel(BlockedUserDto dto) {
        BlockedUserModel model = new BlockedUserModel();
        model.setId(dto.getUserId());
        model.setName(dto.getUserName());
        Long blockingDate = dto.getBlockingDate();
        model.setServerDate(blockingDate != null ? blockingDate.longValue() : 0L);
        // The long cast keeps the product in 64 bits: 1,500 seconds becomes 1,500,000 ms, and a
        // missing date stays 0.
        model.setDate(((long) 1000) * model.getServerDate());
        return model;
    }
}
