/*
 * Callbacks the auth presenter uses to end or resume a screen's work.
 */
package com.telvovik.ipivi.auth.view;

import com.telvovik.ipivi.base.BaseView;

public interface AuthView extends BaseView {
    void stopWork();
    void continueWork();
}
