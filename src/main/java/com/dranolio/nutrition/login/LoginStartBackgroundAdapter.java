/*
 * Supplies a ViewPager with one background image per LoginStartTour entry. Each page is an
 * ImageView inflated from a layout and filled by Picasso from that entry's backgroundResId. Page
 * count and order follow the enum's declaration order, so adding or reordering tour entries
 * changes the pages. The constructor injects picasso itself, so callers only pass a Context.
 */
package com.dranolio.nutrition.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class LoginStartBackgroundAdapter extends PagerAdapter {

    private Context context;

    @Inject
    Picasso picasso;

    /**
     * Injection runs in the constructor, so picasso is set before the pager can call
     * instantiateItem.
     */
    LoginStartBackgroundAdapter(Context context) {
        this.context = context;
        Injector.getAppComponent().inject(this);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return LoginStartTour.values().length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ImageView imageView = (ImageView) inflater.inflate(R.layout.login_start_background_item, container,
                false);

        // position comes from the pager and stays below getCount(), so it is a valid index into
        // values().
        LoginStartTour item = LoginStartTour.values()[position];

        // noFade turns off Picasso's fade-in for the loaded image.
        picasso.load(item.backgroundResId).noFade().into(imageView);

        // The view added to the container is also returned as the page key; isViewFromObject and
        // destroyItem both rely on that identity.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
