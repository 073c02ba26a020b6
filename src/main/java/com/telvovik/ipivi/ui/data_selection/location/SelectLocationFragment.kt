/*
 * Shows and picks locations through a LocationPresenter, with onViewCreated choosing one of four
 * setups from the fragment arguments: checkbox search, plain search, the complete tree, or a
 * single-level list. newInstance writes the arguments once and the fragment reads them lazily, so
 * each flag is fixed for the fragment's life. The presenter answers through the LocationView
 * overrides: setLocations fills whichever list adapter exists, setCompleteLocations feeds the
 * tree, and checkLocationResult decides between returning a location and opening its children. The
 * activity, cast in onAttach to SelectLocationListener and SearchBarHost, holds the selection sets
 * and the search bar and receives every result.
 */
package com.telvovik.ipivi.ui.data_selection.location

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.swapix.pl.R
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.base.BaseErrorDialogFragment
import com.telvovik.ipivi.data.model.CompleteLocationModel
import com.telvovik.ipivi.data.model.LocationModel
import com.telvovik.ipivi.di.location.LocationModule
import com.telvovik.ipivi.ui.data_selection.SearchBarHost

/**
 * Location list of DataSelectionActivity, in one of three modes:
 *  -- several locations (parentSelectable): every region with its cities, ticked by checkboxes;
 *  -- one location: a list that opens the children of a tapped location, or returns it;
 *  -- search (singleSelection): the results of the query typed in the host's search bar.
 */
class SelectLocationFragment : BaseErrorDialogFragment(), LocationView {

    companion object {
        private const val ARG_PARENT = "arg_current_parent"
        private const val ARG_SUB_LIST = "arg_sub_list"
        private const val ARG_SINGLE_SELECTION = "arg_single_selection"
        private const val ARG_PARENT_ROOT_SELECTABLE = "arg_parent_root_selectable"
        private const val ARG_PARENT_SELECTABLE = "arg_parent_selectable"

        /**
         * With no arguments the defaults give searchMode false and parentSelectable true, so
         * multipleMode is true and the fragment opens the complete tree, not a single-level list.
         */
        fun newInstance(
            currentParent: LocationModel? = null,
            subList: List<LocationModel>? = null,
            singleSelection: Boolean = false,
            parentRootSelectable: Boolean = true,
            parentSelectable: Boolean = true
        ): SelectLocationFragment {
            val fragment = SelectLocationFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_PARENT, currentParent)
                // subList is written only when it is given; when it is absent,
                // getParcelableArrayList returns null and the lazy subList stays null.
                subList?.let { putParcelableArrayList(ARG_SUB_LIST, ArrayList(it)) }
                putBoolean(ARG_SINGLE_SELECTION, singleSelection)
                putBoolean(ARG_PARENT_ROOT_SELECTABLE, parentRootSelectable)
                putBoolean(ARG_PARENT_SELECTABLE, parentSelectable)
            }
            return fragment
        }
    }

    /**
     * The host (DataSelectionActivity) keeps the selection and takes the result.
     */
    interface SelectLocationListener {
        fun getSelectedIds(): MutableSet<Int>
        fun getPreviousSelection(): MutableSet<Int>
        fun clearSelection()
        fun onLocationSelected(location: LocationModel)
        fun onShowChildLocations(location: LocationModel, childList: List<LocationModel>, parentSelectable: Boolean)
        fun onSearchSelectionChanged(hash: Set<Int>)
        fun showMessage(flag: Boolean, message: String)
        fun onApply(hash: Set<Int>)
        fun onApplyMultiple(hash: Set<Int>)
    }

    /**
     * The property is lateinit, so reading it before it is set throws
     * UninitializedPropertyAccessException; the search watcher and several onViewCreated branches
     * read it.
     */
    lateinit var presenter: LocationPresenter

    /**
     * The field is set in onAttach and cleared in onDetach, and every use goes through ?., so
     * calls made while the fragment is detached do nothing.
     */
    private var listener: SelectLocationListener? = null
    private var searchBarHost: SearchBarHost? = null

    private val currentParent: LocationModel? by lazy { arguments?.getParcelable<LocationModel>(ARG_PARENT) }
    private val subList: List<LocationModel>? by lazy { arguments?.getParcelableArrayList<LocationModel>(ARG_SUB_LIST) }
    private val searchMode: Boolean by lazy { arguments?.getBoolean(ARG_SINGLE_SELECTION) ?: false }
    /**
     * The ?: default applies only when arguments is null; a Bundle without the key makes
     * getBoolean return false, not true.
     */
    private val parentRootSelectable: Boolean by lazy { arguments?.getBoolean(ARG_PARENT_ROOT_SELECTABLE) ?: true }
    private val parentSelectable: Boolean by lazy { arguments?.getBoolean(ARG_PARENT_SELECTABLE) ?: true }

    /**
     * This is true only when parentSelectable is true and searchMode is false; for example,
     * parentSelectable=true with singleSelection=true gives false and leads to the checkbox search
     * instead.
     */
    private val multipleMode: Boolean get() = parentSelectable && !searchMode

    private var multipleAdapter: MultipleLocationAdapter? = null
    private var searchAdapter: LocationAdapter? = null
    private var listAdapter: LocationListAdapter? = null
    /**
     * query holds the trimmed search text, which is passed to the list adapters and decides
     * whether the empty layout shows.
     */
    private var query = ""

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Every edit searches again, even when the query trims to an empty string.
            query = s?.toString().orEmpty().trim()
            presenter.searchLocations(query)
        }
    }

    fun createPresenter(): LocationPresenter =
        AdvertisementPlatformApp.appComponent.locationModule(LocationModule()).locationPresenter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves the field null when the host does not implement the interface, so calls
        // through it are skipped instead of throwing.
        listener = context as? SelectLocationListener
        searchBarHost = context as? SearchBarHost
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        searchBarHost = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search list is opened from the toolbar of the other two modes.
        setHasOptionsMenu(!searchMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_select_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // !! throws if the layout lacks this id, so the three lists must stay in
        // fragment_select_location.
        val singleList = view.findViewById<RecyclerView>(R.id.singleChoiceLocationsRecyclerView)!!
        val expandableList = view.findViewById<RecyclerView>(R.id.expandableRecyclerView)!!
        val searchList = view.findViewById<RecyclerView>(R.id.searchLocationRecyclerView)!!
        // All three lists start hidden, and each branch below shows exactly one of them.
        listOf(singleList, expandableList, searchList).forEach {
            it.layoutManager = LinearLayoutManager(context)
            it.visibility = View.GONE
        }
        val actions = view.findViewById<View>(R.id.locationSelectionActionsRelativeLayout)!!
        val applyButton = view.findViewById<Button>(R.id.applyLocationsButton)!!
        val resetButton = view.findViewById<Button>(R.id.resetLocationsButton)!!
        // The actions show only when parentSelectable is true, so the plain search and the
        // single-level list have no apply or reset buttons.
        actions.visibility = if (parentSelectable) View.VISIBLE else View.GONE

        // The order of the cases matters: the checkbox search must come before plain searchMode,
        // and multipleMode is tested before the fallback single-level list.
        when {
            searchMode && parentSelectable -> {
                searchAdapter = LocationAdapter(SelectionChangeListener { ids -> listener?.onSearchSelectionChanged(HashSet(ids)) })
                searchList.adapter = searchAdapter
                searchList.visibility = View.VISIBLE
                // Apply sends a copy of the host's getPreviousSelection set, and a null result
                // becomes an empty set.
                applyButton.setOnClickListener { listener?.onApply(HashSet(listener?.getPreviousSelection().orEmpty())) }
                resetButton.setOnClickListener {
                    listener?.onSearchSelectionChanged(emptySet())
                    // This redraws the last kept results without a new request; before any search
                    // answers, searchResult is null.
                    showSearchResult(searchResult)
                }
                startSearch()
            }
            searchMode -> {
                // The list starts with no parent and no rows, and rows appear only when
                // setLocations receives search results.
                listAdapter = LocationListAdapter(null, ArrayList(), true, LocationClickListener { onLocationClicked(it) })
                singleList.adapter = listAdapter
                singleList.visibility = View.VISIBLE
                startSearch()
            }
            multipleMode -> {
                multipleAdapter = MultipleLocationAdapter()
                expandableList.adapter = multipleAdapter
                expandableList.visibility = View.VISIBLE
                // Apply sends a copy of the ticked ids, so later changes to the adapter's set do
                // not reach the host.
                applyButton.setOnClickListener { listener?.onApplyMultiple(HashSet(multipleAdapter?.selectedIds.orEmpty())) }
                resetButton.setOnClickListener {
                    // Reset clears the host selection, the previous search selection and the
                    // adapter's ticks, in that order, and then redraws all rows.
                    listener?.clearSelection()
                    listener?.getPreviousSelection()?.clear()
                    multipleAdapter?.selectedIds?.clear()
                    multipleAdapter?.notifyDataSetChanged()
                }
                presenter.loadCompleteLocations()
            }
            else -> {
                val parent = currentParent
                listAdapter = LocationListAdapter(parent, ArrayList(), false, LocationClickListener { onLocationClicked(it) })
                singleList.adapter = listAdapter
                singleList.visibility = View.VISIBLE
                // Without a parent the presenter loads the top level; with one, the sub-list from
                // the arguments is shown at once with an empty query.
                if (parent == null) {
                    presenter.loadLocation(null)
                } else {
                    listAdapter?.setLocations(subList, "")
                    // The parent itself heads the list when it may be chosen.
                    if (parentRootSelectable) listAdapter?.addLocation(parent)
                }
            }
        }
    }

    private fun startSearch() {
        searchBarHost?.onCreateSearchBar(searchWatcher)
        // Text typed before this list opened is searched at once.
        query = activity?.findViewById<EditText>(R.id.searchBar)?.text?.toString().orEmpty().trim()
        // An empty query sends no request, so the list stays empty until the user types.
        if (query.isNotEmpty()) presenter.searchLocations(query)
    }

    override fun onDestroyView() {
        // Only search mode registered searchWatcher in startSearch, so only search mode hands the
        // bar null here.
        if (searchMode) searchBarHost?.onCreateSearchBar(null)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.select_location_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_search) {
            // Returning true marks the menu item as handled, so the default handling below is
            // skipped.
            searchBarHost?.clearSearchBar()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onLocationClicked(location: LocationModel) {
        // Equality on LocationModel decides this branch, so a row equal to currentParent is
        // returned without asking the presenter for its children.
        if (location == currentParent) {
            listener?.onLocationSelected(location)
        } else {
            presenter.selectLocation(location)
        }
    }

    /**
     * The ids ticked in the list of several locations, or null in the other modes.
     */
    fun getErrorDisplayer4(): Set<Int>? = if (multipleMode) HashSet(multipleAdapter?.selectedIds.orEmpty()) else null

    /**
     * searchResult is set only by setLocations while searchAdapter exists, and the reset button
     * reads it back.
     */
    private var searchResult: List<LocationModel>? = null

    private fun showSearchResult(locations: List<LocationModel>?) {
        searchAdapter?.setData(locations, listener?.getPreviousSelection().orEmpty(), query)
    }

    override fun showProgress(show: Boolean) {
        // view is null after onDestroyView, so a late call does nothing.
        view?.findViewById<View>(R.id.progressBar)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setLocations(locationModelList: List<LocationModel>?) {
        // searchAdapter exists only in the checkbox search, and every other mode sends results to
        // listAdapter; the tree mode has neither adapter, so it ignores these results.
        if (searchAdapter != null) {
            searchResult = locationModelList
            showSearchResult(locationModelList)
        } else {
            listAdapter?.setLocations(locationModelList, query)
        }
        // Empty results show the empty layout except in search with a blank query; for example,
        // plain search with query "" and no results keeps it hidden, while a single-level list
        // with no rows shows it.
        view?.findViewById<TextView>(R.id.emptyLayout)?.visibility =
            if (locationModelList.isNullOrEmpty() && (query.isNotEmpty() || !searchMode)) View.VISIBLE else View.GONE
    }

    override fun setCompleteLocations(locationModelList: List<CompleteLocationModel>?) {
        // Both sets are copied before they reach the adapter, so ticking rows does not change the
        // host's sets directly.
        val selected = HashSet(listener?.getSelectedIds().orEmpty())
        val searched = HashSet(listener?.getPreviousSelection().orEmpty())
        multipleAdapter?.setData(locationModelList?.toMutableList(), selected, searched)
    }

    override fun checkLocationResult(locationModelList: List<LocationModel>?, selectedLocation: LocationModel) {
        // A null or empty child list returns the tapped location; otherwise its children open, and
        // parentSelectable is carried into the next list.
        if (locationModelList.isNullOrEmpty()) {
            listener?.onLocationSelected(selectedLocation)
        } else {
            listener?.onShowChildLocations(selectedLocation, locationModelList, parentSelectable)
        }
    }
}
