/*
 * Serves page metadata from a local database that is refreshed from the API before every read.
 * Each public read first runs updatePages. That step picks a cache date from the cache-info table,
 * requests the pages changed since that date, stores them, and records the Last-Modified header
 * together with the current locale. Only after that Single succeeds are the stored rows read and
 * mapped to PageModel. A 304 reply skips storage and keeps the existing rows. getPageText is
 * different: it fetches one page's details directly and uses no local storage.
 */
package com.telvovik.ipivi.repository;

import android.text.TextUtils;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.PageMappingKt;
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao;
import com.telvovik.ipivi.data.local.database.dao.PageDao;
import com.telvovik.ipivi.data.local.database.entity.ListType;
import com.telvovik.ipivi.data.local.database.entity.NameDateLangEntity;
import com.telvovik.ipivi.data.local.database.entity.NamedUrlEntity;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.PageDto;
import com.telvovik.ipivi.util.Language;
import com.telvovik.ipivi.util2.ResponseValidator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.ResponseBody;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PageRepository {
  private final ApiService remoteApi;
  private final CacheInfoDao cacheInfoDao;
  private final PageDao pageDao;

  static {
    new PageRepositoryCompanion(null);
  }

  public PageRepository(ApiService remoteApi, CacheInfoDao cacheInfoDao, PageDao pageDao) {
    this.remoteApi = remoteApi;
    this.cacheInfoDao = cacheInfoDao;
    this.pageDao = pageDao;
  }

  public final Single<List<PageModel>> getPages() {
    Single pages = this.updatePages().map((Function)(new Function() {
      public Object apply(Object value) {
        return this.apply((Boolean)value);
      }

      public final List<PageModel> apply(Boolean it) {
        // This runs only after updatePages succeeds, so the rows include any pages just fetched. A
        // refresh error skips this read and goes to the subscriber.
        Iterable entities = (Iterable) PageRepository.this.pageDao.getAll();
        Collection models = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10)));
        Iterator iterator = entities.iterator();

        while(iterator.hasNext()) {
          Object item = iterator.next();
          NamedUrlEntity entity = (NamedUrlEntity)item;
          PageModel model = PageMappingKt.toPageModel(entity);
          models.add(model);
        }

        return (List)models;
      }
    }));
    return pages;
  }

  public final Single<PageModel> getPageByUrl(final String url) {
    Single page = this.updatePages().map((Function)(new Function() {
      public Object apply(Object value) {
        return this.apply((Boolean) value);
      }

      public final PageModel apply(Boolean it) {
        NamedUrlEntity page = PageRepository.this.pageDao.findByUrl(url);
        // A URL that is not in the table becomes a RuntimeException, which reaches the subscriber
        // as an error rather than an empty value.
        if (page == null) {
          throw new RuntimeException("Page is null");
        } else {
          return PageMappingKt.toPageModel(page);
        }
      }
    }));
    return page;
  }

  public final Single<List<PageModel>> getPagesByUrls(final List<String> urls) {
    Single pages = this.updatePages().map((Function)(new Function() {
      public Object apply(Object value) {
        return this.apply((Boolean) value);
      }

      public final List<PageModel> apply(Boolean it) {
        Iterable entities = (Iterable)PageRepository.this.pageDao.getAll();
        Collection matching = (Collection) (new ArrayList());
        Iterator iterator = entities.iterator();

        while(iterator.hasNext()) {
          Object element = iterator.next();
          NamedUrlEntity entity = (NamedUrlEntity)element;
          // This filters by membership, so results follow the table order, not the order of urls,
          // and duplicates in urls add nothing. For example, urls [b, a] with stored rows a, b
          // gives models for a then b.
          if (urls.contains(entity.getUrl())) {
            matching.add(element);
          }
        }

        Iterable matchingPages = (Iterable) ((List) matching);
        Collection models = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(matchingPages, 10)));
        Iterator modelIterator = matchingPages.iterator();

        while(modelIterator.hasNext()) {
          Object item = modelIterator.next();
          NamedUrlEntity entity = (NamedUrlEntity)item;
          PageModel model = PageMappingKt.toPageModel(entity);
          models.add(model);
        }

        return (List)models;
      }
    }));
    return pages;
  }

  public final Single<String> getPageText(long pageId) {
    // This skips the local table and updatePages. PageTextMapper checks the response and pulls out
    // the text.
    Single text = this.remoteApi.getPageDetails(pageId).map((Function)PageTextMapper.INSTANCE);
    return text;
  }

  private final Single<Boolean> updatePages() {
    // Chooses the date to send. The stored date is used only when a cache row exists, its date is
    // non-empty and its locale matches the current one. In every other case an empty string
    // requests the full list.
    Single<Boolean> updated = Single.create(new SingleOnSubscribe<String>() {
      @Override
      public void subscribe(SingleEmitter<String> it) {
        NameDateLangEntity langEntity = PageRepository.this.cacheInfoDao.findByName(ListType.LIST_OF_PAGE.name());
        // the cached date is only reused when it was stored for the current language
        if (langEntity == null || langEntity.getDateTime().length() <= 0 || !TextUtils.equals(Language.Companion.getInstance().getLocale(), langEntity.getLang())) {
          // Clearing the entity here sends every rejected case into the empty-string branch below.
          langEntity = null;
        }

        String dateTime = langEntity != null ? langEntity.getDateTime() : null;
        if (dateTime == null) {
          // An empty time is also what later makes this chain replace all stored pages.
          it.onSuccess("");
        } else {
          it.onSuccess(dateTime);
        }
      }
    }).flatMap(new Function<String, SingleSource<Boolean>>() {
      @Override
      public SingleSource<Boolean> apply(final String time) {
        // The captured time decides below whether old rows are deleted before the insert.
        return PageRepository.this.remoteApi.getPages(time).map(new Function<Response<ListResponse<PageDto, BasicError>>, Boolean>() {
          @Override
          public Boolean apply(Response<ListResponse<PageDto, BasicError>> response) throws Exception {
            // Only a non-success 304 returns true early, which leaves the stored pages and the
            // cache date untouched. Other non-success codes are passed to ErrorHandler2.
            if (!response.isSuccessful()) {
              // 304: the page list has not changed since the cached date
              if (response.code() == 304) {
                return true;
              }
              ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
            }
            if (!response.isSuccessful()) {
              ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
            }
            // With neither a body nor an error body there is nothing to parse, so the chain fails
            // with a RuntimeException.
            if (response.body() == null && response.errorBody() == null) {
              throw new RuntimeException("Response body is null");
            }
            if (response.body() != null) {
              BaseResponse body = response.body();
              if (body != null) {
                ResponseValidator.verifyBody(body);
              }
            }
            if (response.errorBody() != null) {
              // The error body is parsed as BaseResponse<BasicError> using a parameterized type
              // built at runtime, because Gson cannot get the generic argument from a class
              // literal alone.
              TypeToken<?> parameterized = TypeToken.getParameterized(BaseResponse.class, BasicError.class);
              Type type = parameterized.getType();
              Gson gson = new Gson();
              ResponseBody errorBody = response.errorBody();
              BaseResponse<BasicError> errorResponse = gson.fromJson(errorBody != null ? errorBody.string() : null, type);
              // handleError is expected to throw
              ErrorHandler2.INSTANCE.throwForErrorList(errorResponse.getError());
              throw null;
            }
            ListResponse<PageDto, BasicError> listResponse = response.body();
            if (listResponse != null) {
              List<PageDto> data = listResponse.getData();
              if (data != null) {
                // Each DTO becomes an entity, in a list sized to the data.
                ArrayList<NamedUrlEntity> pages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                for (PageDto dto : data) {
                  pages.add(PageMappingKt.toPageEntity(dto));
                }
                // an empty date means a full reload, so the stored pages are replaced
                if (time.length() == 0) {
                  // With a non-empty date no rows are deleted first, and the fetched pages are
                  // simply inserted. The isEmpty check skips the delete call when the table is
                  // already empty.
                  List<NamedUrlEntity> oldPages = PageRepository.this.pageDao.getAll();
                  if (!oldPages.isEmpty()) {
                    PageRepository.this.pageDao.delete(oldPages);
                  }
                }
                PageRepository.this.pageDao.insert(pages);
                // The cache date is saved only when the server sends a non-empty Last-Modified
                // header. It is stored with the current locale, so a later language change forces
                // a full reload.
                String lastModified = response.headers().get("Last-Modified");
                if (lastModified != null && lastModified.length() != 0) {
                  NameDateLangEntity cacheInfo = new NameDateLangEntity(ListType.LIST_OF_PAGE.name(),
                          lastModified, Language.Companion.getInstance().getLocale());
                  PageRepository.this.cacheInfoDao.insert(new NameDateLangEntity[]{cacheInfo});
                }
                // true means the table is current. None of the read methods use the value itself.
                return true;
              }
            }
            // A body whose data list is null ends here with a MessageException.
            throw new MessageException("Response body is null");
          }
        });
      }
    });
    return updated;
  }

  public static final class PageRepositoryCompanion {
    private PageRepositoryCompanion() {
    }

    public PageRepositoryCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
