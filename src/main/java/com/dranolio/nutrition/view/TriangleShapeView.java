/*
 * Draws a filled right triangle whose colour follows the enabled state. init reads the enabled and
 * disabled colours from attribute indices 1 and 0, falling back to resource colours. setEnabled
 * swaps the paint colour and invalidates. onDraw rebuilds the path on every draw.
 */
package com.dranolio.nutrition.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dranolio.nutrition.R;

public class TriangleShapeView extends View {

  private int colorEnabled = R.color.black_alpha_50;
  private int colorDisabled = R.color.grey_300;
  private Paint paint = new Paint();
  private Path path = new Path();

  public TriangleShapeView(Context context) {
    super(context);
    init(context, null);
  }

  public TriangleShapeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public TriangleShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TriangleShapeView);
    //noinspection ResourceType
    colorEnabled = a.getColor(1,
            ContextCompat.getColor(getContext(), R.color.black_alpha_50));
    //noinspection ResourceType
    colorDisabled = a.getColor(0,
            ContextCompat.getColor(getContext(), R.color.grey_300));
    a.recycle();

    paint.setColor(colorEnabled);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Both legs of the triangle are as long as the view's width
    int x = getWidth();

    path.reset();

    // For a width of 40 the vertices are (40,0), (40,40) and (0,40), which puts the right angle at
    // the bottom-right. If the height is less than the width, the lower part is cut off.
    path.moveTo(x, 0);
    path.lineTo(x, x);
    path.lineTo(0, x);

    path.lineTo(x, 0); // Close triangle to go back to the start
    path.close();

    canvas.drawPath(path, paint);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    if (enabled) {
      paint.setColor(colorEnabled);
    } else {
      paint.setColor(colorDisabled);
    }
    // A redraw is needed because only the paint changed, not the size or layout.
    invalidate();
  }
}
