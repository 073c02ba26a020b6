/*
 * Lets the user pick a reason for unpublishing an ad, built on ReportDialogFragment's
 * single-choice hooks. On attach it resolves a Listener from the host activity or the parent
 * fragment, and it drops that Listener on detach. Choosing a reason enables saving. On submit,
 * SOLD_ON_APP goes to onSoldOnApp, any other reason goes to onOtherCauseSelected, and the dialog
 * closes.
 */
package com.telvovik.ipivi.ui.show_ad.dialogs.unpublish

import android.content.Context
import com.telvovik.ipivi.choice.SingleChoiceAdapter as BaseSelectAdapter
import com.telvovik.ipivi.choice.OnItemSelectedListener
import com.telvovik.ipivi.choice.ReportDialogFragment
import com.telvovik.ipivi.ui.show_ad.model.DeleteReason
import com.swapix.pl.R

class ListCauseForUnpublishAdDialog : ReportDialogFragment() {
    companion object {
        fun newInstance(): ListCauseForUnpublishAdDialog {
            return ListCauseForUnpublishAdDialog()
        }
    }

    private var listener: Listener? = null
    /**
     * Lazy, so requireContext runs on first use, after attach, instead of at construction.
     */
    private val adapter by lazy {
        ActionMenuAdapter(requireContext(),
            object : OnItemSelectedListener<DeleteReason> {
                override fun onItemSelected(report: DeleteReason) {
                    setSaveEnabled(true)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins when both it and the parent fragment implement
        // Listener.
        listener = when {
            context is Listener -> {
                context
            }
            parentFragment != null && parentFragment is Listener -> {
                parentFragment as Listener
            }
            else -> {
                // Attaching without a Listener fails immediately rather than leaving submits with
                // nowhere to go.
                throw RuntimeException("$context must implement ListCauseForUnpublishAdDialog Listener")
            }
        }
    }

    private fun getCauseAdapter(): BaseSelectAdapter<DeleteReason?> {
        return adapter
    }

    override fun onDialogCreated() {
        // Offers every DeleteReason in declaration order except the two removed here.
        getCauseAdapter().replaceItems(DeleteReason.values().toMutableList().apply {
            remove(DeleteReason.SOLD_SOMEWHERE)
            remove(DeleteReason.CHANGED_MY_MIND)
        })
    }

    override fun getDialogTitle(): String {
        return getString(R.string.show_my_ad_unpublish_dialog_title)
    }

    override fun createAdapter(): BaseSelectAdapter<*> {
        return getCauseAdapter()
    }

    /**
     * inputString is ignored. With nothing selected, submit does nothing and the dialog stays
     * open.
     */
    override fun onSubmit(inputString: String?) {
        getCauseAdapter().getSelectedItem()?.let { cause ->
            when (cause) {
                DeleteReason.SOLD_ON_APP -> {
                    listener?.onSoldOnApp()
                }
                else -> {
                    listener?.onOtherCauseSelected()
                }
            }
            dismiss()
        }
    }

    internal interface Listener {
        fun onSoldOnApp()
        fun onOtherCauseSelected()
    }
}
