/*
 * Validates a coupon entry form, redeems its code through the coupon repository, and lists stored
 * coupons with optional filtering to active ones. getCoupon first runs the form's own validation
 * and then submits the code. Server validation errors for the coupon field are attached to the
 * form and raised again as a FormException, so the caller reads local and server errors from the
 * same form object. The filter title comes from the session repository.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.repository.CouponRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.coupon.CouponMenuViewModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class CouponFormService implements CouponService {

    private final CouponRepository couponRepository;
    private final AuthRepository sessionKeeperService;

    public CouponFormService(CouponRepository couponRepository, AuthRepository sessionKeeperService) {
        this.couponRepository = couponRepository;
        this.sessionKeeperService = sessionKeeperService;
    }


    @Override
    public Single<CouponModel> getCoupon(final CouponMenuViewModel couponForm) {
        // Validation runs when the Single is subscribed; an invalid form fails with FormException,
        // and the repository is then never called.
        Single single = validateForm(couponForm);
        return single.flatMap(new Function<CouponMenuViewModel, Single<CouponModel>>() {
            @Override
            public Single<CouponModel> apply(CouponMenuViewModel it) {
                String optionalField = couponForm.getCodeField().getValueHolder().getValue();
                // A null code is sent as an empty string rather than failing here.
                if (optionalField == null) {
                    optionalField = "";
                }
                Single<CouponModel> single = couponRepository.addCoupon(optionalField).onErrorResumeNext(new Function<Throwable, Single<? extends CouponModel>>() {
                    @Override
                    public final Single<CouponModel> apply(Throwable e) {
                        // Only a ValidationException is reshaped; any other error passes through
                        // unchanged.
                        if (e instanceof ValidationException) {
                            for (FieldException fieldException : ((ValidationException) e).getErrors()) {
                                String field = fieldException.getField();
                                // An error is attached to the code field only when its field name
                                // equals "promoCoupon". Errors for other fields are skipped, but
                                // the FormException is still raised.
                                switch (field.hashCode()) {
                                    case -641055211:
                                        if (field.equals("promoCoupon")) {
                                            couponForm.getCodeField().applyException(fieldException);
                                            break;
                                        }
                                }
                            }
                            return Single.error(new FormException(couponForm));
                        }
                        return Single.error(e);
                    }
                });
                return single;
            }
        });
    }

    /**
     * Loads coupons, keeping only the active ones when activeOnly is set
     */
    @Override
    public Single<List<CouponModel>> getCoupons(final boolean activeOnly) {
        Single single = couponRepository.getCoupons()
                .map(new Function<List<CouponModel>, List<CouponModel>>() {

                    /**
                     * Return all or active coupon list
                     */
                    @Override
                    public List<CouponModel> apply(List<CouponModel> couponList) {
                        // When activeOnly is set, a new list is built from the active entries in
                        // their original order, so a list with no active coupons gives an empty
                        // list. Otherwise the repository's list is returned as it is.
                        if (activeOnly) {
                            Collection destination = new ArrayList();
                            for (CouponModel element : couponList) {
                                if (element.isActive()) {
                                    destination.add(element);
                                }
                            }
                            return (List) destination;
                        } else {
                            return couponList;
                        }
                    }
                });
        return single;
    }

    @Override
    public String getCouponFilterTitle() {
        // The title is whatever the session repository returns for the current user.
        return sessionKeeperService.getUserIdOrAnonymous();
    }

    private Single<CouponMenuViewModel> validateForm(final CouponMenuViewModel form) {
        Single single = Single.fromCallable(new Callable<CouponMenuViewModel>() {
            @Override
            public final CouponMenuViewModel call() throws FormException {
                // The form's own isValid decides; an exception thrown here is delivered as the
                // Single's error.
                if (!form.isValid()) {
                    throw new FormException(form);
                }
                return form;
            }
        });
        return single;
    }
}
