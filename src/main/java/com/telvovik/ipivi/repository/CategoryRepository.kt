/*
 * Serves categories from the server, backed by a local cache in the category and cache-info DAOs.
 * Every public method starts with fetchCategories. That method reads the stored Last-Modified date
 * for the current language and sends it to getCategories. On a 304 it returns the stored rows; on
 * a new list it may clear and refill the category table and record the new date. The public
 * methods then flatten the list through this package's Function and Predicate objects to pick root
 * categories, one parent's children or a single category, or to walk the stored parent chain.
 */
package com.telvovik.ipivi.repository

import android.text.TextUtils
import com.telvovik.ipivi.api.ApiService
import com.telvovik.ipivi.api.ErrorHandler2.INSTANCE as ErrorHandler
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao
import com.telvovik.ipivi.data.local.database.dao.CategoryDao
import com.telvovik.ipivi.data.local.database.entity.ListType
import com.telvovik.ipivi.data.local.database.entity.NameDateLangEntity
import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.data.remote.dto.BaseResponse
import com.telvovik.ipivi.data.remote.dto.BasicError
import com.telvovik.ipivi.data.remote.dto.CategoryDto
import com.telvovik.ipivi.data.remote.dto.ListResponse
import com.telvovik.ipivi.error.MessageException
import com.telvovik.ipivi.mapper.CategoryMapper
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage
import com.telvovik.ipivi.util.Language
import com.telvovik.ipivi.util2.checkResponseBodyCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.util.Locale

class CategoryRepository(
    private val remoteApi: ApiService,
    private val cacheInfoDao: CacheInfoDao,
    private val categoryDao: CategoryDao
) {

    private fun fetchCategories(): Single<List<CategoryModel>> {
        // The DAO lookup sits inside Single.create, so it runs only when the chain is subscribed,
        // on the subscriber's thread.
        return Single.create<String> { emitter ->
            val entity = cacheInfoDao.findByName(ListType.LIST_OF_CATEGORIES.lowerName())
            val date = entity?.let {
                // A stored date is reused only if it is non-empty and was saved for the current
                // language; otherwise the empty string marks that there is no usable cache date.
                if (it.dateTime.isNotEmpty() && TextUtils.equals(Language.current().locale, it.lang)) {
                    it.dateTime
                } else ""
            } ?: ""
            emitter.onSuccess(date)
        }.flatMap { headerDate ->
            remoteApi.getCategories(headerDate).map { resp ->
                if (!resp.isSuccessful) {
                    // 304 Not Modified: the locally cached categories are still current
                    if (resp.code() == 304) {
                        // The stored rows are returned directly from map, so every body check
                        // below is skipped.
                        val entities = categoryDao.getAll()
                        return@map entities.map { CategoryMapper.toCategoryModel(it) }
                    } else ErrorHandler.throwForStatusCode(resp.code())
                }
                if (!resp.isSuccessful) ErrorHandler.throwForStatusCode(resp.code())

                if (resp.body() == null && resp.errorBody() == null)
                    throw RuntimeException("Response body is null")

                if (resp.body() != null) {
                    // Because of the as? cast, only a BaseResponse body has its code checked;
                    // other body types skip the check.
                    val body = resp.body() as? BaseResponse<*>
                    body?.checkResponseBodyCode()
                }

                if (resp.errorBody() != null) {
                    val τ = TypeToken.getParameterized(
                        BaseResponse::class.java,
                        BasicError::class.java
                    ).type
                    // string() reads the error stream, so the error body can be parsed only once;
                    // the parsed error is passed to throwForErrorList.
                    val errorResp = Gson().fromJson<BaseResponse<BasicError>>(resp.errorBody()?.string(), τ)
                    ErrorHandler.throwForErrorList(errorResp.error)
                }

                // A body of another type, or one whose data is null, ends in MessageException.
                val body = resp.body() as? ListResponse<CategoryDto, BasicError>
                val data = body?.data?.let { list ->
                    if (headerDate.isEmpty()) {
                        // When there is no usable cache date, for example after a language change,
                        // the whole category table is cleared before new rows are stored.
                        categoryDao.getAll().takeIf { it.isNotEmpty() }?.let { categoryDao.deleteList(it) }
                    }
                    val lastMod = resp.headers()["Last-Modified"]
                    // Rows and the new date are written only when the server sends Last-Modified;
                    // without that header the list is still returned, but nothing is cached.
                    if (!lastMod.isNullOrEmpty()) {
                        val entities = list.map { CategoryMapper.toCategoryEntity(CategoryMapper.toCategoryModelFromDto(it)) }
                        categoryDao.insertList(entities)
                        cacheInfoDao.insert(
                            NameDateLangEntity(
                                ListType.LIST_OF_CATEGORIES.name.lowercase(Locale.getDefault()),
                                lastMod,
                                Language.current().locale
                            )
                        )
                    }
                    // The returned list is mapped straight from the DTOs, not read back from the
                    // table.
                    list.map { CategoryMapper.toCategoryModelFromDto(it) }
                } ?: throw MessageException("Response body is null")
                data
            }
        }
    }

    /**
     * Top-level categories are the ones whose parentId is 1, as tested by RootCategoryFilter.
     */
    fun getRootCategories(): Single<List<CategoryModel>> =
        fetchCategories()
            .flatMapObservable(RootCategoryFlatMap)
            .filter(RootCategoryFilter)
            .toList()

    /**
     * Returns the direct children of parentId, wrapped with their summed ad count by
     * CategoryListToSummary.
     */
    fun getSubCategoryGroup(parentId: Long): Single<CategoryPage> =
        fetchCategories()
            .flatMapObservable(SubCategoryFlatMap)
            .filter(ChildCategoryFilter(parentId))
            .toList()
            .map(CategoryListToSummary)

    /**
     * If no category matches, the result is a default CategoryModel instead of an error.
     */
    fun getCategoryById(id: Long?): Single<CategoryModel> =
        fetchCategories()
            .flatMapObservable(CategoryFlatMapById)
            .filter(CategoryIdMatcher(id))
            .first(CategoryModel())

    /**
     * The fetched list is discarded; the fetch runs first, so the walk reads the table after any
     * refresh it made.
     */
    fun getCategoryWithAncestorNames(id: Long?): Single<Pair<CategoryModel, List<String>>> =
        fetchCategories().map { _ ->
            val names = mutableListOf<String>()
            var model: CategoryModel? = null
            // For example, id 12 whose parent is 5, whose parent is 1, gives model 12 and names
            // holding the non-empty fbEvent values of 12 and then 5; a null id or id 1 gives a
            // default model and an empty list.
            var current = id?.let { categoryDao.getById(it) }
            // walk up the parent chain until the root category (id 1)
            while (current != null && current.id != 1L) {
                val event = current.fbEvent
                if (!event.isNullOrEmpty()) names += event
                if (model == null) model = CategoryMapper.toCategoryModel(current)
                // A null parentId makes the next lookup use id 0.
                current = categoryDao.getById(current.parentId ?: 0L)
            }
            (model ?: CategoryModel()) to names
        }
}
