/*
 * Shows the ad search filter as a list and edits one FilterModel in place while the user picks
 * values. Tapping a row opens a data selection screen with startActivityForResult, using the
 * DataSelectionType code as the request code. onActivityResult then writes the returned value into
 * the filter and replaces that one row, while typed prices arrive through onValueChanged.
 * FilterPresenter loads category specifications and remembered locations and answers through the
 * FilterView methods near the end, which update the fields and redraw through showItems. The
 * show-results button hands the filter to presenter.applyFilter. closeActivityWithResult and
 * goToSearchActivity are the two exits, and each finishes the activity carrying that filter.
 */
package com.telvovik.ipivi.ui.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.swapix.pl.R
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.base.BaseAppActivity
import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.data.model.SpecificationForSelectModel
import com.telvovik.ipivi.data.model.filter.FilterModel
import com.telvovik.ipivi.data.model.filter.PublishAt
import com.telvovik.ipivi.data.model.filter.ResultSpecSync
import com.telvovik.ipivi.data.model.filter.SortBy
import com.telvovik.ipivi.di.filter.FilterModule
import com.telvovik.ipivi.ui.data_selection.DataSelectionIntents
import com.telvovik.ipivi.ui.data_selection.DataSelectionType
import com.telvovik.ipivi.ui.filter.adapter.DividerItem
import com.telvovik.ipivi.ui.filter.adapter.FilterAdapter
import com.telvovik.ipivi.ui.filter.adapter.FilterItem
import com.telvovik.ipivi.ui.filter.adapter.FilterItemListener
import com.telvovik.ipivi.ui.filter.FilterFields.FilterType
import com.telvovik.ipivi.ui.filter.adapter.ListItem
import com.telvovik.ipivi.ui.search.SearchActivity

/**
 * Filter of the ad search: category with its specifications, locations, price range, sort order
 * and publication period. Opened from search it returns the filter ("extra_selected_filter");
 * opened elsewhere it starts the search with it.
 */
class FilterActivity : BaseAppActivity(), FilterView, FilterItemListener {

    companion object {
        private const val EXTRA_FILTER = "extra_filter"
        private const val EXTRA_OPEN_SEARCH = "extra_from_search"
        private const val EXTRA_FAVORITE_SEARCH_ID = "fav_search_id"
        const val EXTRA_SELECTED_FILTER = "extra_selected_filter"

        /**
         * openSearch: true starts the search with the applied filter, false returns it as the
         * result. favoriteSearchId is the saved search the filter came from, 0 for none.
         */
        @JvmStatic
        fun getIntent(context: Context, filter: FilterModel?, openSearch: Boolean, favoriteSearchId: Long): Intent =
            Intent(context, FilterActivity::class.java)
                .putExtra(EXTRA_FILTER, filter)
                .putExtra(EXTRA_OPEN_SEARCH, openSearch)
                .putExtra(EXTRA_FAVORITE_SEARCH_ID, favoriteSearchId)

        /**
         * A shortcut for the search-starting mode: openSearch is true and favoriteSearchId is 0. A
         * null filter leaves onCreate with a fresh FilterModel.
         */
        @JvmStatic
        fun createIntent(context: Context, filter: FilterModel? = null): Intent = getIntent(context, filter, true, 0L)
    }

    /**
     * FilterActivityBinder.bind assigns it with the presenter from providePresenter. Reading it
     * before that throws UninitializedPropertyAccessException, so onCreate relies on binding
     * having happened first.
     */
    lateinit var presenter: FilterPresenter

    /**
     * Every handler below edits this single filter. onCreate swaps in the intent's copy, reset
     * swaps in a new model, and the two exit methods send it on.
     */
    private var filter = FilterModel()
    /**
     * Specification rows of the chosen category, which showItems appends after a divider. Only
     * setContent fills it, and reset empties it.
     */
    private var specifications: List<SpecificationForSelectModel> = emptyList()
    /**
     * Holds the last onPriceValidChanged value. applyFilter sends nothing while it is false.
     */
    private var priceValid = true
    private val adapter = FilterAdapter(mutableListOf(), this)

    /**
     * FilterActivityBinder calls this to build the presenter from the app component with a new
     * FilterModule.
     */
    fun providePresenter(): FilterPresenter =
        AdvertisementPlatformApp.appComponent.filterModule(FilterModule()).getFilterPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar)!!)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing or null extra keeps the empty FilterModel from the field initializer.
        intent.getParcelableExtra<FilterModel>(EXTRA_FILTER)?.let { filter = it }
        // A missing extra defaults to true, the same mode createIntent asks for.
        presenter.setOpenSearch(intent.getBooleanExtra(EXTRA_OPEN_SEARCH, true))

        findViewById<RecyclerView>(R.id.filterDataList)!!.apply {
            layoutManager = LinearLayoutManager(this@FilterActivity)
            adapter = this@FilterActivity.adapter
        }
        findViewById<Button>(R.id.showResultButton)!!.setOnClickListener { applyFilter() }

        // Rows are drawn from the current filter before any load finishes. setContent and the
        // replaceItem calls refresh them later.
        showItems()
        val categoryId = filter.category?.id
        if (categoryId != null) {
            // Runs only when the filter already has a category. A filter without one shows no
            // specification rows.
            presenter.reloadSpecifications(categoryId, filter.selectedSpecs)
        }
        // Without locations of its own the filter takes the ones chosen last time.
        if (filter.arrayIdLocations == null) {
            presenter.loadSelectedLocations()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.item_reset_filter -> {
                // Reset replaces the whole model and the specification list. It then saves an
                // empty location list and redraws every row.
                filter = FilterModel()
                specifications = emptyList()
                presenter.saveSelectedLocations(emptyList())
                showItems()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun applyFilter() {
        // Matches the disabled button: while the price range is invalid, nothing reaches the
        // presenter.
        if (!priceValid) return
        presenter.applyFilter(filter)
    }

    /**
     * Rows of the list: the fixed filters, then the specifications of the chosen category.
     */
    private fun showItems() {
        // Row order is fixed: category, location, price from, price to, sort, published within.
        // With no specifications that is 6 rows, and with 3 it is 6 + 1 divider + 3 = 10. A null
        // sortBy is shown as publication date, but filter.sortBy stays null until a sort is
        // picked.
        val items = mutableListOf<ListItem>(
            FilterItem(FilterType.FILTER_CATEGORY, filter.category),
            FilterItem(FilterType.FILTER_LOCATION, filter.arrayIdLocations ?: IntArray(0)),
            FilterItem(FilterType.FILTER_PRICE_FROM, filter.minPrice),
            FilterItem(FilterType.FILTER_PRICE_TO, filter.maxPrice),
            FilterItem(FilterType.FILTER_SORT_BY, filter.sortBy ?: SortBy.SORT_BY_DATE_OF_PUBLICATION),
            FilterItem(FilterType.FILTER_PUBLISHED_WITHIN, filter.publishAt)
        )
        if (specifications.isNotEmpty()) {
            items.add(DividerItem())
            items.addAll(specifications)
        }
        // setItems replaces every row, so it serves as the full redraw. Single-value changes use
        // replaceItem instead.
        adapter.setItems(items)
    }

    private fun openSelection(type: DataSelectionType, value: Any?) {
        // The type's code doubles as the request code, and onActivityResult matches on it in its
        // when branches.
        startActivityForResult(DataSelectionIntents.createIntent(this, type, value, true), type.code)
    }

    /**
     * Only the four selection rows react here. Price rows are edited in place through
     * onValueChanged, so they and any other type fall to the else branch.
     */
    override fun onFilterClick(item: FilterItem<*>) {
        when (item.filterType) {
            FilterType.FILTER_CATEGORY -> openSelection(DataSelectionType.CATEGORY, filter.category)
            FilterType.FILTER_LOCATION -> {
                // Several locations may be chosen for a filter.
                DataSelectionType.LOCATION.setEnabled(true)
                openSelection(DataSelectionType.LOCATION, filter.arrayIdLocations)
            }
            FilterType.FILTER_SORT_BY -> openSelection(DataSelectionType.SORT_BY, filter.sortBy)
            FilterType.FILTER_PUBLISHED_WITHIN -> openSelection(DataSelectionType.PUBLISHED_WITHIN, filter.publishAt)
            else -> Unit
        }
    }

    override fun onValueChanged(item: FilterType, value: String) {
        // toIntOrNull turns empty or non-numeric text into null, which clears that bound. For
        // example, "1500" sets 1500, while "", "15a" or an out-of-range "3000000000" all set null.
        val price = value.toIntOrNull()
        when (item) {
            FilterType.FILTER_PRICE_FROM -> filter.minPrice = price
            FilterType.FILTER_PRICE_TO -> filter.maxPrice = price
            else -> Unit
        }
    }

    override fun onLocationsCleared() {
        // Clearing stores null, not an empty array, so the filter reads as having no locations.
        filter.arrayIdLocations = null
        presenter.saveSelectedLocations(emptyList())
    }

    override fun onPriceValidChanged(checked: Boolean) {
        // The flag and the button are set together so that applyFilter's guard and the visible
        // button agree.
        priceValid = checked
        findViewById<Button>(R.id.showResultButton)!!.isEnabled = checked
    }

    override fun onSpecificationClick(specificationForSelectModel: SpecificationForSelectModel) {
        openSelection(DataSelectionType.SPECIFICATION, specificationForSelectModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled selection, or one without data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // A selection returns its value in one of two extras. The safe casts below silently drop a
        // value of the wrong type.
        val parcelable = data.getParcelableExtra<android.os.Parcelable>("extra_selected_val_parcelable")
        val serializable = data.getSerializableExtra("extra_selected_val_serializable")
        when (requestCode) {
            // The chosen category is not written here. filter.category changes only in
            // changeCategory, which the presenter calls back.
            DataSelectionType.CATEGORY.code -> (parcelable as? CategoryModel)?.let { presenter.loadCategory(it) }
            // The filter, the saved list and the single row are updated together. For example, [4,
            // 9] becomes arrayIdLocations 4, 9 and the saved list [4, 9].
            DataSelectionType.LOCATION.code -> (serializable as? IntArray)?.let { ids ->
                filter.arrayIdLocations = ids
                presenter.saveSelectedLocations(ids.toList())
                adapter.replaceItem(FilterItem(FilterType.FILTER_LOCATION, ids))
            }
            DataSelectionType.SORT_BY.code -> (serializable as? SortBy)?.let {
                filter.sortBy = it
                adapter.replaceItem(FilterItem(FilterType.FILTER_SORT_BY, it))
            }
            DataSelectionType.PUBLISHED_WITHIN.code -> (serializable as? PublishAt)?.let {
                filter.publishAt = it
                adapter.replaceItem(FilterItem(FilterType.FILTER_PUBLISHED_WITHIN, it))
            }
            DataSelectionType.SPECIFICATION.code -> (parcelable as? SpecificationForSelectModel)?.let { spec ->
                val categoryId = filter.category?.id ?: return
                // presenter.updateSpecifications runs only when updateSpecification returns true.
                // Otherwise the list keeps its current rows.
                if (filter.updateSpecification(spec)) {
                    presenter.updateSpecifications(categoryId, spec.value, filter.selectedSpecs)
                }
            }
        }
    }

    override fun closeActivityWithResult() {
        // The filter goes back under EXTRA_SELECTED_FILTER, the same key goToSearchActivity uses.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SELECTED_FILTER, filter))
        finish()
    }

    override fun goToSearchActivity() {
        val intent = Intent(this, SearchActivity::class.java)
            .putExtra(EXTRA_SELECTED_FILTER, filter)
            .putExtra("from_filter", "from_filter")
        startActivity(intent)
        // Finishing after startActivity takes this screen out of the back stack, so Back from
        // search does not return here.
        finish()
    }

    override fun changeCategory(category: CategoryModel, sync: ResultSpecSync) {
        // Specifications of the former category no longer apply.
        filter.category = category
        filter.selectedSpecs = null
        adapter.replaceItem(FilterItem(FilterType.FILTER_CATEGORY, category))
        // Passes false for resetLocationIfChangeCountry and redraws rows from the new sync's
        // specification list.
        setContent(sync, false)
    }

    override fun setContent(sync: ResultSpecSync?, resetLocationIfChangeCountry: Boolean) {
        // A null sync empties the specification rows. A null selectedSpecList keeps
        // filter.selectedSpecs as it was, which after changeCategory is null.
        specifications = sync?.specList.orEmpty()
        sync?.selectedSpecList?.let { filter.selectedSpecs = it.toMutableList() }
        showItems()
    }

    override fun showLoading(show: Boolean) {
        findViewById<View>(R.id.progressBar)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showSelectedIdLocations(locationIds: List<Int>) {
        val ids = locationIds.toIntArray()
        // An empty list stores null while the row still gets an empty array. For example, [] gives
        // null and an empty row, and [2, 5] gives 2, 5 in both.
        filter.arrayIdLocations = if (ids.isEmpty()) null else ids
        adapter.replaceItem(FilterItem(FilterType.FILTER_LOCATION, ids))
    }
}
