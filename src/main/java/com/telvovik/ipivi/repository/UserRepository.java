/*
 * Builds the RxJava Single for each account operation. Each method builds a request object and
 * sends it through ApiService, or through MessengerRestService for the unread count. The reply
 * then goes through one of the mapper singletons in this package, which carry all status,
 * validation and error-body handling. Calls that return user lists are cut down to their first
 * element. Profile updates are sent as multipart form parts built by toRequestParams and
 * createPhotoPart.
 */
package com.telvovik.ipivi.repository;

import android.net.Uri;

import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.mapper.MultipartBodies;
import com.telvovik.ipivi.data.model.ChangePasswordResultModel;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.data.model.UnreadDialogsCountModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.ChangeEmailRequest;
import com.telvovik.ipivi.data.remote.dto.ChangePasswordRequest;
import com.telvovik.ipivi.data.remote.dto.LoginRequest;
import com.telvovik.ipivi.data.remote.dto.PasswordRecoveryRequest;
import com.telvovik.ipivi.data.remote.dto.RegisterRequest;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Single;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UserRepository {
    private final ApiService remoteApi;
    /**
     * Used only by getUnreadDialogsCount; every other operation goes through remoteApi.
     */
    private final MessengerRestService messengerApi;

    static {
        new Marker(null);
    }

    public UserRepository(ApiService remoteApi, MessengerRestService messengerApi) {
        this.remoteApi = remoteApi;
        this.messengerApi = messengerApi;
    }

    /**
     * Fills in a null referralCode when the value 8 is set in the mask i, then calls register; obj
     * is ignored. With i = 8, register(a, b, c, "x") receives null for the code; with i = 0 it
     * receives "x".
     */
    public static /* synthetic */ Single register$default(UserRepository userRepository, String str, String str2, String str3, String str4, int i, Object obj) {
        if ((i & 8) != 0) {
            str4 = null;
        }
        return userRepository.register(str, str2, str3, str4);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The result is the first data item's message, or an empty string when that message is null.
     */
    public final Single<String> changeEmail(String password, String newEmail) {
        Single<String> single = this.remoteApi
            .changeEmail(new ChangeEmailRequest(password, newEmail))
            .map(ChangeEmailMapper.INSTANCE);

        return single;
    }

    public final Single<ChangePasswordResultModel> changePassword(String oldPassword, String newPassword, String newPasswordConfirmation) {
        Single<ChangePasswordResultModel> single = this.remoteApi
            .changePassword(new ChangePasswordRequest(oldPassword, newPassword, newPasswordConfirmation))
            .map(ChangePasswordMapper.INSTANCE);
        return single;
    }

    private final MultipartBody.Part createPhotoPart(String photo) {
        MultipartBody.Part part;
        if (photo == null || photo.length() == 0) {
            part = null;
        } else {
            part = MultipartBodies.toPart$default(new File(Uri.parse(photo).getPath()), "photo", (String) null, 2, (Object) null);
        }
        return part;
    }

    public final Single<String> sendConfirmationEmail() {
        Single<String> single = this.remoteApi.sendConfirmEmail()
            .map(ConfirmEmailMapper.INSTANCE);
        return single;
    }

    /**
     * An id of 0 yields a fresh empty UserModel without any request, and fromCallable creates it
     * at subscription. Any other id is fetched and mapped by UserByIdMapper.
     */
    public final Single<UserModel> getUser(long id) {
        Single<UserModel> single;
        if (id == 0) {
            single = Single.fromCallable(UserCreator.INSTANCE);
        } else {
            single = this.remoteApi
                .getUser(id)
                .map(UserByIdMapper.INSTANCE);
        }
        return single;
    }

    /**
     * The form parts and the photo part are built as soon as this method is called, not at
     * subscription. Validation errors for the photo or an unnamed field are rewritten to
     * ApiException by ProfileUpdateErrorHandler.
     */
    public final Single<UserModel> updateProfile(final UserMainRequest body) {
        Single<UserModel> single = this.remoteApi
            .updateUser(toRequestParams(body), createPhotoPart(body.getPhoto()))
            .map(ProfileUpdateMapper.INSTANCE)
            .onErrorResumeNext(ProfileUpdateErrorHandler.INSTANCE);
        return single;
    }

    public final Single<UnreadDialogsCountModel> getUnreadDialogsCount(String token) {
        Single<UnreadDialogsCountModel> single = this.messengerApi
            .getUnreadDialogsCount(token)
            .map(UnreadDialogsCountMapper.INSTANCE);

        return single;
    }

    /**
     * LoginMapper yields the list, which is flattened so that firstOrError keeps only the first
     * user. An empty list fails with NoSuchElementException before LoginUserDtoMapper runs.
     */
    public final Single<UserModel> login(String email, String password) {
        Single<UserModel> single = this.remoteApi
            .login(new LoginRequest(email, password))
            .map(LoginMapper.INSTANCE)
            .toObservable()
            .flatMap(UserListToObservable.INSTANCE)
            .firstOrError()
            .map(LoginUserDtoMapper.INSTANCE);

        return single;
    }

    public final Single<UserModel> register(String email, String name, String password, String referralCode) {
        // RegisterRequest takes name first and password last, unlike this method's parameters, so
        // reordering either side changes what is sent.
        RegisterRequest body = new RegisterRequest(
            name,
            email,
            referralCode,
            password
        );
        Single<UserModel> single = this.remoteApi
            .register(body)
            .map(RegisterMapper.INSTANCE)
            .toObservable()
            .flatMap(RegisterUserListToObservable.INSTANCE)
            .firstOrError()
            .map(RegisterUserMapper.INSTANCE);
        return single;
    }

    /**
     * Emits true when the reply passes PasswordRecoveryMapper and an error otherwise; it never
     * emits false.
     */
    public final Single<Boolean> recoverPassword(String email) {
        Single<Boolean> single = this.remoteApi
            .resetPassword(new PasswordRecoveryRequest(email))
            .map(PasswordRecoveryMapper.INSTANCE);

        return single;
    }

    /**
     * Chooses the fields by runtime type. A UserMainRequest adds only its non-null fields, in the
     * order name, phone, email, location_id, token. A LocationModel gives a one-entry map holding
     * location_id, and any other type gives an empty map.
     */
    private final <T> Map<String, RequestBody> toRequestParams(T t) {
        if (t instanceof UserMainRequest) {
            UserMainRequest userReq = ((UserMainRequest) t);
            Map<String, RequestBody> params = new LinkedHashMap<>();

            String name = userReq.getName();
            if (name != null) {
                params.put("name", CommonUtilsKt.toFormRequestBody(name));
            }
            String phone = userReq.getPhone();
            if (phone != null) {
                params.put("phone", CommonUtilsKt.toFormRequestBody(phone));
            }
            String email = userReq.getEmail();
            if (email != null) {
                params.put("email", CommonUtilsKt.toFormRequestBody(email));
            }
            Number locationId = userReq.getLocationId();
            if (locationId != null) {
                // The location id is written as a whole number: 42 gives "42", and a fractional
                // value such as 3.9 is truncated to "3" by longValue().
                params.put("location_id", CommonUtilsKt.toFormRequestBody(String.valueOf(locationId.longValue())));
            }
            String token = userReq.getToken();
            if (token != null) {
                params.put("token", CommonUtilsKt.toFormRequestBody(token));
            }
            return params;

        } else if (t instanceof LocationModel) {
            String s = String.valueOf(((LocationModel) t).getId());
            RequestBody create = CommonUtilsKt.toFormRequestBody(s);
            Pair<String, RequestBody> pair = TuplesKt.to("location_id", create);
            return MapsKt.mapOf(pair);
        }

        return new LinkedHashMap<>();
    }
}
