/*
 * Turns an incoming Intent into either an Intent to start or the result of a URL lookup, based on
 * deeplink blacklist rules. validateUri fetches the rules and tests the Intent's data Uri.
 * validateUrl pairs that verdict with the Intent to use: a chooser built from the original when
 * the link is blacklisted, and the original otherwise. resolveDeeplink then branches on the pair.
 * Nothing runs until the returned Single is subscribed, and a failure to load or apply the rules
 * counts as not blacklisted.
 */
package com.telvovik.ipivi.usecase;

import android.content.Intent;
import android.net.Uri;

import com.telvovik.ipivi.data.model.DeeplinkRulesModel;
import com.telvovik.ipivi.repository.AdInfoRepository;
import com.telvovik.ipivi.repository.DeeplinkRulesRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.IntentChooser;
import com.telvovik.ipivi.util2.CommonUtilsKt;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class DeeplinkUseCaseImpl implements DeeplinkUseCase {

    private final AuthRepository sessionKeeperService;
    private final IntentChooser browsableUriResolverService;
    private final AdInfoRepository deeplinkRepository;
    private final DeeplinkRulesRepository deeplinkRulesRepository;

    public DeeplinkUseCaseImpl(
            AuthRepository sessionKeeperService,
            IntentChooser browsableUriResolverService,
            AdInfoRepository deeplinkRepository,
            DeeplinkRulesRepository deeplinkRulesRepository
    ) {
        this.sessionKeeperService = sessionKeeperService;
        this.browsableUriResolverService = browsableUriResolverService;
        this.deeplinkRepository = deeplinkRepository;
        this.deeplinkRulesRepository = deeplinkRulesRepository;
    }

    // Blacklisted links resolve to the chooser intent; all others are looked up by their URL.
    @Override
    public Single<Object> resolveDeeplink(Intent intent) {
        return validateUrl(intent).flatMap(new Function<Pair<Boolean, Intent>, SingleSource<? extends Object>>() {
            @Override
            public final SingleSource<? extends Object> apply(Pair<Boolean, Intent> pair) {
                boolean isBlacklisted = ((Boolean) pair.component1()).booleanValue();
                Intent resultIntent = (Intent) pair.component2();
                SingleSource<? extends Object> source;

                // Only the blacklisted branch can leave this null, when createChooser returns
                // null. In that case the Single ends with a bare Exception instead of passing null
                // on.
                if (resultIntent == null) {
                    source = Single.error(new Exception());
                    return source;
                } else {
                    if (isBlacklisted) {
                        source = Single.just(resultIntent);
                    } else {
                        AdInfoRepository repository = deeplinkRepository;
                        // The lookup uses the original Intent's data string, not resultIntent, and
                        // a missing data string becomes an empty string instead of null.
                        String str = intent.getDataString();

                        if (str == null) {
                            str = "";
                        }
                        // On this branch the Single emits whatever getInfoByUrl produces.
                        // Subscribers may therefore receive either an Intent or a repository
                        // result, and must check the type.
                        source = repository.getInfoByUrl(str);
                    }
                }
                return source;
            }
        });
    }

    @Override
    public void clearSession() {
        // Only delegates to recordSession on the auth repository; no state held by this class is
        // changed.
        sessionKeeperService.recordSession();
    }

    private Single<Boolean> validateUri(Uri uri) {
        Single result = deeplinkRulesRepository.getDeeplinkRules()
                .flatMap(new Function<DeeplinkRulesModel, Single<Boolean>>() {
                    @Override
                    public final Single<Boolean> apply(DeeplinkRulesModel it) {
                        // Empty rules are only logged. isBlacklisted is still called below, so the
                        // verdict then depends on how the model handles an empty list.
                        if (it.getRules().isEmpty()) {
                            CommonUtilsKt.log(DeeplinkUseCaseImpl.this, "Deeplink blacklist rules are empty");
                        }

                        Uri currentUri = uri;
                        // A null Uri, as from an Intent with no data, always yields false.
                        return Single.just(
                                Boolean.valueOf(currentUri != null ? it.isBlacklisted(currentUri) : false)
                        );
                    }
                })
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Boolean>>() {
                    @Override
                    public final Single<Boolean> apply(Throwable it) {
                        // Because this handler sits after flatMap, it catches both a failed rules
                        // fetch and an exception thrown by isBlacklisted. Either way the link is
                        // treated as not blacklisted, so resolution goes on to the URL lookup.
                        CommonUtilsKt.logError(DeeplinkUseCaseImpl.this, "Error while parsing deeplink blacklist rules", it);
                        return Single.just(Boolean.valueOf(false));
                    }
                });

        return result;
    }

    private Single<Pair<Boolean, Intent>> validateUrl(Intent intent) {
        Single result = validateUri(intent.getData())
                .flatMap(new Function<Boolean, SingleSource<? extends Pair<? extends Boolean, ? extends Intent>>>() {
                    @Override
                    public final SingleSource<Pair<Boolean, Intent>> apply(Boolean isBlacklisted) {
                        Single singleResult;

                        if (isBlacklisted) {
                            // fromCallable defers createChooser until subscription, so a chooser
                            // is built only for blacklisted links.
                            singleResult = Single.fromCallable(new Callable<Pair<Boolean, Intent>>() {
                                @Override
                                public final Pair<Boolean, Intent> call() {
                                    return new Pair<>(
                                            true,
                                            browsableUriResolverService.createChooser(intent));
                                }
                            });

                            return singleResult;
                        }
                        // A link that is not blacklisted keeps the caller's own Intent, which
                        // cannot be null here because getData was already called on it.
                        singleResult = Single.just(new Pair<>(false, intent));

                        return singleResult;
                    }
                });

        return result;
    }

}
