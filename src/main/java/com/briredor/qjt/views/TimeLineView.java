/*
 * Draws a square marker at the top left of its padding, a vertical line from the view's top down
 * to the marker and another from the marker to the bottom, both centered under the marker.
 * Attributes supply the drawables, the color, both sizes and a mode that drops either line.
 * layoutMarker recomputes every bound from the padding and current size; it runs after measuring,
 * on size changes and from each setter, while onDraw paints only the drawables still present.
 */
package com.briredor.qjt.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.briredor.qjt.R;

public class TimeLineView extends View {
    private Drawable markerDrawable;
    private Drawable endLineDrawable;
    private Drawable startLineDrawable;
    private Rect markerBounds = new Rect();
    private int markerSize;
    private int markerColor;
    private int lineSize;
    /**
     * Read from attribute index 3 with a default of 0, which keeps both lines.
     */
    private int lineMode;
    private Context context;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
    }

    private void layoutMarker() {
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        int measurementWithoutPadding;
        measurementWithoutPadding = measuredWidth - left - right;
        int measurementHeightWithoutPadding = measuredHeight - top - bottom;
        // The side is the smaller of the padded width and height, capped at markerSize; for
        // example, 60x40 of content with markerSize 25 gives 25.
        int side = Math.min(measurementWithoutPadding, measurementHeightWithoutPadding);
        side = Math.min(markerSize, side);

        if (markerDrawable != null) {
            int cLeft = left;
            int cTop = top;
            int cRight = left + side;
            int cBottom = top + side;


            markerDrawable.setBounds(cLeft, cTop, cRight, cBottom);
            // Both lines are placed from these bounds, so they stay aligned with the marker.
            markerBounds = markerDrawable.getBounds();

            // A color of 0 skips tinting, and drawable types other than the three listed keep
            // their own colors.
            if (markerColor != 0) {
                if (markerDrawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) markerDrawable).getPaint().setColor(markerColor);
                } else if (markerDrawable instanceof GradientDrawable) {
                    ((GradientDrawable) markerDrawable).setColor(markerColor);
                } else if (markerDrawable instanceof ColorDrawable) {
                    ((ColorDrawable) markerDrawable).setColor(markerColor);
                }
            }
        }

        // lineSize >> 1 halves the width to center the line; for example, center 12 and size 2
        // give 11 to 13.
        int cLineLeft = markerBounds.centerX() - (lineSize >> 1);

        // 1 hides the start line, 2 the end line, 3 both
        if (lineMode == 1) {
            // While lineMode drops a line, each layout pass nulls it again, including the pass
            // right after setStartLine or setEndLine.
            startLineDrawable = null;
        } else if (lineMode == 2) {
            endLineDrawable = null;
        } else if (lineMode == 3) {
            startLineDrawable = null;
            endLineDrawable = null;
        }

        if (startLineDrawable != null) {
            // Runs from the very top of the view, ignoring top padding, down to the marker's top.
            startLineDrawable.setBounds(cLineLeft, 0, cLineLeft + lineSize, markerBounds.top);
        }

        if (endLineDrawable != null) {
            // Runs from the marker's bottom to the full height, ignoring bottom padding.
            endLineDrawable.setBounds(cLineLeft, markerBounds.bottom, cLineLeft + lineSize, measuredHeight);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.timeline_style);
        // Index 0 gives the marker, 1 its color, 2 its size, 3 the line mode, 4 both line
        // drawables and 5 the line width.
        markerDrawable = typedArray.getDrawable(0);
        startLineDrawable = typedArray.getDrawable(4);
        endLineDrawable = typedArray.getDrawable(4);
        lineMode = typedArray.getInt(3, 0);
        markerColor = typedArray.getColor(1, ContextCompat.getColor(context, android.R.color.holo_orange_dark));
        // Both defaults are raw pixels: 25 for the marker and 2 for the lines.
        markerSize = typedArray.getDimensionPixelSize(2, 25);
        lineSize = typedArray.getDimensionPixelSize(5, 2);

        typedArray.recycle();

        // With no marker attribute, a platform color drawable is used, so a marker is still drawn.
        if (markerDrawable == null) {
            markerDrawable = ContextCompat.getDrawable(context, android.R.color.holo_red_dark);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null checks cover lines dropped by lineMode or missing from the attributes.
        if (markerDrawable != null) {
            markerDrawable.draw(canvas);
        }
        if (startLineDrawable != null) {
            startLineDrawable.draw(canvas);
        }
        if (endLineDrawable != null) {
            endLineDrawable.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired size is markerSize plus padding, and resolveSizeAndState fits it to the
        // parent's spec; for example, 25 with 4 px padding on each side asks for 33.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth =  markerSize + getPaddingLeft() + getPaddingRight();
        int desiredHeight = markerSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSizeAndState(desiredWidth, widthMeasureSpec, 0),
                resolveSizeAndState(desiredHeight, heightMeasureSpec, 0));
        // During measure, getWidth and getHeight still return the last laid-out size, so
        // onSizeChanged lays out again with the new size.
        layoutMarker();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutMarker();
    }

    public void setColor(int color) {
        if (markerDrawable instanceof ShapeDrawable) {
            ((ShapeDrawable) markerDrawable).getPaint().setColor(color);
        } else if (markerDrawable instanceof GradientDrawable) {
            ((GradientDrawable) markerDrawable).setColor(color);
        } else if (markerDrawable instanceof ColorDrawable) {
            ((ColorDrawable) markerDrawable).setColor(color);
        }
        // This pass tints again with markerColor when that is nonzero.
        layoutMarker();
    }

    public void setEndLine(Drawable drawable) {
        endLineDrawable = drawable;
        layoutMarker();
    }

    public void setLineSize(int size) {
        lineSize = size;
        layoutMarker();
    }

    public void setMarkerSize(int size) {
        // Only the bounds are recomputed; the measured size keeps the old markerSize until the
        // next measure.
        markerSize = size;
        layoutMarker();
    }

    public void setStartLine(Drawable drawable) {
        startLineDrawable = drawable;
        layoutMarker();
    }
}
