/*
 * Loads the complaint list through the same date-based cache used for categories, and sends new
 * complaints. fetchComplaints reads the date stored for the current language and passes it to
 * getComplaints. On a 304 it returns the stored rows. Otherwise it validates the response, may
 * clear and refill the complaint table, and returns the mapped list. createComplaint builds a
 * request and lets CreateComplaintMapper check the reply.
 */
package com.telvovik.ipivi.repository

import android.text.TextUtils
import com.telvovik.ipivi.api.ApiService
import com.telvovik.ipivi.api.ErrorHandler2.INSTANCE as ErrorHandler
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao
import com.telvovik.ipivi.data.local.database.dao.ComplaintDao
import com.telvovik.ipivi.data.local.database.entity.ListType
import com.telvovik.ipivi.data.local.database.entity.NameDateLangEntity
import com.telvovik.ipivi.data.model.ComplaintModel
import com.telvovik.ipivi.data.remote.dto.BaseResponse
import com.telvovik.ipivi.data.remote.dto.BasicError
import com.telvovik.ipivi.data.remote.dto.ComplaintDto
import com.telvovik.ipivi.data.remote.dto.CreateComplaintRequest
import com.telvovik.ipivi.data.remote.dto.ListResponse
import com.telvovik.ipivi.error.MessageException
import com.telvovik.ipivi.mapper.ComplaintMapper
import com.telvovik.ipivi.util.Language
import com.telvovik.ipivi.util2.checkResponseBodyCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.util.Locale

class ComplaintRepository(
    private val remoteApi: ApiService,
    private val cacheInfoDao: CacheInfoDao,
    private val complaintDao: ComplaintDao
) {

    fun fetchComplaints(): Single<List<ComplaintModel>> =
        Single.create<String> { emitter ->
            val entity = cacheInfoDao.findByName(ListType.LIST_OF_COMPLAINTS.lowerName())
            // The stored date is reused only when it is non-empty and was saved for the current
            // language; any other case gives an empty string, meaning there is no usable cache
            // date.
            val header = entity?.let {
                if (it.dateTime.isNotEmpty() && TextUtils.equals(Language.current().locale, it.lang)) {
                    it.dateTime
                } else ""
            } ?: ""
            emitter.onSuccess(header)
        }.flatMap { headerDate ->
            remoteApi.getComplaints(headerDate).map { resp ->
                if (!resp.isSuccessful) {
                    // 304 Not Modified: the locally cached complaints are still current
                    if (resp.code() == 304) {
                        val entities = complaintDao.getAll()
                        // The stored rows are returned directly from map, which skips all the
                        // response checks below.
                        return@map entities.map { ComplaintMapper.toModel(it) }
                    } else ErrorHandler.throwForStatusCode(resp.code())
                }
                if (!resp.isSuccessful) ErrorHandler.throwForStatusCode(resp.code())

                // A response with neither a body nor an error body fails here, before any parsing.
                if (resp.body() == null && resp.errorBody() == null)
                    throw RuntimeException("Response body is null")

                if (resp.body() != null) {
                    // Because of the as? cast, only BaseResponse bodies have their code checked.
                    val body = resp.body() as? BaseResponse<*>
                    body?.checkResponseBodyCode()
                }

                if (resp.errorBody() != null) {
                    val τ = TypeToken.getParameterized(
                        BaseResponse::class.java,
                        BasicError::class.java
                    ).type
                    // string() consumes the error stream, so the error body is read only once; its
                    // error is passed to throwForErrorList.
                    val errorResp = Gson().fromJson<BaseResponse<BasicError>>(resp.errorBody()?.string(), τ)
                    ErrorHandler.throwForErrorList(errorResp.error)
                }

                val body = resp.body() as? ListResponse<ComplaintDto, BasicError>
                // A body of another type, or one whose data is null, ends in MessageException.
                val data = body?.data?.let { list ->
                    if (headerDate.isEmpty()) {
                        // An empty date means a full reload, so all stored complaints are deleted
                        // before new rows arrive.
                        complaintDao.getAll().takeIf { it.isNotEmpty() }?.let { complaintDao.deleteList(it) }
                    }
                    val lastMod = resp.headers()["Last-Modified"]
                    // Rows and the date are cached only when the response carries Last-Modified;
                    // the list is returned in either case.
                    if (!lastMod.isNullOrEmpty()) {
                        val entities = list.map { ComplaintMapper.toEntity(ComplaintMapper.toModel(it)) }
                        complaintDao.insertList(entities)
                        cacheInfoDao.insert(
                            NameDateLangEntity(
                                ListType.LIST_OF_COMPLAINTS.name.lowercase(Locale.getDefault()),
                                lastMod,
                                Language.current().locale
                            )
                        )
                    }
                    // The returned models are mapped from the DTOs, not read from the table that
                    // was just written.
                    list.map { ComplaintMapper.toModel(it) }
                } ?: throw MessageException("Response body is null")
                data
            }
        }

    /**
     * adId, reason and comment go into the request unchanged; once CreateComplaintMapper accepts
     * the reply, that same request is returned paired with true.
     */
    fun createComplaint(adId: Long?, reason: Long?, comment: String?): Single<Pair<Boolean, CreateComplaintRequest>> {
        val request = CreateComplaintRequest(adId, reason, comment)
        return remoteApi.createComplaint(request).map(CreateComplaintMapper(request))
    }
}
