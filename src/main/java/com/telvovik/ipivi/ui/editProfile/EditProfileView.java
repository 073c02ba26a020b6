package com.telvovik.ipivi.ui.editProfile;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;

public interface EditProfileView extends BaseView {
    void setContent(UserModel userModel);

    void success(UserMainRequest userMainRequest, boolean z);

    void showErrorValidation();

    void showLoadingContent(boolean z);

    /**
     * Shows or hides the blocking progress dialog (BaseAppActivity shows it).
     */
    void showProgressDialog(boolean show);

    final class DefaultImpls {
        // Default-argument bridge: bit 0 of the mask selects the default value true.
        public static void showLoadingContentDefault(EditProfileView view, boolean z, int mask, Object marker) {
            // Any non-null marker is rejected before the view is touched, so no argument is
            // applied in that case.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoadingContent");
            }
            // Only bit 0 of mask is read. For example, mask 1 with z false calls
            // showLoadingContent(true), while mask 0 passes z unchanged; higher bits are ignored.
            view.showLoadingContent((mask & 1) != 0 ? true : z);
        }
    }
}
