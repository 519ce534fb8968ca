/*
 * Screen that lets the user pick a country and returns the pick to the caller as an activity
 * result. On creation it binds its views and builds the country list: every ISO code is mapped to
 * a name in the default locale, blank and duplicate names are dropped, and the rest are sorted
 * with a collator. When the list arrives it goes into an adapter. That adapter's row click
 * listener packs the code and name into the result Intent and finishes the activity. The
 * subscription is tied to the activity's destroy.
 */
package com.dranolio.nutrition.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;
import com.futuremind.recyclerviewfastscroll.FastScroller;


import java.text.Collator;
import java.util.List;
import java.util.Locale;


import rx.Observable;

public class CountryPickerActivity extends BaseActivity {
    public static final String COUNTRY_NAME = "country.name";
    public static final String COUNTRY_ISO = "country.iso";
    public static final int COUNTRY_PICKER_REQUEST_CODE = 311;
    /**
     * setResult is called with this custom value instead of RESULT_OK, so callers must compare the
     * result code against this constant.
     */
    public static final int COUNTRY_PICKER_RESULT_CODE_OK = 311;

    @BindView(R.id.fast_scroller) FastScroller fastScroller;
    @BindView(R.id.country_recycler) RecyclerView recyclerView;
    /**
     * Each row view carries its CountryInfo as the view tag, set by the adapter; the listener
     * reads the tag back, returns the code under COUNTRY_ISO and the name under COUNTRY_NAME, and
     * closes the screen.
     */
    private final View.OnClickListener onCountrySelected = (View v) -> {
        CountryInfo info = (CountryInfo) v.getTag();
        final Intent data = new Intent();
        data.putExtra(COUNTRY_ISO, info.isoCode());
        data.putExtra(COUNTRY_NAME, info.displayName());
        setResult(COUNTRY_PICKER_RESULT_CODE_OK, data);
        this.finish();
    };

    @Override protected void injectMembers() {
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.country_picker_activity;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initRecycler, which uses both recyclerView and fastScroller.
        ButterKnife.bind(this);

        initRecycler();
        initToolBar();
    }

    @Override protected String getScreenName() {
        return null;
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The recycler has no adapter until the country list is ready; setCountries later installs
        // one and attaches the fast scroller again.
        recyclerView.setAdapter(null);
        fastScroller.setRecyclerView(recyclerView);
        // The scheduler transformer and bindUntilDestroy are applied before subscribing, and the
        // finished list is passed to setCountries.
        setupCountryList()
            .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
            .compose(bindUntilDestroy())
            .subscribe(countries -> setCountries(this, countries));
    }

    private void initToolBar() {
        ToolbarPresenter.createBuilder(this)
            .setTitle(getString(R.string.fl_mob_nut_assess1_hint_region))
            .setNavigation(R.drawable.icn_back_arrow, view -> {
                // Leaving by the arrow sets no result, so the caller gets the platform's cancelled
                // result with no extras.
                onBackPressed();
            })
            .inverseColors()
            .build();
    }

    private static Observable<List<CountryInfo>> setupCountryList() {
        Collator collator = Collator.getInstance(Locale.getDefault());
        String[] isoCountries = Locale.getISOCountries();
        // emits every ISO country code, mapped to its display info
        Observable countries = Observable.from(isoCountries)
            .map(new DispatchingFunction(0));
        // ensure no blank spaces from Locale
        rx.functions.Func1 notBlank = (rx.functions.Func1<CountryInfo, Boolean>) info -> info.displayName().trim().length() > 0;
        Observable nonBlankCountries = countries.filter(notBlank);
        rx.functions.Func1 displayNameKey = (rx.functions.Func1<CountryInfo, String>) info -> info.displayName();
        // Deduplication is keyed on the display name, so if two codes give the same name only the
        // first code emitted survives.
        Observable keyedCountries = nonBlankCountries.distinct(displayNameKey);
        // toSortedList waits for all countries and emits a single list ordered by the collator
        // rather than by raw character values.
        return keyedCountries.toSortedList(new CollatorComparator(collator));
    }

    public static CountryInfo countryInfoFromIso(String isoCode) {
        // A locale with an empty language and this country code makes getDisplayCountry return the
        // country's name in the default locale.
        return CountryInfo.create(isoCode, new Locale("", isoCode).getDisplayCountry());
    }

    public static Integer compareCountries(
        Collator collator, CountryInfo first, CountryInfo second) {
        // Uses the default locale's collation rules, so accented and mixed-case names sort the way
        // that language expects rather than by UTF-16 code unit.
        return collator.compare(first.displayName(), second.displayName());
    }

    /**
     * Static so the subscriber can call it with the activity; it replaces the empty recycler with
     * a filled adapter and reattaches the fast scroller to the recycler that now holds data.
     */
    public static void setCountries(
        CountryPickerActivity activity, List<CountryInfo> countries) {
        activity.recyclerView.setAdapter(new CountryPickerAdapter(countries, activity.onCountrySelected));
        activity.fastScroller.setRecyclerView(activity.recyclerView);
    }

    /**
     * Callers start this with startActivityForResult and COUNTRY_PICKER_REQUEST_CODE so they
     * receive the picked country.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, CountryPickerActivity.class);
    }
}
