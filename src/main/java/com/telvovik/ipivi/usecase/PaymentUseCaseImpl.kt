/*
 * Drives checkout payments by forwarding card tokens, coupon codes and service selections to the
 * payment repository, and by building the platform requests for the TordaRia and Google Pay flows.
 * Settings come from two places: the remote settings repository and the local settings keeper,
 * which each successful remote fetch refreshes and which serves as the fallback. The TordaRia path
 * is a two-step chain: a request is built from cached settings and the session user, then it is
 * signed by the server before it is returned. Card data is turned into a Stripe token before it is
 * sold through the repository.
 */
package com.telvovik.ipivi.usecase

import android.app.Application
import com.telvovik.ipivi.data.model.PaymentGatewayModel
import com.telvovik.ipivi.data.model.TordaRiaInfoForPay
import com.telvovik.ipivi.data.model.PaystackDataForPayModel
import com.telvovik.ipivi.data.model.ServiceModel
import com.telvovik.ipivi.data.model.SettingsModel
import com.telvovik.ipivi.data.model.coupon.CouponModel
import com.telvovik.ipivi.error.EmptyResponseException
import com.telvovik.ipivi.mapper.createRequestForPay
import com.telvovik.ipivi.repository.PaymentRepository
import com.telvovik.ipivi.repository.SettingsRepository
import com.telvovik.ipivi.service2.AuthRepository
import com.telvovik.ipivi.service2.SettingsRepository as SettingsKeeperService
import com.telvovik.ipivi.util2.logErrorWithMessage
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.TransactionInfo
import com.tordaria.pwunifiedsdk.core.UnifiedRequest
import com.tordaria.sdk.pwlocal.message.CustomRequest
import com.tordaria.sdk.pwlocal.utils.MessageUtils
import com.stripe.android.model.Card
import com.stripe.android.Stripe
import io.reactivex.Single
import java.util.Locale

class PaymentUseCaseImpl(
    val application: Application,
    private val systemRepository: SettingsRepository,
    val serviceRepository: PaymentRepository,
    val sessionKeeperService: AuthRepository,
    val settingsAppKeeperService: SettingsKeeperService
) : PaymentUseCase {

    /**
     * Forwards the Stripe token with the chosen services to the repository's sellServices call and
     * passes its result through unchanged.
     */
    override fun checkCoupon(serviceId: Long, services: List<ServiceModel>,
                             stripeToken: String): Single<Boolean> {
        return serviceRepository.sellServices(serviceId, services, stripeToken)
    }

    /**
     * Readiness is answered entirely by the settings keeper's ads flag, with no network call.
     */
    override fun isTordaRiaReady(): Single<Boolean> {
        return settingsAppKeeperService.isAdsEnabled()
    }

    /**
     * A null coupon is sent as a null code, so the repository sees no coupon.
     */
    override fun getTordaRiaInfo(serviceId: Long, services: List<ServiceModel>,
                                    coupon: CouponModel?): Single<TordaRiaInfoForPay> {
        return serviceRepository.initializeTordaRia(serviceId, services, coupon?.code)
    }

    override fun getPaystackData(serviceId: Long, services: List<ServiceModel>,
                                 coupon: CouponModel?): Single<PaystackDataForPayModel> {
        return serviceRepository.initializePaystack(serviceId, services, coupon?.code)
    }

    override fun applyCoupon(serviceId: Long, services: List<ServiceModel>,
                             paymentToken: String): Single<Boolean> {
        // Sends the token through the Paystack sale with no coupon code, because the last argument
        // is null.
        return serviceRepository.sellServicesWithPaystack(serviceId, services,
                paymentToken, null)
    }

    override fun fetchPaymentToken(cardData: Card, publicKey: String): Single<String> {
        // Token creation runs synchronously inside the emitter, so it blocks whichever scheduler
        // subscribes; RxJava routes any exception thrown here to onError.
        return Single.create<String> { result ->
            val stripe: Stripe = Stripe(application, publicKey)
            // Both a null token and a null id collapse to an empty string, so a single check
            // covers both cases.
            val stripeToken: String = stripe.createTokenSynchronous(cardData)?.id ?: ""
            if (stripeToken.isEmpty()) {
                result.onError(EmptyResponseException())
            } else {
                result.onSuccess(stripeToken)
            }
        }
    }

    override fun getPaymentGateway(): Single<PaymentGatewayModel> {
        // Each successful fetch also updates the local keeper as a side effect, so later offline
        // calls see the newest gateway.
        return systemRepository.getSettings()
                .map { settingsModel ->
                    settingsAppKeeperService.updateSettings(settingsModel)
                    settingsModel.paymentGateWayInfo
                }
                .onErrorResumeNext({ err: Throwable ->
                    logErrorWithMessage(this, "Error get app settings: ", err)
                    settingsAppKeeperService.getPaymentGateway()
                })
    }

    override fun isGooglePayReady(): Single<Boolean> {
        return settingsAppKeeperService.isPromoEnabled()
    }

    override fun createTordaRiaRequest(tordaRiaInfoForPay: TordaRiaInfoForPay,
                                          paymentInfo: PaymentGatewayModel): Single<UnifiedRequest> {
        // Settings may be null here; the widget value is then passed as null to the mapper.
        return Single.fromCallable {
            val settingsData: SettingsModel? = settingsAppKeeperService.getSettings()
            val userData = sessionKeeperService.getUser()
            tordaRiaInfoForPay.createRequestForPay(userData, paymentInfo,
                    settingsData?.tordariaWidget)
        }
                .flatMap<UnifiedRequest>({ tordaRiaRequest ->
                    val localRequest = tordaRiaRequest.pwlocalRequest as CustomRequest
                    val defaultParams: Map<String, String> =
                            MessageUtils.getDefaultParameters(localRequest)
                    // Parameters are concatenated as key=value pairs for the server-side signature
                    var searchParam = ""
                    // Pairs are joined with no separator, in the map's iteration order; for
                    // example {a=1, b=2} yields "a=1b=2".
                    for (entry in defaultParams.entries) {
                        searchParam = searchParam + entry.key + "=" + entry.value
                    }
                    // A non-numeric itemId is sent as 0.
                    serviceRepository.signTordaRia(tordaRiaRequest.signVersion, searchParam,
                            tordaRiaRequest.itemId.toLongOrNull() ?: 0L)
                            .map {
                                // The same request object is changed in place, so the sign
                                // parameter is added only after the server answers.
                                tordaRiaRequest.addPwlocalParams("sign", it)
                                tordaRiaRequest
                            }
                })
    }

    override fun createGooglePayRequest(stripePublicKey: String,
                                        total: Float): PaymentDataRequest {
        val request: PaymentDataRequest.Builder = PaymentDataRequest.newBuilder()
        val priceCurr: TransactionInfo.Builder = TransactionInfo.newBuilder()
        priceCurr.setTotalPriceStatus(3) // final price
        // The English locale forces a dot as the decimal separator, so a total of 12.5 becomes
        // "12.50".
        val price: String = String.format(Locale.ENGLISH, "%.02f", total)
        priceCurr.setTotalPrice(price)
        // The currency code is fixed here and does not depend on the caller or on the settings.
        priceCurr.setCurrencyCode("PLN")
        request.setTransactionInfo(priceCurr.build())
        request.addAllowedPaymentMethod(1) // card
        request.addAllowedPaymentMethod(2) // tokenized card
        val cardRequirements: CardRequirements.Builder = CardRequirements.newBuilder()
        // Amex, Discover, Mastercard, Visa
        cardRequirements.addAllowedCardNetworks(listOf(1, 2, 5, 4))
        request.setCardRequirements(cardRequirements.build())
        // Card tokens produced by Google Pay are bound to the Stripe account that the given
        // publishable key identifies.
        request.setPaymentMethodTokenizationParameters(createTokenizationParameters(stripePublicKey))

        return request.build()
    }

    private fun createTokenizationParameters(stripePublicKey: String): PaymentMethodTokenizationParameters {
        // Tells Google Pay to hand back a Stripe token for this key and API version rather than
        // raw card data.
        return PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(1) // payment gateway
                .addParameter("gateway", "stripe")
                .addParameter("stripe:publishableKey", stripePublicKey)
                .addParameter("stripe:version", "2018-11-08")
                .build()
    }
}
