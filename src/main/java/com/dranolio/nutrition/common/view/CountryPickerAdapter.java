/*
 * RecyclerView adapter over a list of countries that shows each display name in a row and sends
 * clicks to one listener supplied by the activity. It stores the list as given and does not copy
 * it. It also gives the fast scroller a section letter for each position.
 */
package com.dranolio.nutrition.common.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.details.presenter.ItemPresenterUtils;

import java.util.List;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

@SuppressWarnings("NullableProblems")
class CountryPickerAdapter extends RecyclerView.Adapter<CountryPickerAdapter.ViewHolder> implements SectionTitleProvider {
    private List<CountryInfo> countries;
    private View.OnClickListener onCountrySelected;

    /**
     * Each holder binds its name view once when created, so later binds only change the text, tag
     * and listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.country_name) TextView countryName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    CountryPickerAdapter(List<CountryInfo> countries, View.OnClickListener onCountrySelected) {
        this.countries = countries;
        this.onCountrySelected = onCountrySelected;
    }

    @Override public CountryPickerAdapter.ViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPresenterUtils.inflate(R.layout.country_picker_row, parent));
    }

    @Override
    public void onBindViewHolder(CountryPickerAdapter.ViewHolder holder, int position) {
        CountryInfo country = countries.get(position);
        holder.countryName.setText(country.displayName());
        // The click listener finds the chosen country through this tag, so the tag must be reset
        // on every bind because row views are reused.
        holder.countryName.setTag(country);
        holder.countryName.setOnClickListener(onCountrySelected);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override public String getSectionTitle(int position) {
        // Returns the first char of the name, for example "G" for "Germany"; an empty name would
        // throw, but the activity's blank filter keeps such names out.
        return countries.get(position).displayName().substring(0, 1);
    }
}
