/*
 * Shows, fills and hides an inline error panel inside an activity's layout. init must run first:
 * it binds errorGroup from the activity, and both showError and hideError dereference that field.
 * ErrorItem carries resource ids for the message, icon and action, and showError applies each id
 * only when it is non-zero.
 */
package com.dranolio.nutrition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.NutritionPresenter;

@Deprecated
public class InlineErrorPresenter extends NutritionPresenter {

  @BindView(R.id.group_error) View errorGroup;

  /**
   * Builds a retry action with a no-connection icon and message. The type is left at 0, so isType
   * returns false for all three type constants.
   */
  public static ErrorItem getDefaultErrorItem() {
    return new ErrorItem()
        .setActionId(R.string.fl_mob_nut_table_loading_error_view_retry)
        .setIconId(R.drawable.icn_no_connection)
        .setMessageId(R.string.fl_mob_nut_common_connection_error);
  }

  public void hideError() {
    errorGroup.setVisibility(View.GONE);
  }

  @Override
  public void init(BaseActivity activity) {
    super.init(activity);
    ButterKnife.bind(this, activity);
  }

  /**
   * A zero messageId leaves whatever text the message view already shows, while a zero iconId
   * hides the icon.
   */
  public void showError(final ErrorItem errorItem,
      final View.OnClickListener onClickListener) {
    errorGroup.setVisibility(View.VISIBLE);

    TextView text = (TextView) errorGroup.findViewById(R.id.txt_error_message);
    if (errorItem.messageId != 0) {
      text.setText(errorItem.messageId);
    }
    ImageView icon = (ImageView) errorGroup.findViewById(R.id.img_error_icon);
    if (errorItem.iconId != 0) {
      icon.setVisibility(View.VISIBLE);
      icon.setImageResource(errorItem.iconId);
    } else {
      icon.setVisibility(View.GONE);
    }

    TextView action = (TextView) errorGroup.findViewById(R.id.btn_error_action);
    // The action button needs both a listener and a non-zero actionId; if either is missing, the
    // button is hidden.
    if (onClickListener == null || errorItem.actionId == 0) {
      action.setVisibility(View.GONE);
    } else {
      action.setVisibility(View.VISIBLE);
      // The wrapper hides the panel before calling the caller's listener, so a retry starts with
      // the error already gone.
      action.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          hideError();
          onClickListener.onClick(v);
        }
      });
      action.setText(errorItem.actionId);
    }
  }

  public static class ErrorItem {
    /**
     * Type codes for setType and isType: NO_ITEMS is 1, NO_CONNECTION is 2 and UNKNOWN is 3, so
     * the default type of 0 matches none of them.
     */
    public static final int NO_ITEMS = 1;
    public static final int NO_CONNECTION = 1 + 1;
    public static final int UNKNOWN = 1 + 2;

    int type;

    int actionId;

    int iconId;

    int messageId;

    public boolean isType(int errorType) {
      return this.type == errorType;
    }

    /**
     * The three id setters return this so calls can be chained, as in getDefaultErrorItem; setType
     * returns void and cannot continue such a chain.
     */
    public ErrorItem setActionId(int actionId) {
      this.actionId = actionId;
      return this;
    }

    public ErrorItem setIconId(int iconId) {
      this.iconId = iconId;
      return this;
    }

    public ErrorItem setMessageId(int messageId) {
      this.messageId = messageId;
      return this;
    }

    public void setType(int type) {
      this.type = type;
    }
  }
}
