/*
 * Lets the user pick one value of a kind named by the launching intent (category, publish period,
 * sort order, location, specification, year bound or contact type) and returns it as the activity
 * result. onCreate reads the kind, the parent-selection flag and any previous value from extras,
 * then rateAppDialog puts the matching fragment into containerFragment. Fragments call back
 * through the listener methods, and most of these put the chosen value under
 * "extra_selected_val_parcelable" or "extra_selected_val_serializable", set RESULT_OK and finish.
 * Location and category lists drill down by pushing child fragments on the back stack. Location
 * multi-selection keeps ids in selectedIds and draftIds, and a back press can return that
 * selection instead of leaving.
 */
package com.telvovik.ipivi.ui.data_selection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telvovik.ipivi.base.BaseAppActivity
import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.data.model.LocationModel
import com.telvovik.ipivi.data.model.SpecificationForSelectModel
import com.telvovik.ipivi.data.model.SpecificationModel
import com.telvovik.ipivi.data.model.filter.PublishAt
import com.telvovik.ipivi.data.model.filter.SortBy
import com.telvovik.ipivi.ui.data_selection.category.SelectCategoryFragment
import com.telvovik.ipivi.ui.data_selection.select_enum.PhoneTypeSelectFragment
import com.telvovik.ipivi.ui.data_selection.select_enum.PublishAtSelectFragment
import com.telvovik.ipivi.ui.data_selection.select_enum.SortByFragment
import com.telvovik.ipivi.ui.data_selection.location.SelectLocationFragment
import com.telvovik.ipivi.ui.data_selection.picker.SelectSpecificationFragment
import com.telvovik.ipivi.ui.new_ad.model.ContactType
import com.telvovik.ipivi.util2.gone
import com.telvovik.ipivi.util2.invisible
import com.telvovik.ipivi.util2.setBackgroundVector
import com.telvovik.ipivi.util2.setLeftDrawableVector
import com.swapix.pl.R
import kotlinx.android.synthetic.main.activity_data_selection.*

class DataSelectionActivity : BaseAppActivity(),
    PublishAtSelectFragment.PublishAtListener,
    SortByFragment.SortByListener,
    SelectLocationFragment.SelectLocationListener,
    SelectCategoryFragment.SelectCategoryListener,
    PhoneTypeSelectFragment.PhoneTypeListener,
    SelectSpecificationFragment.SpecificationSelectListener,
    SearchBarHost,
    SearchQueryListener {

    // Stays null when the extra is missing or not a DataSelectionType, and rateAppDialog then
    // shows the error block.
    private var selectionType: DataSelectionType? = null
    // The caller's previous value; its expected type depends on selectionType, and the as? casts
    // below turn a mismatch into null.
    private var selectedValue: Any? = null
    // Kept so the watcher can be detached from searchBar when the search bar is closed.
    private var searchWatcher: TextWatcher? = null
    // Set only in the LOCATION branch of rateAppDialog; when true, onBackPressed may return the
    // selection instead of going back.
    private var parentSelectable = false
    // True while a single-selection location list pushed by clearSearchBar is shown, so the next
    // back press pops it instead of returning a result.
    private var showingChildren = false
    private var maySelectParent = true

    // Ids the caller passed in, handed out by reference through getSelectedIds, so fragments
    // change this same set.
    private var selectedIds = mutableSetOf<Int>()
    // Latest ids reported by the location fragment, exposed through getPreviousSelection.
    private var draftIds = mutableSetOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_selection)
        setSupportActionBar(toolbar)
        with(searchBar) {
            setBackgroundVector(R.drawable.background_search_toolbar)
            setLeftDrawableVector(R.drawable.ic_search_black)
        }
        // Defaults to true when the caller sends no flag.
        maySelectParent = intent.getBooleanExtra("extra_may_select_parent_data", true)
        (intent.getSerializableExtra("extra_type_activity") as? DataSelectionType)?.let {
            selectionType = it
        }
        // The serializable extra is read only when no parcelable value was sent.
        selectedValue = intent.getParcelableExtra("extra_selected_val_parcelable")
        if (selectedValue == null) {
            selectedValue = intent.getSerializableExtra("extra_selected_val_serializable")
            (selectedValue as? IntArray)?.toHashSet()?.let { ids ->
                // ids 0 and 1 reset the selection
                if (ids.contains(0) || ids.contains(1)) {
                    ids.clear()
                }
                // Example: an IntArray of [3, 1] becomes {3, 1}, which contains 1 and is emptied;
                // [3, 4] is kept as {3, 4}. Any non-IntArray value leaves selectedIds empty.
                selectedIds = ids
            }
        }
        // Must run after the extras are parsed, because it reads selectionType and selectedValue.
        rateAppDialog()
    }

    override fun getSelectedIds(): MutableSet<Int> {
        return selectedIds
    }

    override fun getPreviousSelection(): MutableSet<Int> {
        return draftIds
    }

    override fun clearSelection() {
        selectedIds.clear()
    }

    // Shows the first fragment for selectionType without a back stack entry, so back from this
    // root leaves the activity. Each branch returns early. A null type, or SPECIFICATION/YEAR_*
    // without a SpecificationForSelectModel, falls through to the generic title and error block.
    private fun rateAppDialog() {
        selectionType?.let { type ->
            errorBlock.visibility = View.GONE
            containerFragment.visibility = View.VISIBLE
            when (type) {
                DataSelectionType.CATEGORY -> {
                    titleActivity.text = getString(type.titleRes)
                    replaceFragment(SelectCategoryFragment.Companion.newInstance(null, maySelectParent), false)
                    return
                }
                DataSelectionType.PUBLISHED_WITHIN -> {
                    val pw = selectedValue as? PublishAt
                    titleActivity.text = getString(type.titleRes)
                    replaceFragment(PublishAtSelectFragment.FACTORY.newInstance(pw), false)
                    return
                }
                DataSelectionType.SORT_BY -> {
                    val by = selectedValue as? SortBy
                    titleActivity.text = getString(type.titleRes)
                    replaceFragment(SortByFragment.Companion.newInstance(by), false)
                    return
                }
                DataSelectionType.LOCATION -> {
                    titleActivity.text = getString(type.titleRes)
                    showingChildren = false
                    replaceFragment(
                        SelectLocationFragment.newInstance(
                            parentRootSelectable = maySelectParent,
                            parentSelectable = type.isEnabled
                        ), false
                    )
                    // Copied from the same type.isEnabled value given to the fragment, so
                    // onBackPressed matches the fragment's mode.
                    parentSelectable = type.isEnabled
                    searchBar.setHint(R.string.search)
                    return
                }
                DataSelectionType.SPECIFICATION -> {
                    (selectedValue as? SpecificationForSelectModel)?.let { prevSel ->
                        titleActivity.text = prevSel.name.name
                        searchBar.setHint(prevSel.name.name)
                        replaceFragment(
                            SelectSpecificationFragment.Companion.newInstance(
                                prevSel.name,
                                prevSel.value, false
                            ), false
                        )
                        return
                    }
                }
                // Both year bounds use the same specification fragment and differ only in the
                // title taken from the type.
                DataSelectionType.YEAR_FROM,
                DataSelectionType.YEAR_TO -> {
                    (selectedValue as? SpecificationForSelectModel)?.let { prevSel ->
                        titleActivity.text = getString(type.titleRes)
                        searchBar.setHint(type.titleRes)
                        replaceFragment(
                            SelectSpecificationFragment.Companion.newInstance(
                                prevSel.name,
                                prevSel.value, false
                            ), false
                        )
                        return
                    }
                }
                DataSelectionType.CONTACT -> {
                    val contact = selectedValue as? ContactType
                    titleActivity.text = getString(type.titleRes)
                    replaceFragment(PhoneTypeSelectFragment.FACTORY.newInstance(contact), false)
                    return
                }
            }
        }
        titleActivity.text = getString(R.string.filter_select_data)
        errorBlock.visibility = View.VISIBLE
        containerFragment.visibility = View.GONE
    }

    override fun onLocationSelected(location: LocationModel) {
        val data = Intent()
        data.putExtra("extra_selected_val_parcelable", location)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    // Pushed onto the back stack, so back returns to the parent level.
    override fun onShowChildLocations(location: LocationModel, childList: List<LocationModel>, parentSelectable: Boolean) {
        replaceFragment(
            SelectLocationFragment.newInstance(
                currentParent = location,
                subList = childList,
                parentRootSelectable = maySelectParent,
                parentSelectable = parentSelectable
            ), true
        )
    }

    // Without a back stack entry, the replaced fragment is discarded for good. commit is
    // asynchronous, so the new fragment is not yet attached when this returns.
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.replace(R.id.containerFragment, fragment)
        transaction.commit()
    }

    // Wraps parent and value in a SpecificationForSelectModel, the same type rateAppDialog expects
    // back in selectedValue on the next launch.
    override fun onSpecificationSelected(parentSpec: SpecificationModel, selectedValue: SpecificationModel) {
        val data = Intent()
        data.putExtra(
            "extra_selected_val_parcelable", SpecificationForSelectModel(
                parentSpec,
                selectedValue
            )
        )
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    // PublishAt and ContactType share the onItemSelected name and differ only by parameter type.
    override fun onItemSelected(selectedItem: PublishAt) {
        val data = Intent()
        data.putExtra("extra_selected_val_serializable", selectedItem)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onSortBySelected(selectedItem: SortBy) {
        val data = Intent()
        data.putExtra("extra_selected_val_serializable", selectedItem)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onItemSelected(selectedItem: ContactType) {
        val data = Intent()
        data.putExtra("extra_selected_val_serializable", selectedItem)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    // Replaces the draft set's contents instead of storing the given set, so later changes to hash
    // do not leak in.
    override fun onSearchSelectionChanged(hash: Set<Int>) {
        draftIds.clear()
        draftIds.addAll(hash)
    }

    override fun showMessage(flag: Boolean, message: String) {

    }

    // Records the ids, empties the back stack, then shows a fresh root location list. The list
    // gets no back stack entry and showingChildren is reset, so the next back press returns the
    // selection.
    override fun onApply(hash: Set<Int>) {
        draftIds.clear()
        draftIds.addAll(hash)
        getProgressDialog2()
        showingChildren = false
        replaceFragment(
            SelectLocationFragment.newInstance(
                null,
                null,
                parentSelectable = parentSelectable
            ), false
        )
    }

    override fun onCategorySelected(category: CategoryModel) {
        // Drilling into a category pushes a new level, and only onParentCategorySelected ends the
        // activity.
        replaceFragment(SelectCategoryFragment.Companion.newInstance(category, maySelectParent), true)
    }

    // Sent as an IntArray, the same form onCreate reads, so passing this result back on the next
    // launch restores the selection.
    override fun onApplyMultiple(hash: Set<Int>) {
        val data = Intent()
        data.putExtra("extra_selected_val_serializable", hash.toIntArray())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onParentCategorySelected(category: CategoryModel) {
        val data = Intent()
        data.putExtra("extra_selected_val_parcelable", category)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onQueryChanged(title: String) {
        titleActivity.text = title
    }

    // In location mode, the first back after clearSearchBar only clears the flag and pops.
    // Otherwise getErrorDisplayer2 runs and the press is consumed. If the shown fragment gives no
    // ids, the activity stays open. Other modes use normal back.
    override fun onBackPressed() {
        if (parentSelectable) {
            if (showingChildren) {
                showingChildren = false
            } else {
                getErrorDisplayer2()
                return
            }
        }
        super.onBackPressed()
    }

    // Returns the ids selected in the shown location list
    private fun getErrorDisplayer2() {
        // The fragment currently inside containerFragment, which may not be a location list.
        val topFragment = supportFragmentManager.findFragmentById(R.id.containerFragment)
        (topFragment as? SelectLocationFragment)?.getErrorDisplayer4()?.let {
            onApplyMultiple(it)
        }
    }

    // Pops the whole fragment back stack
    private fun getProgressDialog2() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only the fragment
        // that was added without one.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // A non-null watcher swaps the title for the search bar and attaches the watcher. Null hides
    // the keyboard, detaches the stored watcher, clears the text and shows the title again.
    override fun onCreateSearchBar(searchWatcher: TextWatcher?) {
        if (searchWatcher != null) {
            titleActivity.visibility = View.GONE
            searchBar.visibility = View.VISIBLE
            searchBar.addTextChangedListener(searchWatcher)
            // Invisible rather than gone, so the button keeps its space in the layout.
            clearSearchImageButton.invisible()
            clearSearchImageButton.setOnClickListener { searchBar.setText("") }
        } else {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchBar.windowToken, 0)
            this.searchWatcher?.let {
                searchBar.removeTextChangedListener(it)
            }
            // Cleared after the old watcher is removed, so the clearing does not reach that
            // watcher.
            searchBar.setText("")
            titleActivity.visibility = View.VISIBLE
            searchBar.visibility = View.GONE
            clearSearchImageButton.gone()
        }
        // Stored last so the null branch can still reach the previous watcher before it is
        // overwritten.
        this.searchWatcher = searchWatcher
    }

    // LOCATION pushes a single-selection list onto the back stack and marks showingChildren.
    // Specification and year types replace the current list with the search variant, passing true,
    // without a back stack entry. Other types do nothing.
    override fun clearSearchBar() {
        when (selectionType) {
            DataSelectionType.LOCATION -> {
                showingChildren = true
                replaceFragment(
                    SelectLocationFragment.newInstance(
                        singleSelection = true,
                        parentRootSelectable = maySelectParent,
                        parentSelectable = parentSelectable
                    ), true
                )
                return
            }
            DataSelectionType.SPECIFICATION,
            DataSelectionType.YEAR_FROM,
            DataSelectionType.YEAR_TO -> {
                (selectedValue as? SpecificationForSelectModel)?.let { prevSel ->
                    replaceFragment(
                        SelectSpecificationFragment.Companion.newInstance(
                            prevSel.name,
                            prevSel.value,
                            true
                        ), false
                    )
                    return
                }
            }
            else -> {
                return
            }
        }
    }

    // The toolbar home arrow goes through onBackPressed, so it gets the same location handling as
    // the system back button.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
