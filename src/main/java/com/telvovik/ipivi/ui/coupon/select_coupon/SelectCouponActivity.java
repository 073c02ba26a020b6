/*
 * Runs the coupon selection screen. It reuses the base coupon screen for listing and adding codes
 * and adds a second presenter, SelectCouponPresenter, which holds the chosen coupon and closes the
 * screen with it. onCreate seeds the choice from the intent extra, and tapping a list item
 * replaces it. The OK button or the OK menu item hands the choice back as the activity result,
 * under the same extra key. The OK menu item stays hidden until a non-empty list has arrived.
 * Inline errors here also toggle the visibility of the error label.
 */
package com.telvovik.ipivi.ui.coupon.select_coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.di.selectcoupon.SelectCouponModule;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.ui.coupon.CouponAdapter;
import com.telvovik.ipivi.ui.coupon.common.CouponBaseActivity;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.swapix.pl.R;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public final class SelectCouponActivity extends CouponBaseActivity implements SelectCouponView {
	/**
	 * Set only in setCoupons, once a non-empty list arrives. onCreateOptionsMenu reads it to
	 * decide whether the OK item shows.
	 */
	private boolean couponListLoaded;
	/**
	 * Map from view id to looked-up view, created on first use and used only by findCachedView.
	 */
	private HashMap viewCache;

	@Override
	public CouponAdapter getCouponAdapter() {
		Lazy lazy = this.couponAdapterLazy;
		KProperty property = propertyRefs2[0];
		return (CouponAdapter) lazy.getValue();
	}

	//region MVP
	@Override
	public void closeScreenWithResult(CouponModel coupon) {
		// With a null coupon the result intent carries no extra at all.
		Intent intent = new Intent();
		if (coupon != null) {
			intent.putExtra("extra_selected_coupon", coupon);
		}

		// -1 is Activity.RESULT_OK, so the result is OK even when no coupon was chosen.
		this.setResult(-1, intent);
		this.finish();
	}

	@Override
	public void setSelectedCouponModel(CouponModel selectedCoupon) {
		getCouponAdapter().setSelectedCoupon(selectedCoupon);
	}

	@Override
	public void onTextChanged(Editable editable) {
		super.onTextChanged(editable);

		ViewExtensionsKt.hide((View) applyActivityLabel());
	}

	@Override
	public void showSuccessAddCoupon(final CouponModel couponModel) {
		Intrinsics.checkParameterIsNotNull(couponModel, "couponModel");


		String message = this.getString(R.string.coupon_success_add);

		Intrinsics.checkExpressionValueIsNotNull((Object) message, "getString(R.string.coupon_success_add)");

		final class CloseScreenAction extends Lambda implements kotlin.jvm.functions.Function0 {
			CloseScreenAction() {
				super(0);
			}

			@Override
			public Object invoke() {
				this.perform();
				return Unit.INSTANCE;
			}

			public final void perform() {
				SelectCouponActivity.this.closeScreenWithResult(couponModel);
			}
		}

		CommonUtilsKt.showConfirmDialog(this, message, null, R.string.ok, new CloseScreenAction());
	}

	//endregion

	//region libs
	public View findCachedView(int viewId) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(viewId);

		if (view == null) {
			view = this.findViewById(viewId);
			this.viewCache.put(viewId, view);
		}
		return view;
	}

	//endregion

	//region Lifecycle
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate wires the shared views and the coupon presenter, and trackPaymentScreen
		// needs that presenter.
		super.onCreate(savedInstanceState);
		this.getCouponPresenter().trackPaymentScreen();
		SelectCouponPresenter presenter = this.selectCouponPresenter;

		// The selection presenter must be bound by now. Otherwise Kotlin's uninitialized-property
		// exception is thrown.
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("selectCouponPresenter");
		}

		// The caller's current coupon arrives under the same key the result uses. A missing extra
		// or one that is not a CouponModel becomes null, so selectCoupon records that no coupon is
		// chosen.
		Serializable extra = this.getIntent().getSerializableExtra("extra_selected_coupon");
		if (!(extra instanceof CouponModel)) {
			extra = null;
		}

		presenter.selectCoupon((CouponModel) extra);
		// Clicking okButton delivers the current selection through refresh.
		Button okButton = (Button) this.findCachedView(ViewIds.okButton);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				SelectCouponActivity.this.getSelectCouponPresenter().refresh();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.menu_user_profile, menu);
		if (menu != null) {
			MenuItem item = menu.findItem(R.id.menu_id_edit);
			if (item != null) {
				item.setVisible(this.couponListLoaded);
				item.setTitle(this.getString(R.string.ok));
			}
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item != null) {
			switch (item.getItemId()) {
				// Home acts as back and sets no result here. The reused edit item confirms the
				// selection.
				case android.R.id.home:
					this.onBackPressed();
					return true;
				case R.id.menu_id_edit:
					SelectCouponPresenter presenter = selectCouponPresenter;
					if (presenter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("selectCouponPresenter");
					}

					presenter.confirm();

					return true;
				default:
					break;
			}
		}

		// Any other item goes to the default handling.
		return super.onOptionsItemSelected(item);
	}

	//endregion

	//region Common
	@Override
	public RecyclerView getCouponList() {
		// Each view getter looks its view up again on every call. If the id is absent from the
		// layout, Kotlin's checkExpressionValueIsNotNull throws.
		View view = this.findViewById(R.id.couponList);
		Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.couponList)");
		return (RecyclerView) view;
	}

	@Override
	public View getCouponListProgress() {
		View view = this.findViewById(R.id.couponListProgress);
		Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.couponListProgress)");
		return view;
	}

	@Override
	public View getSelectCouponBlock() {
		View view = this.findViewById(R.id.selectCouponBlock);
		Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.selectCouponBlock)");
		return view;
	}

	@Override
	protected void showError(String errorMessage) {
		Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
		super.showError(errorMessage);

		ViewExtensionsKt.show$default(this.applyActivityLabel(), false, 1, null);
	}

	@Override
	public ImageView getEnterCodeIcon() {
		View view = findViewById(R.id.enterCodeIcon);
		Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.enterCodeIcon)");
		return (ImageView) view;
	}

	@Override
	public void setCoupons(List<CouponModel> coupons) {
		Intrinsics.checkParameterIsNotNull(coupons, "coupons");
		ViewExtensionsKt.hide(getErrorListView());
		if (!coupons.isEmpty()) {
			ViewExtensionsKt.show$default(getSelectCouponBlock(), false, 1, null);
			couponListLoaded = true;
			invalidateOptionsMenu();
			getCouponAdapter().setCoupons(coupons);
		}

	}

	@Override
	public ErrorView getErrorListView() {
		View view = findViewById(R.id.errorCouponListView);
		Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.errorCouponListView)");
		return (ErrorView) view;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_select_coupon;
	}

	@Override
	public Toolbar getToolbar() {
		View view = findViewById(R.id.toolbar);
		Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.toolbar)");
		return (Toolbar) view;
	}


	// implementation fields
	@Override
	public TextView applyActivityLabel() {
		View view = findViewById(R.id.couponErrorText);
		Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.couponErrorText)");
		return (TextView) view;
	}

	@Override
	public EditText getRateAppDialog2() {
		View view = findViewById(R.id.couponCodeField);
		Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.couponCodeField)");
		return (EditText) view;
	}

	@Override
	public RelativeLayout getErrorDisplayer2() {
		View view = findViewById(R.id.applyCouponCode);

		Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.applyCouponCode)");

		return (RelativeLayout) view;
	}

	//endregion

	//region Dependencies
	public SelectCouponPresenter selectCouponPresenter;

	public final SelectCouponPresenter getSelectCouponPresenter() {
		SelectCouponPresenter presenter = this.selectCouponPresenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("selectCouponPresenter");
		}

		return presenter;
	}

	/**
	 * Builds a new presenter from the application component with a new SelectCouponModule. The
	 * binder's providePresenter calls this.
	 */
	public final SelectCouponPresenter createSelectCouponPresenter() {
		return AdvertisementPlatformApp.Companion.getAppComponent().selectCouponComponent(new SelectCouponModule()).presenter();
	}
	//endregion

	//region Helpers
	private final Lazy couponAdapterLazy = LazyKt.lazy(new CouponAdapterInitializer());
	static final KProperty[] propertyRefs2;

	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectCouponActivity.class), "couponAdapter", "getCouponAdapter()Lcom/telvovik/ipivi/ui/coupon/CouponAdapter;");
		Reflection.property1(property);
		properties[0] = property;
		propertyRefs2 = properties;
		new SelectCouponActivity.ConstructorMarker(null);
	}

	/**
	 * Builds the adapter with a click callback. Tapping any coupon passes it to selectCoupon and
	 * replaces the current choice.
	 */
	final class CouponAdapterInitializer extends Lambda<CouponAdapter> implements kotlin.jvm.functions.Function0<CouponAdapter> {
		CouponAdapterInitializer() {
			super(0);
		}

		@Override
		public final CouponAdapter invoke() {
			final class CouponClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
				CouponClickListener() {
					super(1);
				}

				@Override
				public Object invoke(Object from) {
					a((CouponModel) from);
					return Unit.INSTANCE;
				}

				public final void a(CouponModel couponItem) {
					SelectCouponActivity.this.getSelectCouponPresenter().selectCoupon(couponItem);
				}
			}
			return new CouponAdapter(null, true, new CouponClickListener(), 1, null);
		}
	}



	public static final class ConstructorMarker {
		private ConstructorMarker() {
		}

		public ConstructorMarker(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}
	}
	//endregion
}
