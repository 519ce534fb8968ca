/*
 * Configures an activity's Toolbar from options gathered by a fluent Builder. The builder records
 * choices in one settings object, and build passes it to the private constructor. The constructor
 * looks up the toolbar and the optional title and subtitle views by id, then applies each setting
 * in a fixed order. Navigation resolves to a back or close icon that finishes the activity, a
 * drawer icon, or a custom icon. After construction, updateTitle and setMenu change the title and
 * the menu in place.
 */
package com.dranolio.nutrition.util.presenter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.MenuRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.core.view.ViewCompat;
import com.dranolio.core.util.design.ViewUtils;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.view.FontCache;

public class ToolbarPresenter {

    /**
     * Title size in sp, applied by setSubtitle when a subtitle is shown.
     */
    private static final float SMALL_TITLE_SIZE = 17f;

    /**
     * Action button text size, applied in sp units by setActionButton.
     */
    public static final int TEXT_SIZE_ACTION_BTN = 14;

    private Toolbar toolbar;
    private Activity activity;
    private ToolbarPresenterSettings settings;

    /**
     * Optional views looked up by id in the constructor; either may be null, and each apply method
     * checks before using them.
     */
    TextView toolbarTitle;
    TextView toolbarSubtitle;

    public static Builder createBuilder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Each setter writes into the same ToolbarPresenterSettings and returns this. build hands that
     * object to the presenter, so a later updateTitle call changes it too.
     */
    public static class Builder {

        private final Activity activity;
        private ToolbarPresenterSettings settings;

        public Builder(Activity activity) {
            this.settings = new ToolbarPresenterSettings();
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            settings.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            settings.subtitle = subtitle;
            return this;
        }

        public Builder setTitleCenter() {
            settings.setToolbarTitleCenter = true;
            return this;
        }


        /**
         * Defaults to the back arrow rather than the close icon.
         */
        public Builder setBackNavigation() {
            return setBackNavigation(false);
        }

        /**
         * In setNavigation, back navigation takes precedence over both the drawer and a custom
         * navigation icon.
         */
        public Builder setBackNavigation(boolean useCloseButton) {
            settings.setBackNavigation = true;
            settings.useCloseButton = useCloseButton;
            return this;
        }

        /**
         * Only used when neither back navigation nor the drawer is set; an icon of 0 leaves the
         * toolbar's current icon in place.
         */
        public Builder setNavigation(int drawable, View.OnClickListener onClickListener) {
            settings.drawerIconRes = drawable;
            settings.onClickListener = onClickListener;
            return this;
        }

        /**
         * The drawer is opened both from the navigation icon and from a tap on the custom title
         * view.
         */
        public Builder setNavigationDrawer(DrawerLayout drawerLayout) {
            settings.setNavigationDrawer = true;
            settings.drawerLayout = drawerLayout;
            return this;
        }

        public Builder setTypefaceDranolio() {
            settings.typefaceDranolio = true;
            return this;
        }

        public Builder setMenu(@MenuRes int menu, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
            settings.menuRes = menu;
            settings.onMenuItemClickListener = onMenuItemClickListener;
            return this;
        }

        public Builder inverseColors() {
            settings.inverseColors = true;
            return this;
        }

        /**
         * The constructor applies this colour after the white background from inverseColors, so
         * this colour wins when both are set.
         */
        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            settings.setBackgroundColor = true;
            settings.useBackgroundDrawable = false;
            settings.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * getDimensionPixelSize returns an int, so this call reaches the private int overload and
         * stores the pixels without dp conversion.
         */
        public Builder setElevation() {
            return setElevation(activity.getResources()
                    .getDimensionPixelSize(R.dimen.default_toolbar_elevation));
        }

        /**
         * The value is passed through ViewUtils.dpToPx before it is stored.
         */
        public Builder setElevation(float elevationPx) {
            return setElevation(ViewUtils.dpToPx(activity, elevationPx));
        }

        private Builder setElevation(int elevationPx) {
            settings.elevation = elevationPx;
            return this;
        }

        /**
         * The button is only shown if both the title and the listener are non-null and the layout
         * has a toolbarButton view.
         */
        public Builder setActionButton(String title, View.OnClickListener onClickListener) {
            settings.actionButtonTitle = title;
            settings.actionButtonClickListener = onClickListener;
            return this;
        }

        public ToolbarPresenter build() {
            return new ToolbarPresenter(activity, settings);
        }
    }

    /**
     * Plain holder for the builder's choices; a resource id of 0 or a null listener means the
     * option was not set. elevation defaults to 0, and the constructor applies that value when
     * setElevation was never called.
     */
    private static class ToolbarPresenterSettings {
        public String title;
        public String subtitle;
        public boolean setToolbarTitleCenter;
        public boolean setBackNavigation;
        public boolean setNavigationDrawer;
        public int drawerIconRes = 0;
        public View.OnClickListener onClickListener;
        public DrawerLayout drawerLayout;
        public int menuRes = 0;
        public Toolbar.OnMenuItemClickListener onMenuItemClickListener;
        public boolean typefaceDranolio = false;
        public boolean inverseColors;
        public boolean useBackgroundDrawable = false;
        public boolean setBackgroundColor;
        public int backgroundColor;
        public float elevation;
        public String actionButtonTitle;
        public View.OnClickListener actionButtonClickListener;
        public boolean useCloseButton = false;
    }

    /**
     * Picks icn_back_arrow when inverseColors is set and the white arrow otherwise, so the icon
     * matches the white background that setInverseColors applies.
     */
    private int getBackArrowIcon() {
        if (settings.inverseColors) {
            return R.drawable.icn_back_arrow;
        }
        return R.drawable.ic_arrow_back_white_24px;
    }

    private int getNavigationDrawerIcon() {
        if (settings.inverseColors) {
            return R.drawable.icn_menu;
        }
        return R.drawable.icn_menu_white;
    }

    /**
     * Requires the activity's layout to be set and to contain R.id.toolbar, otherwise it throws.
     * Existing menu items are cleared first, so setMenu inflates onto an empty menu.
     */
    private ToolbarPresenter(Activity activity, ToolbarPresenterSettings settings) {
        this.activity = activity;
        this.toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new RuntimeException("Could not bind Toolbar. Did you include one in your activity?");
        }
        this.toolbar.getMenu().clear();
        this.settings = settings;


        this.toolbarTitle = (TextView) activity.findViewById(R.id.toolbarTitle);
        this.toolbarSubtitle = (TextView) activity.findViewById(R.id.toolbarSubtitle);

        // Order matters: setBackgroundColor runs after setInverseColors, so an explicit colour
        // replaces the white background that inverseColors set.
        setTitle();
        setSubtitle();
        setNavigation();
        setMenu();
        setActionButton();
        setInverseColors();
        setBackgroundColor();
        setElevation();
    }

    private void setElevation() {
        ViewCompat.setElevation(toolbar, settings.elevation);
    }

    /**
     * Only recolours the custom title view, not a title set through toolbar.setTitle.
     */
    private void setInverseColors() {
        if (settings.inverseColors) {
            if (toolbarTitle != null) {
                toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.grey_900));
            }
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        }
    }

    private void setBackgroundColor() {
        if (settings.setBackgroundColor) {
            toolbar.setBackgroundColor(settings.backgroundColor);
        }
    }

    /**
     * With a custom title view, the text, font, drawer click and centering go there; otherwise
     * only the plain toolbar title is set, and font and centering are skipped. updateTitle calls
     * this again, which reattaches the drawer listener and reapplies the font.
     */
    private void setTitle() {
        if (toolbarTitle != null) {
            toolbarTitle.setText(settings.title);

            if (settings.typefaceDranolio) {
                toolbarTitle.setTypeface(FontCache.getFont(activity.getApplicationContext(),
                        FontCache.CustomFont.DRANOLIO_SANS));
            }

            if (settings.setNavigationDrawer) {
                toolbarTitle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        settings.drawerLayout.open();
                    }
                });
            }
        } else {
            toolbar.setTitle(settings.title);
        }

        if (settings.setToolbarTitleCenter && toolbarTitle != null) {
            toolbarTitle.setGravity(Gravity.CENTER);
        }
    }

    /**
     * When no subtitle was set, the subtitle view is left untouched, so it keeps the visibility it
     * had in the layout.
     */
    private void setSubtitle() {
        if (toolbarSubtitle != null && settings.subtitle != null) {
            toolbarSubtitle.setVisibility(View.VISIBLE);
            toolbarSubtitle.setText(settings.subtitle);

            // A visible subtitle makes the title smaller
            if (toolbarTitle != null) {
                toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, SMALL_TITLE_SIZE);
            }
        }
    }

    /**
     * Precedence is back navigation first, then the drawer, then a custom icon and listener. For
     * example, setNavigationDrawer plus setBackNavigation(true) gives a close icon that finishes
     * the activity, and the drawer then opens only from a title tap.
     */
    private void setNavigation() {
        if (!settings.setNavigationDrawer) {
            if (settings.setBackNavigation) {
                setBackNavigation();
            } else {
                // 0 means no custom icon; the listener is applied independently, so either can be
                // set without the other.
                if (settings.drawerIconRes != 0) {
                    toolbar.setNavigationIcon(settings.drawerIconRes);
                }

                if (settings.onClickListener != null) {
                    toolbar.setNavigationOnClickListener(settings.onClickListener);
                }
            }
        } else {
            if (settings.setBackNavigation) {
                setBackNavigation();
            } else {
                toolbar.setNavigationIcon(getNavigationDrawerIcon());
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        settings.drawerLayout.open();
                    }
                });
            }
        }
    }

    private void setActionButton() {
        TextView actionBtn = (TextView) activity.findViewById(R.id.toolbarButton);
        if (settings.actionButtonTitle != null && settings.actionButtonClickListener != null && actionBtn != null) {
            actionBtn.setText(settings.actionButtonTitle);
            actionBtn.setOnClickListener(settings.actionButtonClickListener);
            actionBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_ACTION_BTN);

            actionBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Either icon finishes the activity directly when tapped.
     */
    private void setBackNavigation() {
        if (settings.useCloseButton) {
            toolbar.setNavigationIcon(R.drawable.icon_close);
        } else {
            toolbar.setNavigationIcon(getBackArrowIcon());
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    /**
     * Runs on the menu cleared in the constructor; a resource of 0 leaves it empty, while a
     * listener can still be attached.
     */
    private void setMenu() {
        if (settings.menuRes != 0) {
            toolbar.inflateMenu(settings.menuRes);
        }

        if (settings.onMenuItemClickListener != null) {
            toolbar.setOnMenuItemClickListener(settings.onMenuItemClickListener);
        }
    }

    /**
     * Return the underlying menu.
     */
    public Menu getMenu() {
        return toolbar.getMenu();
    }

    /**
     * Change toolbar menu
     */
    public Menu setMenu(@MenuRes int menu, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        Menu currentMenu = toolbar.getMenu();
        if (currentMenu != null) {
            //Clear old menu
            currentMenu.clear();
        }
        toolbar.inflateMenu(menu);
        toolbar.setOnMenuItemClickListener(onMenuItemClickListener);

        return currentMenu;
    }

    /**
     * Stores the new title in the shared settings and reruns setTitle, so typeface and centering
     * are applied again too.
     */
    public void updateTitle(String title) {
        this.settings.title = title;
        setTitle();
    }

}
