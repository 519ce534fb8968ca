/*
 * Lists the pages of the login start tour; declaration order is page order, because the slider
 * adapter indexes values() by pager position.
 */
package com.dranolio.nutrition.login;

import com.dranolio.nutrition.R;

enum LoginStartTour {

	PAGE_1(R.string.fl_mob_nut_onboarding_startup_title1, R.string.fl_mob_nut_onboarding_startup_subtitle1,
			R.drawable.bg_tour_0, R.string.screen_login_start_1),
	PAGE_2(R.string.fl_mob_nut_onboarding_startup_title2, R.string.fl_mob_nut_onboarding_startup_subtitle2,
			R.drawable.bg_tour_1, R.string.screen_login_start_2),
	PAGE_3(R.string.fl_mob_nut_onboarding_startup_title3, R.string.fl_and_nut_onboarding_startup_subtitle3,
			R.drawable.bg_tour_2, R.string.screen_login_start_3),
	PAGE_4(R.string.fl_mob_nut_onboarding_startup_title4, R.string.fl_mob_nut_onboarding_startup_subtitle4,
			R.drawable.bg_tour_3, R.string.screen_login_start_4),;

	/**
	 * Resource id of the page heading text; of the four ids held per page, the slider adapter
	 * reads only this one and the subtitle id.
	 */
	public int titleResId;

	public int subtitleResId;

	public int backgroundResId;

	public int screenNameResId;

	LoginStartTour(int titleResId, int subtitleResId, int backgroundResId, int screenNameResId) {
		this.titleResId = titleResId;
		this.subtitleResId = subtitleResId;
		this.backgroundResId = backgroundResId;
		this.screenNameResId = screenNameResId;
	}
}
