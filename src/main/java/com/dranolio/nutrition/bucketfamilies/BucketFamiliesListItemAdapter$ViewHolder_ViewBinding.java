/*
 * Binds the five row views of a bucket-family list item to its ViewHolder fields by id, and clears
 * them on unbind. The views are the banner image, description, name, lock icon and new-recipes
 * label. unbind works once, since the target reference is cleared before the fields.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class BucketFamiliesListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BucketFamiliesListItemAdapter.ViewHolder target;

  public BucketFamiliesListItemAdapter$ViewHolder_ViewBinding(BucketFamiliesListItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the row view or the view has another class;
    // the quoted field name identifies which binding failed.
    target.backgroundImage = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'backgroundImage'"), R.id.img_banner, "field 'backgroundImage'", ImageView.class);
    target.description = Utils.castView(Utils.findRequiredView(source, R.id.txt_description, "field 'description'"), R.id.txt_description, "field 'description'", TextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.txt_name, "field 'name'"), R.id.txt_name, "field 'name'", TextView.class);
    target.iconLocked = Utils.castView(Utils.findRequiredView(source, R.id.img_locked, "field 'iconLocked'"), R.id.img_locked, "field 'iconLocked'", ImageView.class);
    target.newLabel = Utils.castView(Utils.findRequiredView(source, R.id.txt_new_recipes, "field 'newLabel'"), R.id.txt_new_recipes, "field 'newLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BucketFamiliesListItemAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.description = null;
    target.name = null;
    target.iconLocked = null;
    target.newLabel = null;
  }
}
