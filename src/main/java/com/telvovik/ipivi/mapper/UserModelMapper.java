/*
 * Converts user data for three cases: a server profile into a UserModel, a UserModel into a
 * UserMainRequest carrying its name, photo, location, email and phone, and a password-change
 * response into its result model. The profile conversion turns 0/1 confirmation codes into
 * booleans and maps the nested location through LocationMapper. It also derives an absolute
 * activeFrom time from a day count.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.ChangePasswordResultModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.ChangePasswordResponse;
import com.telvovik.ipivi.data.remote.dto.LocationDto;
import com.telvovik.ipivi.data.remote.dto.UserDto;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class UserModelMapper {

    public static final UserModel toUserModel(UserDto $this$toModel) {
        UserModel userModel = new UserModel();
        Integer id = $this$toModel.getId();
        // A missing id becomes 0, but most other fields are copied as-is, nulls included.
        userModel.setId(id != null ? id.intValue() : 0);
        userModel.setEmail($this$toModel.getEmail());
        userModel.setName($this$toModel.getName());
        userModel.setPhone($this$toModel.getPhone());
        userModel.setLocationId($this$toModel.getLocationId());
        LocationDto location = $this$toModel.getLocation();
        // A null location stays null; otherwise LocationMapper applies its -1 and empty-name
        // defaults.
        userModel.setLocation(location != null ? LocationMapper.toLocationModel(location) : null);
        userModel.setStatus($this$toModel.getStatus());
        Integer emailConfirm = $this$toModel.getEmailConfirm();
        // Only the value 1 counts as confirmed; null, 0 or any other number gives false.
        if (emailConfirm != null && emailConfirm.intValue() == 1) {
            userModel.setEmailConfirm(true);
        } else {
            userModel.setEmailConfirm(false);
        }
        userModel.setPhoto($this$toModel.getPhoto());
        userModel.setToken($this$toModel.getToken());
        userModel.setExpiresTokenAt($this$toModel.getExpiresTokenAt());

        // activeOnSite is a number of days; activeFrom is that many days before now
        Calendar instance = Calendar.getInstance();
        Long activeOnSite = $this$toModel.getActiveOnSite();
        // Example: 3 days gives now minus 259200000 ms, and null gives now. The result depends on
        // the device clock at the moment of mapping.
        userModel.setActiveFrom(instance.getTimeInMillis() - TimeUnit.DAYS.toMillis(activeOnSite != null ? activeOnSite.longValue() : 0L));

        userModel.setJwtToken($this$toModel.getJwtToken());
        Integer phoneConfirm = $this$toModel.getPhoneConfirm();
        // Same rule as emailConfirm: only 1 means confirmed.
        if (phoneConfirm != null && phoneConfirm.intValue() == 1) {
            userModel.setPhoneConfirm(true);
        } else {
            userModel.setPhoneConfirm(false);
        }
        userModel.setAverageAnswer($this$toModel.getAverageAnswer());
        userModel.setLastActivity($this$toModel.getLastActivity());
        return userModel;
    }

    public static final UserMainRequest toUserMainRequest(UserModel $this$toUserRequest) {
        UserMainRequest userMainRequest = new UserMainRequest(null, null, null, null, null, null, 63, null);
        userMainRequest.setPhoto($this$toUserRequest.getPhoto());
        userMainRequest.setName($this$toUserRequest.getName());
        Integer locationId = $this$toUserRequest.getLocationId();
        // The model's Integer location id is widened to the Long the request takes, and null stays
        // null.
        userMainRequest.setLocationId(locationId != null ? Long.valueOf(locationId.intValue()) : null);
        userMainRequest.setEmail($this$toUserRequest.getEmail());
        userMainRequest.setPhone($this$toUserRequest.getPhone());
        return userMainRequest;
    }

    /**
     * Carries over only the message text.
     */
    public static final ChangePasswordResultModel toChangePasswordResultModel(ChangePasswordResponse $this$toModel) {
        ChangePasswordResultModel changePasswordResultModel = new ChangePasswordResultModel();
        changePasswordResultModel.setMessage($this$toModel.getMessage());
        return changePasswordResultModel;
    }
}
