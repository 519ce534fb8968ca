/*
 * A stateless class that implements several functional interfaces at once, with id choosing the
 * behaviour where a method has more than one. The three-argument call always builds an
 * Assess2StartFragmentViewModel and extract always defers to FirebaseCommonRegistrar. apply, the
 * one-argument call and the two-argument call switch on id. Callers must pair each id with the
 * method whose table contains it, because each default branch accepts every other id.
 */
package com.dranolio.nutrition.assessment1;

import android.content.Context;
import android.util.Pair;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment2.Assess2StartFragmentViewModel;
import com.dranolio.nutrition.bucketfamilies.BucketFamiliesPresenter;
import com.dranolio.nutrition.profile.ProfileRecipeItem;
import com.dranolio.nutrition.profile.ProfileViewModel;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyListItem;
import com.dranolio.nutrition.user.subscription.ClaimDetails;
import com.dranolio.nutrition.user.subscription.ClaimResponse;
import com.dranolio.nutrition.usersettings.UserSettingsManager;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import com.annimon.stream.function.Function;

import rx.functions.Func2;
import rx.functions.Func3;

import java.util.List;

/** Stateless functions whose behaviour is selected by {@link #id}. */
public final class FunctionAdapter implements Func2, rx.functions.Action1, Func3, Function, LibraryVersionComponent.VersionExtractor {
   public final int id;

   public FunctionAdapter(int id) {
      this.id = id;
   }

   @Override
   public final Object call(Object first, Object second, Object third) {
      // Ignores id: every instance builds the same view model from user, assessment and claim
      // details.
      return a(first, second, third);
   }

   public final Object a(Object first, Object second, Object third) {
      return new Assess2StartFragmentViewModel((CoreUser)first, (NutritionAssessmentOutput)second, (ClaimDetails)third);
   }

   @Override
   public final Object apply(Object value) {
      switch (this.id) {
         case 4:
            // Id 4 parses a string into an Integer, so "12" gives 12, and a non-numeric string
            // throws NumberFormatException.
            return Integer.parseInt((String)value);
         default:
            return f6.a_2.g((List)value);
      }
   }

   @Override
   public final void call(Object value) {
      // Id 1 logs the error through Timber; every other id reports it as a user-status update
      // failure.
      switch (this.id) {
         case 1:
            timber.log.Timber.e((Throwable)value);
            break;
         default:
            UserSettingsManager.logUserStatusUpdateError((Throwable)value);
      }

   }

   @Override
   public final Object call(Object first, Object second) {
      return e(first, second);
   }

   public final Object e(Object first, Object second) {
      // Ids 0, 3 and 5 combine two sources into claim details, a bucket list or a profile model.
      // Any other id pairs an assessment with its claim details in an Android Pair.
      switch (this.id) {
         case 0:
            return Assess1Presenter.claimDetailsFromResponse((Void)first, (ClaimResponse)second);
         case 3:
            return BucketFamiliesPresenter.combineBucketsWithClaim((BucketFamilyListItem[])first, (ClaimResponse)second);
         case 5:
            return new ProfileViewModel((CoreUser)first, (ProfileRecipeItem[])second);
         default:
            return new Pair<>((NutritionAssessmentOutput)first, (ClaimDetails)second);
      }
   }

   @Override
   public final String extract(Object context) {
      // Does not consult id.
      return FirebaseCommonRegistrar.a((Context)context);
   }
}
