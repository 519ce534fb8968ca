/*
 * Lets one small object act as the listener for billing, toolbar menu, list-item and drawer
 * callbacks plus run and execute, each routed to a static method that receives the stored target
 * cast to the type that callback expects. Because every callback casts, an instance works only for
 * the callbacks that match its target's type, and any other call throws ClassCastException. Both
 * fields are final and set in the constructor, so the routing is fixed once the object exists.
 */
package com.dranolio.core.user.profile;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dranolio.core.util.persistence.DaoUtilsKt;
import com.dranolio.domain.payment.utils.GoogleBillingClient;
import com.dranolio.nutrition.bucketfamilies.BucketFamiliesActivity;
import com.dranolio.nutrition.bucketfamilies.BucketFamilyDetailPresenter;
import com.dranolio.nutrition.bucketfamilies.RecipeFilterPresenter;
import com.dranolio.nutrition.cookbook.CookbookActivity;
import com.dranolio.nutrition.cookbook.model.CookbookActivatableFilterTag;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.profile.ProfileActivity;
import com.dranolio.nutrition.view.recyclerview.ItemClickListener;

import io.reactivex.SingleEmitter;

import java.io.File;
import java.util.ArrayList;

import android.arch.persistence.room.RoomDatabase;

// Forwards each callback to a static handler on the target; kind selects the handler
// where several targets share the same callback.
public final class ForwardingListener implements b3.a_2.a_3, j5.a_2, SkuDetailsResponseListener,
		Toolbar.OnMenuItemClickListener, ItemClickListener, DrawerPresenter.ItemChangeListener {
	/**
	 * Read only by run and onMenuItemClick; any value not listed in their cases goes to the
	 * default branch.
	 */
	public final int kind;
	/**
	 * Each callback casts this to a different type, so the object it holds decides which callbacks
	 * can be used.
	 */
	public final Object target;
	public ForwardingListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	@Override
	public final void run() {
		// kind 0 expects a File target; any other kind expects an RoomDatabase. A target of the wrong type
		// fails with ClassCastException.
		switch (kind) {
			case 0: RetrofitProfileApi.deleteImageFile(
				((File)target));
			return;
			default: DaoUtilsKt.finishTransaction(((RoomDatabase)target));
			return;
		}
	}

	/**
	 * Ignores kind; the target must be a ClientHealthMetricsStore, and the result of q is returned
	 * unchanged.
	 */
	@Override
	public final Object execute() {
		return ((ClientHealthMetricsStore)target).q();
	}

	@Override
	public final void a(BillingResult result, ArrayList list) {
		// Hands the billing result and list straight to the static handler with the target as a
		// SingleEmitter; kind is ignored.
		GoogleBillingClient.runFetchSkuDetailsResult(
			((SingleEmitter)target),result,list);
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// kind 0 goes to BucketFamiliesActivity, 1 to BucketFamilyDetailPresenter and any other
		// value to RecipeFilterPresenter; the handler's boolean becomes the click result.
		switch (kind) {
			case 0: return BucketFamiliesActivity.onHelpMenuItemClicked(
				((BucketFamiliesActivity)target),item);
			case 1: return BucketFamilyDetailPresenter.handleMenuItemClick(
				((BucketFamilyDetailPresenter)target),item);
			default: return RecipeFilterPresenter.onMenuItemClicked(
				((RecipeFilterPresenter)target),item);
		}
	}

	@Override
	public final void onItemClicked(Object item, int position, View view) {
		// Both the target and the clicked item are cast, so an item that is not a
		// CookbookActivatableFilterTag throws ClassCastException.
		CookbookActivity.onFilterTagClick(
			((CookbookActivity)target),((CookbookActivatableFilterTag)item),position,view);
	}

	@Override
	public final void onNavigationItemChanged() {
		// The callback carries no arguments; only the ProfileActivity target is passed on, and
		// kind is ignored.
		ProfileActivity.forwardExitTracking(
			((ProfileActivity)target));
	}
}
