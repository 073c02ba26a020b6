package com.telvovik.ipivi.presenter.view;

import com.telvovik.ipivi.base.BaseView;

public interface SellerView extends BaseView {

	/**
	 * Виведення повідомлення про блокування від продавця
	 */
	void blockedFromSeller();

	/**
	 * Сповіщення про відправлення повідомлення
	 */
	void onMessageSent();

	/**
	 * Показ прогресу надсилання повідомлення
	 */
	void showMessageProgress(boolean value);

	/**
	 * Дзвінок до продавця
	 *
	 * @param phone номер телефону
	 */
	void callSeller(String phone);

	final class DefaultImpls {

		/**
		 * A non-null obj always throws. Bit 0 of i picks the default: i=1 calls callSeller(null),
		 * i=0 passes str through.
		 */
		public static void callSeller(SellerView sellerView, String str, int i, Object obj) {
			if (obj != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callSeller");
			}

			if ((i & 1) != 0) {
				str = null;
			}

			sellerView.callSeller(str);
		}

	}

}
