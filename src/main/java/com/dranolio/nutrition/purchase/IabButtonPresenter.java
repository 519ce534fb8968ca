/*
 * Builds the in-app subscription screen and carries a purchase from tap to backend confirmation.
 * On onCreate it binds buttonContainer and queries the store inventory, then adds one priced
 * button per product; if the query fails, it hides the content and shows an inline retry error. A
 * tap first checks whether the product is already owned. An owned product goes straight to the
 * backend, and any other runs the billing flow first and then sends its purchase. When the backend
 * succeeds, the loading dialog closes, the app restarts at the coach start screen and the purchase
 * is logged to two tracking channels.
 */
package com.dranolio.nutrition.purchase;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dranolio.core.fbappevents.FacebookAppEvent;
import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.tracking.DranolioTracker;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.util.AppSource;
import com.dranolio.core.util.PriceUtil;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.purchase.webservice.PurchaseDataManager;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import com.facebook.appevents.AppEventsLogger;
import rx.functions.Action1;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class IabButtonPresenter extends NutritionPresenter implements Lifecycle {

    /**
     * Keys of the Bundle passed with appEventsLogger.logPurchase.
     */
    private static final String APPLICATION = "application";
    private static final String PRODUCT = "product";

    private final PurchaseManager purchaseManager;
    private final PurchaseDataManager purchaseDataManager;
    private final AppEventsLogger appEventsLogger;
    private final DranolioTracking dranolioTracking;

    @BindView(R.id.buttonContainer)
    ViewGroup buttonContainer;
    /**
     * A new dialog is created for each backend send and dismissed on success or failure;
     * purchaseFinished relies on sendPurchaseToBackend having set it.
     */
    private ProgressDialog loadingDialog;
    /**
     * Started in onCreate; its elapsed time is sent with each button-click event.
     */
    private ActivityTimeTracker timeTracker;

    public IabButtonPresenter(PurchaseManager purchaseManager,
                              PurchaseDataManager purchaseDataManager, AppEventsLogger appEventsLogger,
                              DranolioTracking dranolioTracking) {
        this.purchaseManager = purchaseManager;
        this.purchaseDataManager = purchaseDataManager;
        this.appEventsLogger = appEventsLogger;
        this.dranolioTracking = dranolioTracking;
    }

    private void createButton(SkuDetails product) {
        // Prices come in micros, millionths of the currency unit, e.g. 4990000 for 4.99.
        long priceAmountMicros = product.getPriceAmountMicros();
        String currency = product.getPriceCurrencyCode();
        Currency purchaseCurrency = Currency.getInstance(currency);
        // getSymbol depends on the default locale, so the same currency may show as a sign or as
        // its ISO code.
        String currencySymbol = purchaseCurrency.getSymbol();
        // The month count comes from matching the SKU to a Product, and it drives the plural
        // title, the weekly price, the click event and the highlight.
        final int durationInMonth = Product.productForProductId(product.getSku()).monthDuration;
        final double weeklyPriceAmount =
                PriceUtil.getWeeklyPrice(durationInMonth, priceAmountMicros);
        final double totalPriceAmount = PriceUtil.getPriceAmount(priceAmountMicros);

        // Inflated with attachToRoot false, so the view is added only once, explicitly, at the end
        // of this method.
        ViewGroup purchaseButtonView = (ViewGroup) activity.getLayoutInflater()
                .inflate(R.layout.iab_purchase_button_view, buttonContainer, false);

        TextView periodTitle = purchaseButtonView.findViewById(R.id.period);
        TextView weekPrice = purchaseButtonView.findViewById(R.id.priceWeek);
        TextView totalPrice = purchaseButtonView.findViewById(R.id.priceTotal);
        ViewGroup purchaseButton = purchaseButtonView.findViewById(R.id.purchaseButton);

        periodTitle.setText(
                activity.getResources().getQuantityString(R.plurals.fl_and_nut_months_plurals,
                        durationInMonth, durationInMonth));
        weekPrice.setText(String.format(activity.getString(R.string.fl_and_nut_price_week),
                weeklyPriceAmount, currencySymbol));
        totalPrice.setText(String.format(activity.getString(R.string.fl_and_nut_price_total),
                totalPriceAmount, currencySymbol));
        // The SKU details travel as the view tag and are read back by the click listener, while
        // the listener captures the month count itself.
        purchaseButton.setOnClickListener(getButtonClickListener(durationInMonth));
        purchaseButton.setTag(product);

        // highlight the twelve months product
        if (durationInMonth == Product.TWELVE_MONTHS.monthDuration) {
            purchaseButton.setBackground(
                    ContextCompat.getDrawable(activity, R.drawable.bg_price_tag_12_months));
        }
        // Buttons are appended in the order the inventory list gives them.
        buttonContainer.addView(purchaseButtonView);
    }

    private View.OnClickListener getButtonClickListener(final int durationInMonth) {
        return (v) -> {
            // A view without a tag gives null, which handleOnClick ignores.
            SkuDetails product = (SkuDetails) v.getTag();
            // The click is tracked before the ownership check, so a tap is counted even if the
            // purchase later fails.
            trackClick(durationInMonth);
            handleOnClick(product);
        };
    }

    private static Bundle getPurchaseBundle(FacebookAppEvent.AppSource source,
                                            String productCode) {
        // The source's apiValue goes under application and the SKU under product.
        Bundle params = new Bundle();
        params.putString(APPLICATION, source.apiValue);
        params.putString(PRODUCT, productCode);
        return params;
    }

    private void handleOnClick(final SkuDetails product) {
        if (product == null) {
            return;
        } else {
            // handlePurchaseStatus treats a null emission as not yet owned; any error shows a
            // general error dialog and is logged.
            purchaseManager.isPurchased(product)
                    .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                    .compose(bindUntilDestroy())
                    .subscribe(existingPurchase -> handlePurchaseStatus(product, existingPurchase),
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable error) {
                                    ErrorHandler.showUnhandledError(activity, R.string.fl_and_nut_dialog_error_general_error);
                                    DLog.w(this, error.getMessage(), error);
                                }
                            });
        }
    }

    private void initButtonContainer() {
        // Clearing first means a retry never stacks a second set of buttons.
        buttonContainer.removeAllViews();
        purchaseManager.queryInventory()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(listSkuDetails -> showInventory(listSkuDetails),
                        error -> showInitError(error));
    }

    private void initTracking() {
        timeTracker = ActivityTimeTracker.createAndStartTracker();
    }

    private void handlePurchaseStatus(SkuDetails product,
                                      Purchase existingPurchase) {
        // An already owned product skips the billing flow and is only confirmed with the backend
        // again.
        if (existingPurchase != null) {
            sendPurchaseToBackend(existingPurchase, product);
        } else {
            purchaseProduct(product);
        }
    }

    private void showInventory(List<SkuDetails> listSkuDetails) {
        // An empty list still shows the content, just with no buttons.
        showContent(true);
        for (SkuDetails iProduct : listSkuDetails){
            createButton(iProduct);
        }
    }

    private void onRetryClick(View view) {
        initButtonContainer();
    }

    private void showInitError(Throwable error) {
        showContent(false);
        // The retry callback reruns the whole inventory query.
        ErrorHandler.showInlineError(activity, error, view -> onRetryClick(view));
    }

    private void sendPurchase(SkuDetails product, Purchase purchase) {
        sendPurchaseToBackend(purchase, product);
    }

    /**
     * result carries no value; only the success signal matters.
     */
    private void finishPurchase(SkuDetails product,
                                Void result) {
        purchaseFinished();
        trackAppsFlyerPurchase(product);
        // The amount logged to Facebook is the raw micros value, e.g. 4990000 for a 4.99 price,
        // and the SKU goes in as the product.
        trackPurchase(product.getPriceCurrencyCode(), new BigDecimal(product.getPriceAmountMicros()),
                FacebookAppEvent.AppSource.NUTRITION, product.getSku());
    }

    private void purchaseFinished() {
        loadingDialog.dismiss();

        Intent intent = CoachStartActivity.getIntent(activity);
        // Clearing the task drops the purchase screen and everything under it, so back cannot
        // return to the store.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private void purchaseProduct(SkuDetails product) {
        purchaseManager.purchaseProduct(product)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(purchase -> sendPurchase(product, purchase),
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable error) {
                                ErrorHandler.showUnhandledError(activity, R.string.fl_and_nut_dialog_error_general_error);
                                DLog.w(this, error.getMessage(), error);
                            }
                        });
    }

    private void sendPurchaseToBackend(Purchase purchase, SkuDetails product) {
        // Not cancelable, so the user cannot leave while the backend records the purchase.
        loadingDialog = DialogUtils.buildLoadingDialog(activity,
                R.string.fl_mob_nut_table_loading_view_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        purchaseDataManager.sendPurchaseToBackend(purchase, product)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(result -> finishPurchase(product, result),
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable error) {
                                // On failure the dialog closes and a backend-specific error is
                                // shown; the store purchase itself is not undone here.
                                loadingDialog.dismiss();
                                ErrorHandler.showUnhandledError(activity,
                                        R.string.fl_and_nut_dialog_error_on_iap_with_backend);
                                DLog.w(this, "purchased failed", error);
                            }
                        });
    }


    private void showContent(boolean isSuccess) {
        // Both scrollview and fixButton must exist in the activity layout, since their visibility
        // is set without a null check.
        ViewGroup details = activity.findViewById(R.id.scrollview);
        View fixButton = activity.findViewById(R.id.fixButton);
        if (isSuccess) {
            details.setVisibility(View.VISIBLE);
            fixButton.setVisibility(View.VISIBLE);
        } else {
            details.setVisibility(View.GONE);
            fixButton.setVisibility(View.GONE);
        }
    }

    private void trackAppsFlyerPurchase(SkuDetails product) {
        long priceMicros = product.getIntroductoryPriceAmountMicros();
        // A non-positive introductory price falls back to the regular price.
        if (priceMicros <= 0) {
            priceMicros = product.getPriceAmountMicros(); // fallback to regular purchase price
        }

        EventConfig config = new EventConfig("nutrition", "1.27.15", 170212);

        // Worked example: an introductory price of 2990000 micros gives 2.99, and with no
        // introductory price a regular 4990000 gives 4.99. The remaining fields get empty strings
        // and zero.
        dranolioTracking.trackPurchase(new DranolioTracker.PurchaseEvent(
                DranolioTracker.PurchaseEvent.PurchaseType.FULL, ((double) priceMicros) / 1000000,
                product.getPriceCurrencyCode(), AppSource.NUTRITION, product.getSku(), "", 0L, "", "", "", "", "", config));
    }

    private void trackClick(int durationMonth) {
        // Any count below one sends no event.
        if (durationMonth < 1) {
            return;
        }

        // The action text is the plural string picked by the month count.
        TrackingEvent.buildAndPostEvent(
                activity.getString(R.string.event_category_buying_page),
                activity.getResources().getQuantityString(
                        R.plurals.event_action_buying_page_subscription, durationMonth,
                        durationMonth),
                timeTracker.getTime());
    }

    private void trackPurchase(String purchasedCurrencyCode, BigDecimal purchasedAmount,
                               FacebookAppEvent.AppSource source, String monthDurationString) {
        // Currency.getInstance throws IllegalArgumentException for a code it does not know.
        Currency currency = Currency.getInstance(purchasedCurrencyCode);
        appEventsLogger.logPurchase(purchasedAmount, currency,
                getPurchaseBundle(source, monthDurationString));
    }

    @Override
    public void onCreate() {
        // Views must be bound before initButtonContainer, which clears buttonContainer right away.
        ButterKnife.bind(this, activity);

        initButtonContainer();
        // The timer starts after the query is sent, but clicks can only happen once buttons exist,
        // and by then the timer is set.
        initTracking();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
