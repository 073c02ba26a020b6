/*
 * Shows a report dialog with a single-choice list, an optional free-text field, save and cancel
 * buttons, an error line and a progress block that takes the content's place while loading.
 * Subclasses supply the title, the list adapter and the submit handling. onCreateDialog binds
 * every lateinit view field and then calls onDialogCreated, so the setters here work only after it
 * has run.
 */
package com.telvovik.ipivi.choice

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.base.BaseErrorFragment
import com.telvovik.ipivi.util.view.DimensionUtils
import com.telvovik.ipivi.util.view.SpacingItemDecoration
import com.google.android.material.textfield.TextInputLayout
import com.swapix.pl.R

abstract class ReportDialogFragment : BaseErrorFragment() {
    private lateinit var otherEditText: EditText
    private lateinit var otherEditTextWrapper: TextInputLayout
    private lateinit var saveButton: Button
    private lateinit var errorTextView: TextView
    private lateinit var progressBlock: View
    private lateinit var contentBlock: View
    private lateinit var alertTitle: TextView

    /**
     * Writes the message and shows the error line whatever isError is; setErrorVisible(false) is
     * what hides it again.
     */
    override fun showError(isError: Boolean, message: String) {
        errorTextView.text = message
        errorTextView.visibility = View.VISIBLE
    }

    // Called once the dialog has been built, before it is returned
    abstract fun onDialogCreated()

    fun setSaveEnabled(enabled: Boolean) {
        saveButton.isEnabled = enabled
    }

    fun setErrorVisible(visible: Boolean) {
        errorTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    abstract fun getDialogTitle(): String

    abstract fun createAdapter(): SingleChoiceAdapter<*>

    abstract fun onSubmit(text: String?)

    /**
     * Any loading change toggles the progress block according to the flag.
     */
    fun onLoadingChanged(loading: Boolean) {
        setLoading(loading)
    }

    fun setOtherEditVisible(visible: Boolean) {
        if (visible) {
            otherEditTextWrapper.visibility = View.VISIBLE
        } else {
            // Clearing the text on hide means a later save click passes an empty string to
            // onSubmit rather than text typed before the field was hidden.
            otherEditText.setText("")
            otherEditTextWrapper.visibility = View.GONE
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            contentBlock.visibility = View.GONE
            progressBlock.visibility = View.VISIBLE
        } else {
            contentBlock.visibility = View.VISIBLE
            progressBlock.visibility = View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity the default dialog is returned and no view field is bound, so
        // any setter above would then throw UninitializedPropertyAccessException.
        val context = activity ?: return super.onCreateDialog(savedInstanceState)
        val globalView: View =
            LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_fragment_ad_report_layout, null, false)
        otherEditText = globalView.findViewById<EditText>(R.id.otherReportText)!!
        otherEditTextWrapper = globalView.findViewById<TextInputLayout>(R.id.otherReportTextWrapper)!!
        progressBlock = globalView.findViewById<View>(R.id.progressBlock)!!
        contentBlock = globalView.findViewById<View>(R.id.contentBlock)!!
        errorTextView = globalView.findViewById<TextView>(R.id.textError)!!
        saveButton = globalView.findViewById<Button>(R.id.okButton)!!
        alertTitle = globalView.findViewById<TextView>(R.id.alertTitle)!!
        alertTitle.text = getDialogTitle()
        val cancelButton = globalView.findViewById<View>(R.id.cancelButton) as Button
        val adapter = createAdapter()
        saveButton.setOnClickListener {
            onSubmit(otherEditText.text?.toString())
        }
        cancelButton.setOnClickListener {
            dismiss()
        }
        // Save starts disabled; onSubmit can only be reached after a subclass calls
        // setSaveEnabled(true).
        setSaveEnabled(false)
        val recyclerView = globalView.findViewById<View>(R.id.listReport) as RecyclerView
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacingItemDecoration(true, DimensionUtils.dpToPx(8)))
        val adb = AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
        adb.setView(globalView)
        // Back press and outside touches do not close it, so the cancel button is the way out
        // besides whatever onSubmit does.
        adb.setCancelable(false)
        val result = adb.create()
        // Runs after create(), so the views are bound and the dialog exists but is not yet shown.
        onDialogCreated()
        return result
    }
}
