package com.telvovik.ipivi.common.ext

import com.telvovik.ipivi.base.BaseAppActivity

/**
 * Builds the screen's progress dialog now, hidden, instead of on the first load (the base activity
 * creates it on first use).
 */
fun initProgressDialog(activity: BaseAppActivity) = activity.showProgress(false)
