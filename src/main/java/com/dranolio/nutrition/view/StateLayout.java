/*
 * Switches a FrameLayout so that one child is visible at a time, among the content, loading, error
 * and optional empty views. The constructor reads view ids from attributes. onFinishInflate
 * resolves each view, inflating default loading and error layouts when no id is given, and then
 * shows the content. Each show call hides every other child. bindLoading wraps an Observable so
 * that subscribing shows loading, each item shows content and termination hides loading. Only the
 * default error layout gets an ErrorViewHolder, so only it can display an InlineError.
 */
package com.dranolio.nutrition.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.error.InlineError;

import rx.Observable;

/**
 * A simple container to automatically show the loading, empty or error view.
 * Either observe an Observable via {@link #bindLoading()} or manually call {@link #showLoading()},
 * {@link #showContent()}, {@link #showEmptyView()} & {@link #showError(InlineError, View.OnClickListener)}.
 * By default the contentView is the first child view of this layout or the child view with the id
 * specified by 'app:contentView'.
 */
public class StateLayout extends FrameLayout {

  private View contentView;
  /**
   * Zero in any of these id fields means that attribute was not given.
   */
  private int contentViewId;

  private View loadingView;
  private int loadingViewId;

  private View errorView;
  private int errorViewId;

  private View emptyView;
  private int emptyViewId;

  private ErrorViewHolder errorViewHolder;

  public StateLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Styleable indices used: 0 content, 1 empty, 2 error, 3 loading; a missing attribute yields
    // 0.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout);
    contentViewId = a.getResourceId(0, 0);
    loadingViewId = a.getResourceId(3, 0);
    errorViewId = a.getResourceId(2, 0);
    emptyViewId = a.getResourceId(1, 0);
    a.recycle();
  }

  private void initContentView() {
    if (contentViewId != 0) {
      contentView = findViewById(contentViewId);
      if (contentView == null) {
        throw new IllegalStateException("Could not find content view with id "
                + getResources().getResourceName(contentViewId));
      }
    } else {
      int count = getChildCount();
      if (count == 0) {
        throw new IllegalStateException("No content view found! "
                + "Add at least one child view to the layout.");
      } else if (count > 1) {
        throw new IllegalStateException("Found more than one child view, "
                + "use 'app:contentView' to define the content view!");
      } else {
        contentView = getChildAt(0);
      }
    }
  }

  private void initEmptyView() {
    if (emptyViewId != 0) {
      emptyView = findViewById(emptyViewId);
      if (emptyView == null) {
        throw new IllegalStateException("Could not find empty view with id "
                + getResources().getResourceName(emptyViewId));
      }
    }
  }

  /**
   * With no custom error id, the default layout is inflated into this layout and its root id is
   * adopted. View.inflate with a non-null root returns that root, so the holder finds its views
   * anywhere in this layout.
   */
  private void initErrorView() {
    if (errorViewId == 0) {
      View customView = View.inflate(getContext(), R.layout.view_state_layout_error, this);
      errorViewHolder = new ErrorViewHolder(customView);
      errorViewId = R.id.view_error_state;
    }

    errorView = findViewById(errorViewId);
    if (errorView == null) {
      throw new IllegalStateException("Could not find error view with id "
              + getResources().getResourceName(errorViewId));
    }
  }

  private void initLoadingView() {
    if (loadingViewId == 0) {
      View.inflate(getContext(), R.layout.view_state_layout_loading, this);
      loadingViewId = R.id.view_loading_state;
    }

    loadingView = findViewById(loadingViewId);
    if (loadingView == null) {
      throw new IllegalStateException("Could not find loading view with id "
              + getResources().getResourceName(loadingViewId));
    }
  }

  /**
   * Every child other than viewToShow becomes GONE, including any extra children, so exactly one
   * child stays visible when viewToShow is a child.
   */
  private void setViewVisible(View viewToShow) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.setVisibility(child.equals(viewToShow) ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Completion or error both hide loading. If the source ends without emitting an item, all
   * children stay GONE until another show call.
   */
  public <T> Observable.Transformer<T, T> bindLoading() {
    return observable -> observable
            .doOnSubscribe(this::showLoading)
            .doOnNext(item -> showContent())
            .doOnTerminate(this::hideLoading);
  }

  /**
   * Only hides the loading view; it does not reveal any other child.
   */
  public void hideLoading() {
    loadingView.setVisibility(GONE);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Content must be resolved first: its child-count check has to see only the declared children,
    // before the default loading and error layouts are inflated in and raise the count.
    initContentView();
    initLoadingView();
    initErrorView();
    initEmptyView();
    setViewVisible(contentView);
  }

  public void showContent() {
    setViewVisible(contentView);
  }

  public void showEmptyView() {
    if (emptyView == null) {
      throw new IllegalStateException("No empty view set!");
    }
    setViewVisible(emptyView);
  }

  /**
   * Needs the default error layout, since errorViewHolder stays null whenever a custom error id
   * was given.
   */
  public void showError(InlineError inlineError, View.OnClickListener retryClickListener) {
    if (errorViewHolder == null) {
      throw new IllegalStateException("Can only be called when default error view is used!");
    }
    errorViewHolder.bind(inlineError, retryClickListener);
    setViewVisible(errorView);
  }

  public void showLoading() {
    setViewVisible(loadingView);
  }

  /**
   * Shows whichever error view was resolved, default or custom, without changing its contents.
   */
  public void showError() {
    setViewVisible(errorView);
  }

  static final class ErrorViewHolder {

    @BindView(R.id.error_state_action)
    TextView actionButton;

    @BindView(R.id.error_state_message)
    TextView message;

    @BindView(R.id.error_state_icon)
    ImageView icon;

    ErrorViewHolder(View view) {
      ButterKnife.bind(this, view);
    }

    /**
     * Each of icon, message and action is shown only when its resource id is non-zero. For
     * example, an error with an icon and a message but action id 0 hides the button. The retry
     * listener is set either way.
     */
    private void bind(InlineError inlineError, View.OnClickListener retryClickListener) {
      if (inlineError.iconResId() != 0) {
        icon.setImageResource(inlineError.iconResId());
        icon.setVisibility(VISIBLE);
      } else {
        icon.setVisibility(GONE);
      }

      if (inlineError.messageResId() != 0) {
        message.setText(inlineError.messageResId());
        message.setVisibility(VISIBLE);
      } else {
        message.setVisibility(GONE);
      }

      actionButton.setOnClickListener(retryClickListener);
      if (inlineError.actionResId() != 0) {
        actionButton.setText(inlineError.actionResId());
        actionButton.setVisibility(VISIBLE);
      } else {
        actionButton.setVisibility(GONE);
      }
    }
  }
}
