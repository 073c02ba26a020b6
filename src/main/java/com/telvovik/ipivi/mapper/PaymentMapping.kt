/*
 * Converts payment responses from the server into app models and builds the request handed to the
 * payment SDK. The gateway model picks the gateway type and key. toModel fills invoice details
 * with non-null defaults, and createRequestForPay combines both with the current user into a
 * UnifiedRequest.
 */
package com.telvovik.ipivi.mapper

import com.telvovik.ipivi.data.model.GatewayType
import com.telvovik.ipivi.data.model.PaymentGatewayModel
import com.telvovik.ipivi.data.model.TordaRiaInfoForPay
import com.telvovik.ipivi.data.model.UserModel
import com.telvovik.ipivi.data.remote.dto.InitializeTordaRiaResponse
import com.telvovik.ipivi.data.remote.dto.PaymentGatewayDto
import com.tordaria.pwunifiedsdk.core.UnifiedRequest
import java.util.Locale

fun PaymentGatewayDto?.toPaymentGatewayModel(): PaymentGatewayModel {
    // A null response or null gateway name yields PaymentGatewayModel() with its own defaults.
    return if (this?.paymentGateway != null) {
        // The name is lowercased with the device locale and compared with each type's serverName,
        // so a match needs a lowercase serverName; anything else maps to NONE.
        val type = when (this.paymentGateway.lowercase(Locale.getDefault())) {
            GatewayType.PAYSTACK.serverName -> GatewayType.PAYSTACK
            GatewayType.STRIPE.serverName -> GatewayType.STRIPE
            GatewayType.PAYMENT_WALL.serverName -> GatewayType.PAYMENT_WALL
            else -> GatewayType.NONE
        }

        PaymentGatewayModel(type, this.publicPaymentKey ?: "", this.isGooglePaySupported ?: false)
    } else PaymentGatewayModel()
}

/**
 * Java callers see this extension under the name given here.
 */
@JvmName("toTordaRiaInfo")
fun InitializeTordaRiaResponse.toModel(): TordaRiaInfoForPay =
    TordaRiaInfoForPay().apply {
        // Each missing field becomes 0 or an empty string, so the model holds no nulls.
        invoiceId = this@toModel.invoiceId ?: 0
        amount = this@toModel.amount ?: 0
        paymentName = this@toModel.paymentName ?: ""
        email = this@toModel.email ?: ""
        currencyCode = this@toModel.currencyCode ?: ""
    }

fun TordaRiaInfoForPay.createRequestForPay(
    userModel: UserModel?,
    paymentGatewayModel: PaymentGatewayModel,
    from: String?,
): UnifiedRequest {
    return UnifiedRequest().apply {
        setPwProjectKey(paymentGatewayModel.paymentKey)
        // The amount is passed as a Double, so 250 becomes 250.0; the invoice id is sent as text.
        setAmount(this@createRequestForPay.amount.toDouble())
        setCurrency(this@createRequestForPay.currencyCode)
        setItemName(this@createRequestForPay.paymentName)
        setItemId(this@createRequestForPay.invoiceId.toString())
        setSignVersion(3)
        setTimeout(30000)
        // Without a user the id is empty, and the email parameter falls back to a fixed
        // placeholder.
        setUserId(userModel?.let { it.id.toString() } ?: "")
        addPwLocal()
        addPwlocalParams("email", userModel?.email ?: "fixed")
        // A null source falls back to a default widget value.
        addPwlocalParams("widget", from ?: "pw_3")
        addPwlocalParams("evaluation", "1")
        addPwlocalParams("success_url", "https://payments.example")
    }
}
