/*
 * Bundles several unrelated one-method callbacks into one class. They build a ProfileViewModel or
 * ShoppingListOutput from combined values, map single values, detect the device form factor, list
 * registrar components, complete a fetch continuation and rethrow errors. Only apply and call_2
 * read kind to pick their branch; every other method behaves the same for any kind.
 */
package com.dranolio.nutrition.coach.recipeselector;

import android.content.Context;
import android.os.Build;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.coach.recipeselector.model.ActivatableFilterTag;
import com.dranolio.nutrition.coach.recipeselector.network.FilterTag;
import com.dranolio.nutrition.profile.ProfileRecipeItem;
import com.dranolio.nutrition.profile.ProfileViewModel;
import com.dranolio.nutrition.profile.webservice.model.StatisticsOutput;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.webservice.model.RecipeIngredient;
import com.dranolio.nutrition.recipe.webservice.model.StepReplacement;
import com.dranolio.nutrition.register.RegisterNewsletterConfPresenter;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.util.Rx1OnErrorHelper;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import rx.functions.Func1;
import rx.functions.Func3;

import java.util.List;
import java.util.Map;

public final class CompositeFunctionAdapter
implements com.annimon.stream.function.Function,
rx.functions.Func2,
Func3,
rx.functions.Action1,
LibraryVersionComponent.VersionExtractor,
ComponentRegistrarProcessor,
SuccessContinuation,
Func1 {
    /**
     * Kinds 0 and 3 have their own cases in apply, and 0 in call_2; any other value takes the
     * default branch.
     */
    public final int kind;

    public CompositeFunctionAdapter(int n) {
        this.kind = n;
    }

    @Override
    public Object a(Object object, Object object2, Object object3) {
        // Arguments are taken in the order user, recipe-item array, statistics; a wrong type in
        // any slot throws ClassCastException.
        return new ProfileViewModel((CoreUser)object, (ProfileRecipeItem[])object2, (StatisticsOutput)object3);
    }

    @Override
    public Object apply(Object object) {
        // Kind 0 wraps a FilterTag in an ActivatableFilterTag, and kind 3 maps a Map.Entry to
        // error labels. Every other kind, such as 1, returns a RecipeIngredient's id.
        switch (this.kind) {
            default: {
                return ((RecipeIngredient)object).id();
            }
            case 3: {
                return RegisterNewsletterConfPresenter.errorLabelsFor((Map.Entry)object);
            }
            case 0: 
        }
        return new ActivatableFilterTag((FilterTag)object);
    }

    @Override
    public Object call_2(Object object) {
        // Kind 0 turns a List into step replacements; any other kind reads a StepReplacement's
        // index.
        switch (this.kind) {
            default: {
                return ((StepReplacement)object).index();
            }
            case 0: 
        }
        return RecipeDetailsAdapter.createStepReplacements((List)object);
    }

    @Override
    public Object e(Object object, Object object2) {
        return ShoppingListOutput.create((List)object, (List)object2);
    }

    @Override
    public String extract(Object object) {
        Context context = (Context)object;
        int n = Build.VERSION.SDK_INT;
        // Checks run in this order, so a device reporting both the television and watch features
        // yields "tv".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        // The automotive check needs SDK level 23 or higher and the embedded check 26 or higher;
        // below those levels the feature is not queried.
        if (n >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (n >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Task then(Object object) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse)object;
        // The cast throws ClassCastException for any other type; otherwise the continuation
        // finishes with an already completed task holding null.
        return Tasks.forResult(null);
    }

    @Override
    public void call(Object object) {
        // Hands the throwable to Rx1OnErrorHelper.throwOnError whatever the kind.
        Rx1OnErrorHelper.throwOnError((Throwable)object);
    }
}
