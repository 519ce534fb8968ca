/*
 * Shows one of two checklists of food restrictions in a RecyclerView, chosen by the is.screen.b
 * argument. Screen B lists five meat and fish items; the other screen lists nine intolerance
 * items. Each list item is built from the current food preferences in the injected
 * AssessmentAnswersManager. While started, the fragment listens on the default EventBus for its
 * own screen's change event, then updates the next-button title and redraws the list. onCreate
 * must inject and read the arguments before onCreateView builds the adapter.
 */
package com.dranolio.nutrition.assessment1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.events.AssessmentData;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

public class Assess1Food2and3Fragment extends Fragment {

    /**
     * Argument key; the fragment must be created through newInstance so that getArguments holds
     * it.
     */
    private static final String IS_SCREEN_B = "is.screen.b";
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @Inject AssessmentAnswersManager answersManager;

    /**
     * Null until onCreateView runs, which is why both event handlers check it first.
     */
    public AssessmentRecyclerAdapter adapter;

    private boolean isScreenB;
    /**
     * Starts true, but readArguments turns it off for the non-B screen, so only screen B's adapter
     * receives true.
     */
    private boolean showMore = true;

    public static Assess1Food2and3Fragment newInstance(boolean isScreenB) {
        Bundle args = new Bundle();
        args.putBoolean(IS_SCREEN_B, isScreenB);

        Assess1Food2and3Fragment fragment = new Assess1Food2and3Fragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Five items in a fixed order, each pairing a label with the matching preference value: pork,
     * beef, chicken, fish and seafood. The list is built anew on every call.
     */
    private ArrayList<FoodRestrictionViewModel> get2b() {
        ArrayList<FoodRestrictionViewModel> data2b = new ArrayList<>();
        data2b.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food2_no_pork),
                answersManager.getFoodPreferences().getPork()));
        data2b.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food2_no_beaf),
                answersManager.getFoodPreferences().getBeef()));
        data2b.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food2_no_chicken),
                answersManager.getFoodPreferences().getChicken()));
        data2b.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food2_no_fish),
                answersManager.getFoodPreferences().getFish()));
        data2b.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food2_no_seafood),
                answersManager.getFoodPreferences().getSeafood()));
        return data2b;
    }

    /**
     * Nine intolerance items in a fixed order, from gluten through histamine, built the same way
     * as get2b.
     */
    private ArrayList<FoodRestrictionViewModel> get2c() {
        ArrayList<FoodRestrictionViewModel> data2c = new ArrayList<>();
        data2c.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food3_gluten_free),
                answersManager.getFoodPreferences().getGluten()));
        data2c.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food3_lactose_free),
                answersManager.getFoodPreferences().getLactose()));
        data2c.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food3_fructose_free),
                answersManager.getFoodPreferences().getFructose()));
        data2c.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food3_nut_free),
                answersManager.getFoodPreferences().getNuts()));
        data2c.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food3_soy_free),
                answersManager.getFoodPreferences().getSoy()));
        data2c.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food3_egg_free),
                answersManager.getFoodPreferences().getEggs()));
        data2c.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food3_peanut_free),
                answersManager.getFoodPreferences().getPeanuts()));
        data2c.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food3_celery_free),
                answersManager.getFoodPreferences().getCelery()));
        data2c.add(new FoodRestrictionViewModel(getString(R.string.fl_mob_nut_assess1_food3_histamine_free),
                answersManager.getFoodPreferences().getHistamine()));
        return data2c;
    }

    /**
     * The two branches differ only in the list. showMore is already settled by readArguments, so
     * it is true for screen B and false otherwise.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (isScreenB) {
            ArrayList<FoodRestrictionViewModel> data = get2b();
            adapter = new AssessmentRecyclerAdapter(this, data, showMore);
            recyclerView.setAdapter(adapter);
        } else {
            ArrayList<FoodRestrictionViewModel> data = get2c();
            adapter = new AssessmentRecyclerAdapter(this, data, showMore);
            recyclerView.setAdapter(adapter);
        }
    }

    private void readArguments() {
        // Defaults to false, so a missing key shows the intolerance list.
        isScreenB = getArguments().getBoolean(IS_SCREEN_B, false);
        if (!isScreenB) {
            showMore = false;
        }
    }

    /**
     * Picks one of three titles. The highlighted title is used when any item of the current list
     * is forbidden. Otherwise screen B gets its default title and the other screen gets the
     * no-allergies title. For example, on the intolerance screen with only lactose forbidden,
     * checkRestrictions returns true and the highlighted title is set.
     */
    public void checkNothingSelected() {
        // The next button gets a different title once any restriction is selected
        if ((isScreenB && checkRestrictions()) || (!isScreenB && checkRestrictions())) {
            adapter.setNextButtonTitle(getString(R.string.fl_mob_nut_assess1_food3_next_highlighted));
        } else if (isScreenB) {
            adapter.setNextButtonTitle(getString(R.string.fl_mob_nut_assess1_food2_next));
        } else {
            adapter.setNextButtonTitle(getString(R.string.fl_and_nut_no_allergies));
        }
    }

    /**
     * Rebuilds the current list from the answers manager and returns true at the first forbidden
     * item. A list of five or nine items with nothing forbidden gives false.
     */
    private boolean checkRestrictions() {
        ArrayList<FoodRestrictionViewModel> dataSet;
        if (isScreenB) {
            dataSet = get2b();
        } else {
            dataSet = get2c();
        }

        for (int i = 0; i < dataSet.size(); i++) {
            if (dataSet.get(i).forbidden.get()) {
                return true;
            }
        }
        return false;
    }

    public boolean isScreenB() {
        return this.isScreenB;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getAppComponent().inject(this);
        readArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both screens share one layout; only the list contents differ.
        View view = inflater.inflate(R.layout.assessment_1_screen_2b, container, false);
        ButterKnife.bind(this, view);
        initRecycler();
        // Must come after initRecycler, because it writes into the adapter.
        checkNothingSelected();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so changes made while the fragment is
        // stopped do not reach it here. onCreateView still sets the title from the current
        // answers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Each screen reacts only to its own event type, so a B event is ignored on the other screen
     * and the reverse.
     */
    public void onEvent(AssessmentData.FoodBChangedEvent event) {
        if (adapter == null) return;

        if (isScreenB) {
            checkNothingSelected();
            adapter.notifyDataSetChanged();
        }
    }

    public void onEvent(AssessmentData.FoodCChangedEvent event) {
        if (adapter == null) return;

        if (!isScreenB) {
            // A food C change also collapses the list through showLess before the title is worked
            // out again and the list is redrawn.
            showMore = false;
            adapter.showLess();
            checkNothingSelected();
            adapter.notifyDataSetChanged();
        }
    }
}
