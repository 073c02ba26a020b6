/*
 * Serves location lists and lookups from a local database that is refreshed from the remote API
 * before every read. Each public method first runs refreshLocations, which picks a Last-Modified
 * value from the cache info table, requests the list with it, and passes the response to
 * handleLocations. handleLocations accepts a 304, throws on errors, or writes the received rows
 * and records the new Last-Modified header with the current language. Only after that Single
 * succeeds does the method query the DAO, map entities to models, attach ancestor names and sort
 * by the sort field. A failed refresh fails the whole call, so no cached data is returned then.
 */
package com.telvovik.ipivi.repository

import android.text.TextUtils
import com.telvovik.ipivi.api.ApiService
import com.telvovik.ipivi.api.ErrorHandler2.INSTANCE as ErrorHandler
import com.telvovik.ipivi.error.MessageException
import com.telvovik.ipivi.mapper.LocationMapper
import com.telvovik.ipivi.service2.SettingsRepository
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao
import com.telvovik.ipivi.data.local.database.dao.RecordDao
import com.telvovik.ipivi.data.local.database.entity.ListType
import com.telvovik.ipivi.data.local.database.entity.LocationEntity
import com.telvovik.ipivi.data.local.database.entity.NameDateLangEntity
import com.telvovik.ipivi.data.model.CompleteLocationModel
import com.telvovik.ipivi.data.model.LocationModel
import com.telvovik.ipivi.data.remote.dto.BaseResponse
import com.telvovik.ipivi.data.remote.dto.BasicError
import com.telvovik.ipivi.data.remote.dto.ListResponse
import com.telvovik.ipivi.data.remote.dto.LocationDto
import com.telvovik.ipivi.util.Language
import com.telvovik.ipivi.util2.checkResponseBodyCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.Locale

/**
 * locationDao holds the location rows, cacheInfoDao holds the stored Last-Modified and language
 * per list, and the settings flag decides whether that stored value may be sent.
 */
class LocationRepository(
    private val remoteApi: ApiService,
    private val cacheInfoDao: CacheInfoDao,
    private val locationDao: RecordDao,
    private val settingsAppKeeperService: SettingsRepository,
) {

    /**
     * Builds a two-level tree: the locations under id 1, each carrying its own sorted children.
     */
    fun getCompleteLocations(): Single<List<CompleteLocationModel>> {
        return refreshLocations()
            .flatMap {
                Single.create<List<CompleteLocationModel>> { emitter ->
                    val useLogId: Long = 1
                    val helplList: MutableList<CompleteLocationModel> = ArrayList<CompleteLocationModel>()

                    // The code uses findListById with a parent's id to get that parent's children,
                    // so id 1 acts as the root and its children are the top level.
                    val parentList = locationDao!!.findListById(useLogId)

                    if (parentList != null && parentList!!.isNotEmpty()) {
                        for (dbParentModel in parentList) {
                            val parentModel = LocationMapper.toCompleteModel(dbParentModel)

                            val s = locationDao!!.findListById(dbParentModel.id)
                            // A null or empty child query gives an empty list, so childLocations
                            // is always assigned, never left null.
                            val childList = if (s != null && s.isNotEmpty())
                                s.map { LocationMapper.toLocationModel(it) }
                                    .sortedWith(ChildLocationSortComparator())
                            else
                                ArrayList<LocationModel>()

                            parentModel.childLocations = childList
                            helplList.add(parentModel)
                        }
                    }
                    // Both levels are ordered by sort: children inside each parent, and the
                    // parents here.
                    emitter.onSuccess(helplList.sortedWith(CompleteLocationSortComparator()))
                }
            }
    }

    /**
     * With the default of 1 this returns the top-level locations, each with its ancestor names
     * filled in.
     */
    fun getChildLocations(parentId: Long = 1): Single<List<LocationModel>> {
        return refreshLocations()
            .flatMap {
                Single.create<List<LocationModel>> { emitter ->
                    val locationList: MutableList<LocationModel> = ArrayList<LocationModel>()

                    val childList = locationDao!!.findListById(parentId)

                    if (childList != null && childList!!.isNotEmpty()) {
                        for (item in childList) {
                            val locationModel = LocationMapper.toLocationModel(item)
                            locationModel.parentName = buildParentName(item)
                            locationList.add(locationModel)
                        }
                    }
                    emitter.onSuccess(locationList.sortedWith(LocationSortComparator()))
                }
            }
    }

    /**
     * A null id or an id with no row emits a blank LocationModel instead of an error.
     */
    fun getLocationById(id: Long?): Single<LocationModel> {
        return refreshLocations()
            .flatMap {
                // Only this method's database query is moved to the io scheduler; the others run
                // it on whichever thread delivers the refresh result.
                Single.create<LocationModel> { emitter ->
                    var result = LocationModel()
                    if (id != null) {
                        val entity = locationDao.findById(id)
                        if (entity != null) {
                            result = LocationMapper.toLocationModel(entity)
                            result.parentName = buildParentName(entity)
                        }
                    }
                    emitter.onSuccess(result)
                }
                    .subscribeOn(Schedulers.io())
            }
    }

    fun searchLocations(query: String): Single<List<LocationModel>> {
        return refreshLocations()
            .map {
                // All rows are loaded and filtered in memory after the refresh.
                val list = locationDao.getAll()
                list.asSequence()
                    .filter { matchesQuery(it, query) }
                    .map { entity ->
                        val locationModel = LocationMapper.toLocationModel(entity)
                        locationModel.parentName = buildParentName(entity)
                        locationModel
                    }
                    .toList()
                    .sortedWith(QuerySortComparator())
            }
    }

    /**
     * Emits the value to send as Last-Modified, then the API call; an empty string asks for the
     * full list and makes handleLocations replace every stored row.
     */
    private fun refreshLocations(): Single<Boolean> {
        return Single
            .create<String> { emitter ->
                // The cached Last-Modified value is only sent when it belongs to the current language
                val nameDateLangEntity = cacheInfoDao.findByName(ListType.LIST_OF_LOCATIONS.lowerName())
                val lastModified =
                    if (nameDateLangEntity != null && nameDateLangEntity.dateTime!!.isNotEmpty()
                        && TextUtils.equals(Language.current().locale, nameDateLangEntity.lang)
                        && settingsAppKeeperService.isSortLocationsExist()
                    )
                        nameDateLangEntity.dateTime
                    else
                        ""

                emitter.onSuccess(lastModified)
            }
            .flatMap { lastModified ->
                remoteApi.getLocations(lastModified).map { handleLocations(it, lastModified) }
            }
    }

    private class CompleteLocationSortComparator : Comparator<CompleteLocationModel> {
        override fun compare(o1: CompleteLocationModel, o2: CompleteLocationModel): Int {
            return compareValues(o1.sort, o2.sort)
        }
    }

    private class ChildLocationSortComparator : Comparator<LocationModel> {
        override fun compare(o1: LocationModel, o2: LocationModel): Int {
            return compareValues(o1.sort, o2.sort)
        }
    }

    private class LocationSortComparator : Comparator<LocationModel> {
        override fun compare(o1: LocationModel, o2: LocationModel): Int {
            return compareValues(o1.sort, o2.sort)
        }
    }

    /**
     * compareValues places a null sort, or a null model, before any non-null value.
     */
    private class QuerySortComparator : Comparator<LocationModel?> {
        override fun compare(o1: LocationModel?, o2: LocationModel?): Int {
            return compareValues(o1?.sort, o2?.sort)
        }
    }

    private fun parseJsonError(body: ResponseBody): BaseResponse<BasicError> {
        val generic = TypeToken.getParameterized(
            BaseResponse::class.java,
            BasicError::class.java
        ).type
        // The generic type is built with TypeToken because BaseResponse<BasicError> cannot be
        // named as a class literal; string() reads the error body, which can be consumed once.
        return Gson().fromJson(body.string(), generic)
    }

    /**
     * Matches at the start of the name or after a space, ignoring case: query "spr" matches
     * "Springfield" and "West Springfield" but not "Mainspring". An empty query matches every name
     * through startsWith.
     */
    private fun matchesQuery(location: LocationEntity, query: String): Boolean {
        return location.name.contains(" $query", ignoreCase = true)
                || location.name.startsWith(query, ignoreCase = true)
    }

    // Joins the names of all ancestors, root first; the location's own name is not included
    private fun buildParentName(entity: LocationEntity?): String {
        // Locations directly under id 1, or the root itself, get no parent name.
        if (entity == null || entity.parentId <= 1) return ""

        val list = mutableListOf<String>()
        var current: LocationEntity = entity

        while (true) {
            // A missing ancestor row ends the walk and keeps the names gathered so far.
            current = locationDao.findById(current.parentId) ?: break
            // The ancestor whose parentId is below 1 is left out. For a location under 5, where 5
            // is "Region" with parent 1, and 1 has parent 0, only "Region" is added.
            if (current.parentId < 1) break
            list.add(current.name)
        }

        list.reverse()
        // Names are joined with no separator.
        return list.joinToString("")
    }

    /**
     * Returns true when the list is unchanged (304) or was stored with a new Last-Modified, and
     * false when rows were stored but no header came back. Every failure is thrown, so the Single
     * errors.
     */
    private fun handleLocations(response: Response<ListResponse<LocationDto, BasicError>>, lastModified: String): Boolean {
        when {
            // 304 Not Modified: the cached list is still current
            !response.isSuccessful && response.code() == 304 ->
                return true

            !response.isSuccessful ->
                ErrorHandler.throwForStatusCode(response.code())
        }

        if (!response.isSuccessful) {
            ErrorHandler.throwForStatusCode(response.code())
        }

        // A response with neither a body nor an error body is treated as a failure before any
        // parsing.
        if (response.body() == null && response.errorBody() == null) {
            throw RuntimeException("Response body is null")
        }

        response.body()?.checkResponseBodyCode()

        // An error body, when present, is parsed and thrown as its error list, so the database is
        // not touched.
        response.errorBody()?.let {
            val typedError = parseJsonError(it)
            ErrorHandler.throwForErrorList(typedError.error)
        }

        val items = response.body()?.data
            ?: throw MessageException("Response body is null")

        // Only a full download clears the table. When a Last-Modified was sent, the received rows
        // are inserted alongside the existing ones.
        if (lastModified.isEmpty()) {
            locationDao.getAll().also { existing ->
                if (existing.isNotEmpty()) {
                    locationDao.deleteList(existing)
                }
            }
        }

        locationDao.insertList(
            items.map { dto ->
                LocationMapper.toEntity(LocationMapper.toLocationModel(dto))
            }
        )

        // Without this header nothing is cached, so the next refresh sends an empty value and
        // downloads the full list again.
        val newETag = response.headers()["Last-Modified"]
        if (newETag.isNullOrEmpty()) return false

        // The flag must be set for refreshLocations to reuse the stored date. Storing the current
        // language with it makes a language change force a full download.
        settingsAppKeeperService.setSortLocationsExist(true)

        cacheInfoDao.insert(
            NameDateLangEntity(
                ListType.LIST_OF_LOCATIONS.name.lowercase(Locale.getDefault()),
                newETag,
                Language.current().locale
            )
        )

        return true
    }
}
