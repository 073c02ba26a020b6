/*
 * Marker view type shared by chat screens; adds nothing to BaseView.
 */
package com.telvovik.ipivi.ui.chat.presenter;

import com.telvovik.ipivi.base.BaseView;

public interface ChatBaseView extends BaseView {}
