/*
 * Converts the data the sale screens need. Server service DTOs become ServiceModel, and the user's
 * selection becomes the quantity map sent when buying. An ad's active services become a display
 * group, and the payment initialization response becomes Paystack and Stripe charge and card
 * objects. The methods share no state and each reads only its argument, so they can be called in
 * any order.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.ActiveServiceModel;
import com.telvovik.ipivi.data.model.PaystackDataForPayModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.remote.dto.ActiveServiceDto;
import com.telvovik.ipivi.data.remote.dto.GetActiveServiceResponse;
import com.telvovik.ipivi.data.remote.dto.InitializePaystackResponse;
import com.telvovik.ipivi.data.remote.dto.ServiceDto;
import com.telvovik.ipivi.ui.active_services.state.ActiveServiceGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import co.paystack.android.exceptions.InvalidAmountException;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;
import kotlin.Pair;

public final class ServiceMapper {
    /**
     * Missing numbers become 0 and a missing required flag false. The coupon the server applied
     * to the price goes with the service; without one it is NONE, which leaves the price as is.
     */
    public static final ServiceModel toServiceModel(ServiceDto dto) {
        ServiceModel model = new ServiceModel();
        Long id = dto.getId();
        model.setId(id != null ? id.longValue() : 0L);
        model.setName(dto.getName());
        model.setDescription(dto.getDescription());
        Long cost = dto.getCost();
        model.setCost(cost != null ? cost.longValue() : 0L);
        Integer discount = dto.getDiscount();
        model.setDiscount(discount != null ? discount.intValue() : 0);
        Integer duration = dto.getDuration();
        model.setDuration(duration != null ? duration.intValue() : 0);
        Integer maxCount = dto.getMaxCount();
        model.setMaxCount(maxCount != null ? maxCount.intValue() : 0);
        // Boolean.TRUE.equals treats both null and false as not required.
        model.setRequired(Boolean.TRUE.equals(dto.getRequired()));
        model.setPhoto(dto.getPhoto());
        model.setBackgroundPhoto(dto.getBackgroundImage());
        model.setSkuId(dto.getSkuId());
        model.setCouponDiscountModel(CouponMapper.toCouponDiscountModel(dto.getCouponDiscount()));
        return model;
    }

    /**
     * The "services" map of the sale requests: service id to the number of periods bought. A
     * required service counts once even while its count is 0.
     */
    public static final Map<Long, Integer> toBuyFormat(List<ServiceModel> services) {
        // For example, required id 4 with count 0, optional id 9 with count 0 and id 12 with count
        // 3 give {4=1, 12=3}.
        Map<Long, Integer> result = new LinkedHashMap<>();
        for (ServiceModel service : services) {
            int count = service.getSelectedCount();
            if (count <= 0 && service.getRequired()) {
                count = 1;
            }
            if (count > 0) {
                // A repeated id overwrites the earlier count but keeps its first insertion
                // position in the LinkedHashMap.
                result.put(service.getId(), count);
            }
        }
        return result;
    }

    /**
     * The ad's active services: its name as title, its photo URL as subtitle, and each service
     * with its end date (sent in seconds).
     */
    public static final ActiveServiceGroup toActiveServiceGroup(GetActiveServiceResponse response) {
        List<ActiveServiceModel> services = new ArrayList<>();
        List<ActiveServiceDto> dtos = response.getServices();
        if (dtos != null) {
            for (ActiveServiceDto dto : dtos) {
                Long id = dto.getId();
                Long endAt = dto.getEndAt();
                // Each end date in seconds is multiplied by 1000 for Date, so 90 becomes 90,000
                // ms. A missing end date stays null and a missing id becomes 0.
                services.add(new ActiveServiceModel(id != null ? id.longValue() : 0L, dto.getName(), dto.getPhoto(),
                        endAt != null ? new Date(endAt.longValue() * 1000) : null));
            }
        }
        Long id = response.getId();
        // A missing ad id becomes 0, and with no services list the group still comes back, holding
        // an empty list.
        return new ActiveServiceGroup(id != null ? id.longValue() : 0L, response.getName(), response.getPhoto(), services);
    }

    /**
     * Copies the initialization response into the model that toCharge later reads; a missing
     * amount becomes 0.
     */
    public static final PaystackDataForPayModel toPaystackData(InitializePaystackResponse response) {
        Long amount = response.getAmount();
        return new PaystackDataForPayModel(response.getAccessCode(), response.getEmail(), response.getCurrencyCode(),
                amount != null ? amount.longValue() : 0L, response.getReference());
    }

    /**
     * The Paystack charge for a transaction the server initialized: the card with its access
     * code, e-mail, amount, currency and reference.
     */
    public static final Charge toCharge(Pair<Card, PaystackDataForPayModel> cardAndData) {
        // The pair carries the card the user entered first and the server's transaction data
        // second.
        PaystackDataForPayModel data = cardAndData.getSecond();
        Charge charge = new Charge();
        charge.setCard(cardAndData.getFirst());
        charge.setAccessCode(data.getCode());
        charge.setEmail(data.getEmail());
        charge.setCurrency(data.getCodeCurrency());
        charge.setReference(data.getReference());
        try {
            // Charge.setAmount takes an int, so the long amount is narrowed before the call.
            charge.setAmount((int) data.getAmount());
        } catch (InvalidAmountException e) {
            // The library's checked exception is rethrown unchecked, with the original as its
            // cause, so this method can serve as a plain mapping function.
            throw new IllegalArgumentException(e);
        }
        return charge;
    }

    public static final com.stripe.android.model.Card toStripeCard(Card card) {
        // Builds a Stripe card from the same card fields: number, expiry month, expiry year and
        // CVC.
        return com.stripe.android.model.Card.create(card.getNumber(), card.getExpiryMonth(), card.getExpiryYear(), card.getCvc());
    }
}
