/*
 * A ViewGroup that places children left to right and starts a new line when the next child's
 * width, margins included, would not fit. onMeasure runs the same wrapping to work out the
 * layout's own size. onLayout repeats it and stores each line's views, height and starting x in
 * three parallel lists, then positions the children. Horizontal gravity applies to each line,
 * vertical gravity to the whole block of lines, and each child's own vertical gravity places it
 * within its line. Children must carry GravityLayoutParams, which checkLayoutParams enforces.
 */
package com.briredor.qjt.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class QJTFlowLayout extends ViewGroup {

    /**
     * The default is top plus start, or left on platforms without start gravity.
     */
    private int gravity = Gravity.TOP | (supportsGravityStart() ? Gravity.START : Gravity.LEFT);
    /**
     * lineViews, lineHeights and lineStarts are parallel lists indexed by line and rebuilt on
     * every onLayout.
     */
    private final List<List<View>> lineViews = new ArrayList<List<View>>();
    private final List<Integer> lineHeights = new ArrayList<Integer>();

    private final List<Integer> lineStarts = new ArrayList<Integer>();

    public QJTFlowLayout(Context context) {
        this(context, null);
    }

    public QJTFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QJTFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, LayoutAttrs.gravityAttrs, defStyle, 0);
        try {
            final int gravityAttribute = attributes.getInt(0, -1);
            // Only positive values are applied, so a missing attribute (-1) or 0 keeps the
            // default.
            if (gravityAttribute > 0) {
                setGravity(gravityAttribute);
            }
        } finally {
            attributes.recycle();
        }
    }

    private static boolean supportsGravityStart() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    protected GravityLayoutParams createDefaultParams() {
        return new GravityLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public GravityLayoutParams createParams(AttributeSet attrs) {
        return new GravityLayoutParams(getContext(), attrs);
    }

    protected GravityLayoutParams createParams(ViewGroup.LayoutParams params) {
        return new GravityLayoutParams(params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createParams(attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return createParams(layoutParams);
    }

    /**
     * Params of any other type are converted through generateLayoutParams(LayoutParams).
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof GravityLayoutParams;
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        lineViews.clear();
        lineHeights.clear();
        lineStarts.clear();

        // The width excludes horizontal padding, but the height includes vertical padding; both
        // are used in the gravity arithmetic.
        final int layoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int layoutHeight = getHeight();

        int lineWidth = 0;
        int lineHeight = 0;
        // contentHeight sums the line heights, starting from the top padding, for vertical gravity.
        int contentHeight = getPaddingTop();

        List<View> currentLine = new ArrayList<View>();
        float horizontalGravityFactor;
        // START and END share their low bits with LEFT and RIGHT, so they map to those cases
        // whatever the layout direction. The factor is the share of a line's spare width placed
        // before it.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                horizontalGravityFactor = 0;
                break;

            case Gravity.RIGHT:
                horizontalGravityFactor = 1;
                break;

            case Gravity.CENTER_HORIZONTAL:
                horizontalGravityFactor = .5f;
                break;

            default:
                horizontalGravityFactor = 0;
                break;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }
            final GravityLayoutParams lp = (GravityLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // childHeight includes only the bottom margin; childHeightTotal adds the top margin to
            // give the child's full line height.
            int childHeight = child.getMeasuredHeight() + lp.bottomMargin;

            int childHeightTotal = childHeight + lp.topMargin;

            if (lineWidth + childWidth > layoutWidth) { // need a new line
                lineHeights.add(lineHeight);
                lineViews.add(currentLine);
                lineStarts.add((int) (horizontalGravityFactor * (layoutWidth - lineWidth)) + getPaddingLeft());
                contentHeight += lineHeight;
                lineHeight = 0;
                lineWidth = 0;
                currentLine = new ArrayList<View>();
            }

            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeightTotal);
            currentLine.add(child);
        }
        // With no visible children this still records a single empty line of height 0.
        lineHeights.add(lineHeight);
        lineViews.add(currentLine);
        // the last line will never have been added, so we do so now.
        lineStarts.add((int) (horizontalGravityFactor * (layoutWidth - lineWidth)) + getPaddingLeft());

        contentHeight += lineHeight;

        float verticalGravityFactor;
        // This factor positions the whole block of lines, not each line on its own.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                verticalGravityFactor = 0;
                break;

            case Gravity.BOTTOM:
                verticalGravityFactor = 1;
                break;

            case Gravity.CENTER_VERTICAL:
                verticalGravityFactor = .5f;
                break;

            default:
                verticalGravityFactor = 0;
                break;
        }

        // Example: height 500, content 300 and centre give 100; taller content makes it negative.
        int verticalOffset = (int) (verticalGravityFactor * (layoutHeight - contentHeight));

        int lineIndex = 0;
        // Each line starts below the previous one; verticalOffset is added per child, not here.
        int childTop = getPaddingTop();
        for (List<View> line : lineViews) {
            lineHeight = lineHeights.get(lineIndex);
            int childLeft = lineStarts.get(lineIndex);
            lineIndex++;

            for (View child : line) {
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                final GravityLayoutParams lp = (GravityLayoutParams) child.getLayoutParams();
                // Children that match the parent's height are measured again so that they fill
                // their line exactly, with the width spec chosen as in onMeasure.
                if (lp.height == LayoutParams.MATCH_PARENT) { // if match parent
                    final int widthSpec;
                    if (lp.width == LayoutParams.MATCH_PARENT) {
                        widthSpec = MeasureSpec.makeMeasureSpec(layoutWidth - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY);
                    } else if (lp.width >= 0) {
                        widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
                    } else {
                        widthSpec = MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.AT_MOST);
                    }
                    final int heightSpec = MeasureSpec.makeMeasureSpec(lineHeight - lp.topMargin
                            - lp.bottomMargin, MeasureSpec.EXACTLY);
                    child.measure(widthSpec, heightSpec);
                }

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                int childVerticalGravity = 0;
                if (Gravity.isVertical(lp.gravity)) {
                    // The switch compares the whole gravity value, so only exactly
                    // CENTER_VERTICAL, CENTER or BOTTOM shift the child, and combined values stay
                    // at the top. For example, a line of 60, a child of 40 and margins of 5 and 5
                    // give 5 for centre and 10 for bottom.
                    switch (lp.gravity) {
                        case Gravity.CENTER_VERTICAL:
                        case Gravity.CENTER:
                            childVerticalGravity = (lineHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2;
                            break;
                        case Gravity.BOTTOM:
                            childVerticalGravity = lineHeight - childHeight - lp.topMargin - lp.bottomMargin;
                            break;
                    }
                }

                child.layout(lp.leftMargin + childLeft, lp.topMargin + childTop + childVerticalGravity + verticalOffset,
                        childLeft + childWidth + lp.leftMargin, childTop + childHeight + lp.topMargin
                                + childVerticalGravity + verticalOffset);
                // Advance past the child and both of its margins.
                childLeft += childWidth + lp.leftMargin + lp.rightMargin;
            }
            childTop += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass sets a default size, which setMeasuredDimension at the end replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int heightTot = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int workingWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int workingHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // heightTot starts with both vertical paddings; line heights are added as lines close.
        heightTot += getPaddingTop() + getPaddingBottom();

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The last index closes the final line, even when that child is GONE.
            boolean endOfLine = i == count - 1;
            int childWidthMode;
            int childWidth;
            int childHeightMode;
            int childHeight;

            if (child.getVisibility() == GONE) {
                if (endOfLine) {
                    // if the current child ends the layout set the full width
                    width = Math.max(width, lineWidth);

                    heightTot += lineHeight;
                }
                continue;
            }

            // measure the child with margins
            measureChildWithMargins(child, widthMeasureSpec, lineWidth, heightMeasureSpec, heightTot);
            final GravityLayoutParams lp = (GravityLayoutParams) child.getLayoutParams();
            if (lp.width == LayoutParams.MATCH_PARENT) {
                childWidthMode = MeasureSpec.EXACTLY;
                childWidth = workingWidth - (lp.leftMargin + lp.rightMargin);
            } else if (lp.width >= 0) {
                childWidthMode = MeasureSpec.EXACTLY;
                childWidth = lp.width;
            } else {
                childWidthMode = MeasureSpec.AT_MOST;
                childWidth = workingWidth;
            }
            if (lp.height >= 0) {
                childHeightMode = MeasureSpec.EXACTLY;
                childHeight = lp.height;
            } else if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
                // Mode 0 is UNSPECIFIED, so under an unbounded parent the child chooses its own
                // height.
                childHeightMode = childHeight = 0;
            } else {
                childHeightMode = MeasureSpec.AT_MOST;
                childHeight = workingHeight;
            }

            // perform measurement
            final int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, childWidthMode);
            final int heightSpec = MeasureSpec.makeMeasureSpec(childHeight, childHeightMode);
            // This measure replaces the one from measureChildWithMargins, so the child's size
            // comes from the specs built here.
            child.measure(widthSpec, heightSpec);

            int childTotalWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // For example, workingWidth 300, a line at 250 and a child of 80 wrap, and that child
            // starts the new line.
            if (lineWidth + childTotalWidth > workingWidth) {
                width = Math.max(width, lineWidth);
                heightTot += lineHeight;
                // line wrapped
                lineHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                lineWidth = childTotalWidth;
            } else {
                lineWidth += childTotalWidth;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }

            if (endOfLine) {
                width = Math.max(width, lineWidth);
                heightTot += lineHeight;
            }
        }

        // return the width of the QJTFlowLayout
        width += getPaddingLeft() + getPaddingRight();
        // Any width mode other than EXACTLY uses the widest line plus horizontal padding; the
        // height follows the same rule below.
        workingWidth = (widthSpecMode != MeasureSpec.EXACTLY) ? width : MeasureSpec.getSize(widthMeasureSpec);
        workingHeight = (heightSpecMode != MeasureSpec.EXACTLY) ? heightTot : workingHeight;
        setMeasuredDimension(workingWidth, workingHeight);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setGravity(int gravity) {
        // Setting the current value again does nothing and requests no layout.
        if (this.gravity != gravity) {
            // This mask also covers the START and END bits, so a relative gravity counts as a
            // horizontal part.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                // no horizontal gravity set, we'll use start
                gravity |= supportsGravityStart() ? Gravity.START : Gravity.LEFT;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                // no vertical gravity set, set it to the default top
                gravity |= Gravity.TOP;
            }
            this.gravity = gravity;
            // onLayout reads gravity, so a new layout pass is needed to apply the change.
            requestLayout();
        }
    }

}
