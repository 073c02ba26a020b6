/*
 * Provides the shared base for the two share-step dialog fragments. onCreateView drops the window
 * title and inflates a layout, and onResume widens the window. onViewCreated then calls the
 * subclass's initViews and asks the presenter to load promo data. Errors and access-denied results
 * are routed into the subclass's messageView. The companion show method replaces any fragment
 * under the given tag and opens either step 1 or step 2.
 */
package com.telvovik.ipivi.shareapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.di.shareapp.ShareAppModule
import com.telvovik.ipivi.base.BaseErrorFragment
import com.swapix.pl.R

abstract class ShareDialog : BaseErrorFragment(), ShareAppView {



    abstract val messageView: TextView


    /**
     * Must be assigned before onViewCreated runs, because loadPromoData is called there; if it is
     * still unset, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: ShareAppBasePresenter

    override fun onResume() {
        super.onResume()
        // Stretch the dialog window to the full screen width
        dialog?.window?.let { win ->
            val params: ViewGroup.LayoutParams = win.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The cast restores the window's own LayoutParams type, and reassigning the attributes
            // is what makes the window apply the new width.
            win.attributes = params as WindowManager.LayoutParams
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_share_step_1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        mPresenter.loadPromoData()
    }

    /**
     * The error flag is ignored, so every call shows the message.
     */
    override fun showError(error: Boolean, message: String) {
        messageView.text = message
        messageView.visibility = View.VISIBLE
    }

    override fun goToLoginScreen(isClosed: Boolean) {
        showAccessDeniedError()
    }

    fun createPresenter(): ShareAppBasePresenter {
        // Each call builds a new subcomponent, so each call returns a presenter from a fresh
        // module instance.
        return AdvertisementPlatformApp.appComponent.shareAppComponent(ShareAppModule()).presenter()
    }

    abstract fun initViews()

    companion object {
        fun show(fragmentManager: FragmentManager, tag: String) {
            val ft = fragmentManager.beginTransaction()
            fragmentManager.findFragmentByTag(tag)?.let {
                ft.remove(it)
            }

            ft.addToBackStack(null)
            // Any tag other than the step-1 name opens step 2 under the step-2 tag. For example,
            // tag "x" removes the fragment tagged "x" and then shows step 2.
            if (tag == "com.telvovik.ipivi.ui.dialogs.ShareDialogStep1") {
                ShareDialogStep1Fragment().show(ft, "com.telvovik.ipivi.ui.dialogs.ShareDialogStep1")
            } else {
                ShareDialogStep2Fragment().show(ft, "com.telvovik.ipivi.ui.dialogs.ShareDialogStep2")
            }
        }
    }


}
