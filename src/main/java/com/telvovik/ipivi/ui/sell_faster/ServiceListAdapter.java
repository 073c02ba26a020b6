/*
 * Lists paid services in a RecyclerView: required services get a plain row, and the others get an
 * interactive row with a count stepper. The adapter keeps the caller's service list and changes
 * each ServiceModel's selected count directly from the row buttons. It then reports the change
 * through the optional listeners. After each count change it notifies that row with a
 * CountChangedPayload, so ServiceViewHolder.bind redraws the description and stepper from the new
 * count. getSelectedServices reads the same models back and collects those with a count above
 * zero.
 */
package com.telvovik.ipivi.ui.sell_faster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.util.view.DiscountPriceView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public final class ServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller and this adapter share the same items, and
     * setServices rewrites that list in place.
     */
    private final List<ServiceModel> services;
    /**
     * Optional; receives the count before the increment, plus the service. When it is null, the
     * activate and up buttons leave the count unchanged.
     */
    private final Function2<Integer, ServiceModel, Unit> onCountChanged;
    /**
     * Optional; called after the down button has already lowered the count.
     */
    private final Function1<ServiceModel, Unit> onServiceRemoved;
    private static final int SERVICE_ITEM = 1;
    private static final int REQUIRED_ITEM = 2;

    private final String getDiscountBadgeText(Context context, int discountPercent) {
        String text = context.getString(R.string.sell_faster_discount_badge, Integer.valueOf(discountPercent));
        return text;
    }

    private final void bindDiscountBadge(TextView discountBadge, int discountPercent) {
        // A zero discount hides the badge. Any other value, negative included, shows the badge
        // with the formatted percentage.
        if (discountPercent != 0) {
            Context context = discountBadge.getContext();
            discountBadge.setText(this.getDiscountBadgeText(context, discountPercent));
            // Calls the show extension through the Kotlin default-argument stub, with its first
            // optional argument left at its default.
            ViewExtensionsKt.show$default(discountBadge, false, 1, null);
        } else {
            ViewExtensionsKt.hide((View) discountBadge);
        }

    }

    private final void notifyServiceChanged(final ServiceModel service) {
        // Looked up by equality; a service no longer in the list gets no notify.
        int position = this.services.indexOf(service);
        if (position >= 0) {
            this.notifyItemChanged(position, new ServiceListAdapter.CountChangedPayload());
        }

    }

    @Override
    public int getItemCount() {
        return this.services.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Required services get row type 2 and all others get type 1.
        return this.services.get(position).getRequired() ? REQUIRED_ITEM : SERVICE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
        case REQUIRED_ITEM:
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_required_service_layout, parent, false);
            return new ServiceListAdapter.RequiredServiceViewHolder(view);
        case SERVICE_ITEM:
        default:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_layout, parent, false);
            return new ServiceListAdapter.ServiceViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listeners below capture this model and change its count in place.
        final ServiceModel service = this.services.get(position);
        if (holder instanceof ServiceViewHolder) {
            ImageLoaderKt.loadProgressiveImage(((ServiceViewHolder) holder).getPhotoView(), service.getPhoto());
            ImageLoaderKt.loadProgressiveImage(((ServiceViewHolder) holder).getBackgroundPhoto(), service.getBackgroundPhoto());
            TextView nameView = ((ServiceViewHolder) holder).getNameView();
            nameView.setText(service.getName());
            ((ServiceViewHolder) holder).getPriceView().setPrice(service.getCost(), service.getDiscount());
            this.bindDiscountBadge(((ServiceViewHolder) holder).getDiscountBadge(), service.getDiscount());
            ((ServiceViewHolder) holder).bind(service);
            ((ServiceViewHolder) holder).getActivateButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function2<Integer, ServiceModel, Unit> countListener = ServiceListAdapter.this.onCountChanged;
                    if (countListener != null) {
                        // For example, a count of 0 becomes 1 and the listener receives 0 and the
                        // service. The row then rebinds, and the stepper replaces the activate
                        // button.
                        int selectedCount = service.getSelectedCount();
                        service.setSelectedCount(selectedCount + 1);
                        countListener.invoke(selectedCount, service);
                    }

                    ServiceListAdapter.this.notifyServiceChanged(service);
                }
            });
            ((ServiceViewHolder) holder).getUpCountButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function2<Integer, ServiceModel, Unit> countListener = ServiceListAdapter.this.onCountChanged;
                    if (countListener != null) {
                        // Same step as activate. Once the count reaches the maximum, bind hides
                        // this button, which stops further taps.
                        int selectedCount = service.getSelectedCount();
                        service.setSelectedCount(selectedCount + 1);
                        countListener.invoke(selectedCount, service);
                    }

                    ServiceListAdapter.this.notifyServiceChanged(service);
                }
            });
            ((ServiceViewHolder) holder).getDownCountButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The count is lowered whether or not a removal listener is set. For example,
                    // a count of 1 becomes 0, and the rebind shows the activate button again.
                    service.setSelectedCount(service.getSelectedCount() - 1);
                    Function1<ServiceModel, Unit> removedListener = ServiceListAdapter.this.onServiceRemoved;
                    if (removedListener != null) {
                        removedListener.invoke(service);
                    }

                    ServiceListAdapter.this.notifyServiceChanged(service);
                }
            });
        } else if (holder instanceof RequiredServiceViewHolder) {
            ((RequiredServiceViewHolder) holder).getTitle().setText(service.getName());
            ((RequiredServiceViewHolder) holder).getDescription().setText(service.getDescription());
            ((RequiredServiceViewHolder) holder).getPriceView().setPrice(service.getCost(), service.getDiscount());
            // Required rows show text, price and badge only and have no buttons to wire.
            this.bindDiscountBadge(((RequiredServiceViewHolder) holder).getDiscountBadge(), service.getDiscount());
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Only stepper rows whose last payload is a CountChangedPayload are redrawn here, by bind
        // alone.
        if (holder instanceof ServiceViewHolder && (!payloads.isEmpty() && CollectionsKt.last(payloads) instanceof ServiceListAdapter.CountChangedPayload)) {
            ServiceModel service = this.services.get(position);
            ((ServiceViewHolder) holder).bind(service);
        }

        // RecyclerView.Adapter's default version of this method calls the two-argument
        // onBindViewHolder, so the full bind also runs for every row after the payload step.
        super.onBindViewHolder(holder, position, payloads);
    }

    public final List<ServiceModel> getServices() {
        return this.services;
    }

    /**
     * Keeps list order and leaves out services whose count is zero or below.
     */
    public final List<ServiceModel> getSelectedServices() {
        List<ServiceModel> selected = new ArrayList<>();
        for (ServiceModel service : this.services) {
            if (service.getSelectedCount() > 0) {
                selected.add(service);
            }
        }

        return selected;
    }

    public final void setServices(List<ServiceModel> newServiceData) {
        // Because the list is cleared first, passing the adapter's own list, as returned by
        // getServices, leaves it empty.
        this.services.clear();
        this.services.addAll(newServiceData);
        this.notifyDataSetChanged();
    }

    public ServiceListAdapter(List<ServiceModel> services, Function2<? super Integer, ? super ServiceModel, Unit> onCountChanged, Function1<? super ServiceModel, Unit> onServiceRemoved) {
        super();
        this.services = services;
        this.onCountChanged = (Function2<Integer, ServiceModel, Unit>) onCountChanged;
        this.onServiceRemoved = (Function1<ServiceModel, Unit>) onServiceRemoved;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ServiceListAdapter(List services, Function2 onCountChanged, Function1 onServiceRemoved, int mask, DefaultConstructorMarker marker) {
        // The no-argument constructor passes 7, which is 1, 2 and 4 together. That gives a new
        // empty ArrayList and no listeners.
        this((mask & 1) != 0 ? new ArrayList() : services, (mask & 2) != 0 ? null : onCountChanged, (mask & 4) != 0 ? null : onServiceRemoved);
    }

    public ServiceListAdapter() {
        this(null, null, null, 7, null);
    }

    static {
        new ServiceListAdapter.Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Plain row for a required service: title, description, price and discount badge, with no
     * count controls.
     */
    public static final class RequiredServiceViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView description;
        private final DiscountPriceView priceView;
        private final TextView discountBadge;

        public final TextView getTitle() {
            return this.title;
        }

        public final TextView getDescription() {
            return this.description;
        }

        public final DiscountPriceView getPriceView() {
            return this.priceView;
        }

        public final TextView getDiscountBadge() {
            return this.discountBadge;
        }

        public RequiredServiceViewHolder(View itemView) {
            super(itemView);
            View found = itemView.findViewById(R.id.serviceTitle);
            this.title = (TextView) found;
            found = itemView.findViewById(R.id.serviceDescription);
            this.description = (TextView) found;
            found = itemView.findViewById(R.id.servicePriceView);
            this.priceView = (DiscountPriceView) found;
            found = itemView.findViewById(R.id.serviceDiscountBadge);
            this.discountBadge = (TextView) found;
        }
    }

    public static final class ServiceViewHolder extends RecyclerView.ViewHolder {
        private final PhotoDraweeView photoView;
        private final SimpleDraweeView backgroundPhoto;
        private final TextView nameView;
        private final TextView descriptionView;
        private final DiscountPriceView priceView;
        private final TextView discountBadge;
        private final Button activateButton;
        private final View countViewContainer;
        private final ImageButton downCountButton;
        private final TextView countView;
        private final ImageButton upCountButton;
        /**
         * Context of the row view, which bind uses for string and plural resources.
         */
        private final Context context;

        public final PhotoDraweeView getPhotoView() {
            return this.photoView;
        }

        public final SimpleDraweeView getBackgroundPhoto() {
            return this.backgroundPhoto;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final DiscountPriceView getPriceView() {
            return this.priceView;
        }

        public final TextView getDiscountBadge() {
            return this.discountBadge;
        }

        public final Button getActivateButton() {
            return this.activateButton;
        }

        public final ImageButton getDownCountButton() {
            return this.downCountButton;
        }

        public final ImageButton getUpCountButton() {
            return this.upCountButton;
        }

        /**
         * The shown duration is the unit duration times the count, with zero or fewer counted as
         * one. For example, duration 3 with count 2 gives 6, and count 0 gives 3.
         */
        public final void bind(ServiceModel item) {
            int count = item.getSelectedCount();
            int maxCount = item.getMaxCount();
            int duration = item.getDuration() * (count > 0 ? count : 1);
            TextView descriptionView = this.descriptionView;
            String description = item.getDescription();
            String descriptionText;
            // Fills the day placeholder and the {counter*N} tokens with the total number of days.
            if (description != null) {
                // The day placeholder, matched ignoring case, is replaced by the day_format plural
                // formatted with the total.
                String dayPlaceholder = this.context.getString(R.string.sell_faster_day_format);
                String fullDurationText = this.context.getResources().getQuantityString(R.plurals.day_format, duration, Integer.valueOf(duration));
                String replaced = StringsKt.replace(description, dayPlaceholder, fullDurationText, true);
                if (replaced != null) {
                    // Each {counter*N} token becomes the total alone, whatever N is: with a total
                    // of 6, {counter*7} turns into 6. The lazy digit match still extends to the
                    // closing brace because the brace must follow.
                    descriptionText = new Regex("\\{counter\\*\\d+?[}]").replace(replaced, String.valueOf(duration));
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }

            descriptionView.setText(descriptionText);
            // A positive count swaps the activate button for the stepper. GONE takes the button
            // out of the layout, while INVISIBLE keeps the space of whatever it hides.
            if (count > 0) {
                this.activateButton.setVisibility(View.GONE);
                this.countViewContainer.setVisibility(View.VISIBLE);
                // At or above maxCount the up button turns INVISIBLE, so it cannot be tapped but
                // keeps its place. For example, maxCount 3 with count 3 hides it.
                if (count >= maxCount) {
                    this.upCountButton.setVisibility(View.INVISIBLE);
                } else {
                    this.upCountButton.setVisibility(View.VISIBLE);
                }

                this.countView.setText(String.valueOf(count));
            } else {
                this.activateButton.setVisibility(View.VISIBLE);
                this.countViewContainer.setVisibility(View.INVISIBLE);
            }
        }

        public ServiceViewHolder(View itemView) {
            super(itemView);
            View found = itemView.findViewById(R.id.photo);
            this.photoView = (PhotoDraweeView) found;
            found = itemView.findViewById(R.id.backgroundPhoto);
            this.backgroundPhoto = (SimpleDraweeView) found;
            found = itemView.findViewById(R.id.serviceName);
            this.nameView = (TextView) found;
            found = itemView.findViewById(R.id.serviceDescription);
            this.descriptionView = (TextView) found;
            found = itemView.findViewById(R.id.servicePriceView);
            this.priceView = (DiscountPriceView) found;
            found = itemView.findViewById(R.id.serviceDiscountBadge);
            this.discountBadge = (TextView) found;
            found = itemView.findViewById(R.id.activateButton);
            this.activateButton = (Button) found;
            found = itemView.findViewById(R.id.addCountBlock);
            this.countViewContainer = found;
            found = itemView.findViewById(R.id.downCountButton);
            this.downCountButton = (ImageButton) found;
            found = itemView.findViewById(R.id.countService);
            this.countView = (TextView) found;
            found = itemView.findViewById(R.id.upCountButton);
            this.upCountButton = (ImageButton) found;
            Context context = itemView.getContext();
            this.context = context;
            // Applies the button_gradient array to the activate button's text once, when the row
            // is created.
            ViewExtensionsKt.fillTextGradientColor(this.activateButton, R.array.button_gradient);
        }
    }

    /**
     * Carries no data; the payload bind checks only its type.
     */
    public static final class CountChangedPayload {
    }
}
