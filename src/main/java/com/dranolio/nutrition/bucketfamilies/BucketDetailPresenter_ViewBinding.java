/*
 * Fills BucketDetailPresenter's tabLayout and viewPager fields by looking up their ids under a
 * root view, and nulls them again on unbind. unbind may succeed only once, because it clears the
 * target reference before clearing the fields.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.google.android.material.tabs.TabLayout;

public class BucketDetailPresenter_ViewBinding implements Unbinder {
  private BucketDetailPresenter target;

  public BucketDetailPresenter_ViewBinding(BucketDetailPresenter target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not the expected class; the quoted field name appears in those errors.
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BucketDetailPresenter target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
