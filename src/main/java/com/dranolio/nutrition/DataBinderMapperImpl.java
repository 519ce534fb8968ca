/*
 * Maps layout resources to their data-binding classes for the androidx data binding runtime.
 * getDataBinder turns a layout resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one string expected for that
 * layout, and constructs the matching BindingImpl. getLayoutId goes the other way, from tag string
 * to resource id, through InnerLayoutIdLookup. convertBrIdToString names the variable ids listed
 * in BR, and collectDependencies returns the base adapters mapper from the androidx library as
 * this mapper's one dependency.
 */
package com.dranolio.nutrition;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolio.nutrition.databinding.Assessment1RecyclerContentBindingImpl;
import com.dranolio.nutrition.databinding.AssessmentFooterBindingImpl;
import com.dranolio.nutrition.databinding.AssessmentRecyclerButtonBindingImpl;
import com.dranolio.nutrition.databinding.BrowserBindingImpl;
import com.dranolio.nutrition.databinding.LoginForgotPwActivityBindingImpl;
import com.dranolio.nutrition.databinding.ProfileHeaderBindingImpl;
import com.dranolio.nutrition.databinding.ProfileNoLogsBindingImpl;
import com.dranolio.nutrition.databinding.ProfileRecipeBindingImpl;
import com.dranolio.nutrition.databinding.ProfileStatisticBindingImpl;
import com.dranolio.nutrition.databinding.RecyclerHeadingBindingImpl;
import com.dranolio.nutrition.databinding.StatisticWeightDifferencesInformationBindingImpl;
import com.dranolio.nutrition.databinding.StatisticsTabBindingImpl;
import com.dranolio.nutrition.databinding.UserInfoInputBindingImpl;
import com.dranolio.nutrition.databinding.WebviewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ASSESSMENT1RECYCLERCONTENT = 1;

  private static final int LAYOUT_ASSESSMENTFOOTER = 2;

  private static final int LAYOUT_ASSESSMENTRECYCLERBUTTON = 3;

  private static final int LAYOUT_BROWSER = 4;

  private static final int LAYOUT_LOGINFORGOTPWACTIVITY = 5;

  private static final int LAYOUT_PROFILEHEADER = 6;

  private static final int LAYOUT_PROFILENOLOGS = 7;

  private static final int LAYOUT_PROFILERECIPE = 8;

  private static final int LAYOUT_PROFILESTATISTIC = 9;

  private static final int LAYOUT_RECYCLERHEADING = 10;

  private static final int LAYOUT_STATISTICWEIGHTDIFFERENCESINFORMATION = 11;

  private static final int LAYOUT_STATISTICSTAB = 12;

  private static final int LAYOUT_USERINFOINPUT = 13;

  private static final int LAYOUT_WEBVIEWACTIVITY = 14;

  /**
   * Keyed by R.layout resource id, valued by the local code above; 14 entries, one per layout
   * constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Filled once when the class loads; every code handled in the switch below must be registered
    // here, or getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_1_recycler_content, LAYOUT_ASSESSMENT1RECYCLERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_footer, LAYOUT_ASSESSMENTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_recycler_button, LAYOUT_ASSESSMENTRECYCLERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browser, LAYOUT_BROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_forgot_pw_activity, LAYOUT_LOGINFORGOTPWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_header, LAYOUT_PROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_no_logs, LAYOUT_PROFILENOLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_recipe, LAYOUT_PROFILERECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_statistic, LAYOUT_PROFILESTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_heading, LAYOUT_RECYCLERHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistic_weight_differences_information, LAYOUT_STATISTICWEIGHTDIFFERENCESINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_tab, LAYOUT_STATISTICSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_input, LAYOUT_USERINFOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not in the table, such as a layout from another
    // module, which then skips straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of these layouts, so foreign layouts
      // return null even when untagged.
      final Object tag = view.getTag();
      // An untagged root for one of these layouts is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; e.g. layoutId R.layout.browser gives code 4, the
      // tag must equal "layout/browser_0", and a new BrowserBindingImpl is returned.
      switch(localizedLayoutId) {
        case  LAYOUT_ASSESSMENT1RECYCLERCONTENT: {
          if("layout/assessment_1_recycler_content_0".equals(tag)) {
            return new Assessment1RecyclerContentBindingImpl(bindingComponent, view);
          }
          // A tag with any other value, including another of these layouts' tags, is rejected with
          // an exception rather than a null result.
          throw new IllegalArgumentException("The tag for assessment_1_recycler_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSESSMENTFOOTER: {
          if("layout/assessment_footer_0".equals(tag)) {
            return new AssessmentFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for assessment_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSESSMENTRECYCLERBUTTON: {
          if("layout/assessment_recycler_button_0".equals(tag)) {
            return new AssessmentRecyclerButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for assessment_recycler_button is invalid. Received: " + tag);
        }
        case  LAYOUT_BROWSER: {
          if("layout/browser_0".equals(tag)) {
            return new BrowserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for browser is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFORGOTPWACTIVITY: {
          if("layout/login_forgot_pw_activity_0".equals(tag)) {
            return new LoginForgotPwActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_forgot_pw_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEHEADER: {
          if("layout/profile_header_0".equals(tag)) {
            return new ProfileHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILENOLOGS: {
          if("layout/profile_no_logs_0".equals(tag)) {
            return new ProfileNoLogsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_no_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILERECIPE: {
          if("layout/profile_recipe_0".equals(tag)) {
            return new ProfileRecipeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESTATISTIC: {
          if("layout/profile_statistic_0".equals(tag)) {
            return new ProfileStatisticBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERHEADING: {
          if("layout/recycler_heading_0".equals(tag)) {
            return new RecyclerHeadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_STATISTICWEIGHTDIFFERENCESINFORMATION: {
          if("layout/statistic_weight_differences_information_0".equals(tag)) {
            return new StatisticWeightDifferencesInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for statistic_weight_differences_information is invalid. Received: " + tag);
        }
        case  LAYOUT_STATISTICSTAB: {
          if("layout/statistics_tab_0".equals(tag)) {
            return new StatisticsTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for statistics_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOINPUT: {
          if("layout/user_info_input_0".equals(tag)) {
            return new UserInfoInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_info_input is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWACTIVITY: {
          if("layout/webview_activity_0".equals(tag)) {
            return new WebviewActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup; a known id either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Multi-view form: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; unknown ids return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, as this mapper builds no multi-view bindings, so a known layout with a
      // tagged first view falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the table, matching the 0 used for unknown tags below.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag; the ternary turns that into 0 instead of
    // unboxing null, which would throw NullPointerException. E.g. "layout/profile_header_0" yields
    // R.layout.profile_header.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 6, so unknown ids come back as null rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper, the base adapters one from androidx data binding, created anew on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for binding variable ids, in the same order as the constants in BR; as a
   * nested class, its table is built only when first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "foodRestrictionViewModel");
      sKeys.put(2, "profileHeaderItem");
      sKeys.put(3, "profileRecipeItem");
      sKeys.put(4, "profileStatisticItem");
      sKeys.put(5, "stats");
      sKeys.put(6, "title");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: tag string to R.layout id, 14 entries, each tag
   * identical to the one getDataBinder expects for that layout; also built on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/assessment_1_recycler_content_0", R.layout.assessment_1_recycler_content);
      sKeys.put("layout/assessment_footer_0", R.layout.assessment_footer);
      sKeys.put("layout/assessment_recycler_button_0", R.layout.assessment_recycler_button);
      sKeys.put("layout/browser_0", R.layout.browser);
      sKeys.put("layout/login_forgot_pw_activity_0", R.layout.login_forgot_pw_activity);
      sKeys.put("layout/profile_header_0", R.layout.profile_header);
      sKeys.put("layout/profile_no_logs_0", R.layout.profile_no_logs);
      sKeys.put("layout/profile_recipe_0", R.layout.profile_recipe);
      sKeys.put("layout/profile_statistic_0", R.layout.profile_statistic);
      sKeys.put("layout/recycler_heading_0", R.layout.recycler_heading);
      sKeys.put("layout/statistic_weight_differences_information_0", R.layout.statistic_weight_differences_information);
      sKeys.put("layout/statistics_tab_0", R.layout.statistics_tab);
      sKeys.put("layout/user_info_input_0", R.layout.user_info_input);
      sKeys.put("layout/webview_activity_0", R.layout.webview_activity);
    }
  }
}
