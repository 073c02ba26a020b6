/*
 * Drives a coupon screen. Subclasses supply the layout and each view, and this class wires those
 * views to a BaseCouponPresenter and acts as the CouponView that the presenter calls back.
 * onCreate hooks up the list adapter, the code field and the apply control, then asks the
 * presenter to refresh. The presenter answers through setCoupons and the loading, error and
 * success callbacks. A typed code moves from the field into the lazily created form's code field
 * and then to submitCoupon. Inline errors use two shared pieces of state, the field colour and the
 * label text: showError(String) sets both and onTextChanged resets both.
 */
package com.telvovik.ipivi.ui.coupon.common;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.validation.ValueHolder;
import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.di.coupon.CouponModule;
import com.telvovik.ipivi.util2.ActivityExtensionsKt;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.ui.coupon.BaseCouponPresenter;
import com.telvovik.ipivi.ui.coupon.CouponAdapter;
import com.telvovik.ipivi.ui.coupon.CouponMenuViewModel;
import com.telvovik.ipivi.ui.coupon.CouponView;
import com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponActivity;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.telvovik.ipivi.util.view.AfterTextChangedWatcher;
import com.swapix.pl.R;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public abstract class CouponBaseActivity extends BaseAppActivity implements CouponView {

	/**
	 * One-element array, filled once in the static block with the Kotlin property reference for
	 * couponForm.
	 */
	static final KProperty[] propertyRefs;

	//region Dependencies
	public BaseCouponPresenter couponPresenter;
	//endregion

	private final Lazy couponFormLazy = kotlin.LazyKt.lazy(CouponFormInitializer.INSTANCE);

	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CouponBaseActivity.class), "couponForm", "getCouponForm()Lcom/telvovik/ipivi/ui/coupon/CouponForm;");
		Reflection.property1(property);
		properties[0] = property;
		propertyRefs = properties;
	}

	/**
	 * The lazy holder invokes this factory to build the form, which happens at most once per
	 * activity.
	 */
	static final class CouponFormInitializer extends Lambda<CouponMenuViewModel> implements kotlin.jvm.functions.Function0<CouponMenuViewModel> {
		public static final CouponFormInitializer INSTANCE = new CouponFormInitializer();

		CouponFormInitializer() {
			super(0);
		}

		@Override
		public final CouponMenuViewModel invoke() {
			return new CouponMenuViewModel();
		}
	}

	//region Lifecycle
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because the abstract view getters used below look up views
		// in it.
		setContentView(getLayoutId());

		setupToolbar(getToolbar());

		// Passes true only when this screen is a SelectCouponActivity.
		couponPresenter.deliverSelection(this instanceof SelectCouponActivity);

		getCouponList().setAdapter(getCouponAdapter());

		// Every edit to the code field runs onTextChanged, which toggles the apply control and
		// clears any inline error.
		getRateAppDialog2().addTextChangedListener(new AfterTextChangedWatcher(new TextChangeListener()));

		getRateAppDialog2().setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				CouponBaseActivity.this.getCouponPresenter().confirm();
			}
		});

		getErrorDisplayer2().setOnClickListener(new View.OnClickListener() {
									   @Override
									   public final void onClick(View view) {

									   		ActivityExtensionsKt.hideKeyboard(CouponBaseActivity.this);

									   		Editable editable = getRateAppDialog2().getText();

									   		// A null Editable is treated as an empty code, so the
									   		// form field never receives null.
									   		String text = editable != null ? editable.toString() : null;

									   		if (text == null) {
									   			text = "";
									   		}

									   		ValueHolder<String, String> couponModel = CouponBaseActivity.this.getCouponForm().getCouponCodeField().getValueHolder();

									   		// Both holder values get the typed text before the
									   		// form goes to the presenter.
									   		couponModel.setExternalValue(text);
									   		couponModel.setValue(text);

									   		CouponBaseActivity.this.getCouponPresenter().submitCoupon(CouponBaseActivity.this.getCouponForm());
									   }
								   });

		// The error view's refresh button reloads the list through the presenter, the same call
		// that ends onCreate.
		getErrorListView().setOnClickRefreshButton(new RefreshClickListener());

		// Starts the first load. Results come back through showLoadingCouponList, setCoupons or
		// showError.
		couponPresenter.refresh();
	}
	//endregion

	//region Common
	public abstract Toolbar getToolbar();

	public abstract int getLayoutId();
	//endregion

	//region MVP
	protected final CouponMenuViewModel getCouponForm() {
		Lazy lazy = couponFormLazy;
		KProperty property = propertyRefs[0];

		return (CouponMenuViewModel) lazy.getValue();
	}

	@Override
	public void showLoadingCouponList(boolean enable) {
		if (enable) {
			ViewExtensionsKt.hide(getErrorListView());
			ViewExtensionsKt.hide(getSelectCouponBlock());
			ViewExtensionsKt.show$default(getCouponListProgress(), false, 1, null);
		} else {
			ViewExtensionsKt.hide(getCouponListProgress());
		}
	}

	@Override
	public void setCoupons(List<CouponModel> coupons) {
		ViewExtensionsKt.hide(getErrorListView());
		if (!coupons.isEmpty()) {
			ViewExtensionsKt.show$default(getSelectCouponBlock(), false, 1, null);
			getCouponAdapter().setCoupons(coupons);
		}
	}


	public abstract ErrorView getErrorListView();

	@Override
	public void showValidationError(CouponMenuViewModel couponForm) {

		Intrinsics.checkParameterIsNotNull(couponForm, "couponForm");

		String errorDescript = ActivityExtensionsKt.getDescription(this, couponForm.getCouponCodeField().getState());

		if (errorDescript != null) {
			showError(errorDescript);
		}
	}

	@Override
	public void showError(boolean showInView, String message) {

			Intrinsics.checkParameterIsNotNull(message, "message");

			if (showInView) {
				ViewExtensionsKt.hide(getSelectCouponBlock());
				ViewExtensionsKt.hide(getCouponListProgress());
				getErrorListView().setDescription(message);
				ViewExtensionsKt.show$default(getErrorListView(), false, 1, null);
			} else {
				showError(message);
			}
	}

	@Override
	public void showSuccessAddCoupon(CouponModel couponModel) {

		Intrinsics.checkParameterIsNotNull(couponModel, "couponModel");

		getRateAppDialog2().setText((CharSequence) null);

		if (getCouponAdapter().getItemCount() > 0) {
			getCouponAdapter().addOrUpdateCoupon(couponModel);
		} else {
			BaseCouponPresenter couponPresenter = this.couponPresenter;

			if (couponPresenter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("couponPresenter");
			}

			couponPresenter.refresh();
		}

		final String message = getString(R.string.coupon_success_add);
		Intrinsics.checkExpressionValueIsNotNull((Object) message, "getString(R.string.coupon_success_add)");

		CommonUtilsKt.showConfirmDialog(this, message, null, R.string.ok, EmptyAction.instance);
	}

	// implementation fields
	public abstract RecyclerView getCouponList();

	public abstract View getCouponListProgress();

	public abstract View getSelectCouponBlock();


	/**
	 * Returns the code entry field. onCreate watches its text, reads it on submit and clears it
	 * after a successful add.
	 */
	public abstract EditText getRateAppDialog2();

	/**
	 * Returns the apply control. Clicking it submits the form, and onTextChanged enables it only
	 * while the field holds text.
	 */
	public abstract RelativeLayout getErrorDisplayer2();

	/**
	 * Visible only while the code field is non-empty.
	 */
	public abstract ImageView getEnterCodeIcon();

	/**
	 * showError(String) fills this label with the message, and onTextChanged empties it.
	 */
	public abstract TextView applyActivityLabel();

	public abstract CouponAdapter getCouponAdapter();
	//endregion

	//region Dependencies
	public final BaseCouponPresenter getCouponPresenter() {
		BaseCouponPresenter presenter = this.couponPresenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("couponPresenter");
		}

		return presenter;
	}

	/**
	 * Builds a presenter from the application component with a new CouponModule. The binder's
	 * providePresenter calls this.
	 */
	public final BaseCouponPresenter createCouponPresenter() {
		return AdvertisementPlatformApp.Companion.getAppComponent().couponComponent(new CouponModule()).presenter();
	}

	//endregion

	//region Helpers
	static final class EmptyAction extends Lambda implements kotlin.jvm.functions.Function0 {
		public static final EmptyAction instance = new EmptyAction();

		EmptyAction() {
			super(0);
		}

		@Override
		public Object invoke() {
			perform();
			return Unit.INSTANCE;
		}

		public final void perform() {
		}
	}



	/**
	 * Adapts AfterTextChangedWatcher's one-argument callback to onTextChanged, so subclasses can
	 * override the reaction to edits.
	 */
	final class TextChangeListener extends Lambda implements kotlin.jvm.functions.Function1 {

		TextChangeListener() {
			super(1);
		}

		@Override
		public Object invoke(Object o) {
			a((Editable) o);
			return Unit.INSTANCE;
		}

		public final void a(Editable editable) {
			CouponBaseActivity.this.onTextChanged(editable);
		}
	}

	/**
	 * One-argument click callback for the ErrorView refresh button. The view argument must be
	 * non-null.
	 */
	final class RefreshClickListener extends Lambda implements kotlin.jvm.functions.Function1 {

		RefreshClickListener() {
			super(1);
		}

		@Override
		public Object invoke(Object o) {
			a((View) o);
			return Unit.INSTANCE;
		}

		public final void a(View it) {
			Intrinsics.checkParameterIsNotNull(it, "it");

			CouponBaseActivity.this.getCouponPresenter().refresh();
		}
	}

	/**
	 * Turns the field text red and puts the message in the label. The next edit undoes both in
	 * onTextChanged.
	 */
	protected void showError(String errorMessage) {
		Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");

		getRateAppDialog2().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.error_text_color_red));
		applyActivityLabel().setText(errorMessage);
	}

	/**
	 * Typing "A" makes the icon visible and enables apply, and deleting back to "" hides and
	 * disables them. Every edit, even one that keeps text, empties the label and resets the field
	 * colour to the title colour.
	 */
	public void onTextChanged(Editable editable) {

		String text = null;

		if (editable != null) {
			text = editable.toString();
		}

		boolean isStringNotEmpty = text != null && text.length() != 0;

		ViewExtensionsKt.setVisible(getEnterCodeIcon(), isStringNotEmpty);

		getErrorDisplayer2().setEnabled(isStringNotEmpty);

		applyActivityLabel().setText("");

		getRateAppDialog2().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.title_text_color));
	}
	//endregion
}
