// Stand-in for design TabLayout: a horizontal strip of text tabs; a tap selects a tab and is reported to the listener.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        final TextView view;
        int position = -1;

        Tab(TextView view) {
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        /** -1 until the tab is added. */
        public int getPosition() {
            return position;
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.horizontalScrollViewStyle);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        final Tab tab = new Tab(view);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
        return tab;
    }

    /** Adds the tab at the end; the first tab added is selected. */
    public void addTab(Tab tab) {
        // The design library TabLayout throws IllegalArgumentException when given a tab created by
        // a different TabLayout; this stub adds any tab without that check.
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (selected == null) {
            selectTab(tab);
        } else {
            markSelected(tab, false);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    void selectTab(Tab tab) {
        if (tab == selected) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = selected;
        selected = tab;
        if (previous != null) {
            markSelected(previous, false);
            if (listener != null) {
                listener.onTabUnselected(previous);
            }
        }
        markSelected(tab, true);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    /**
     * This stub marks the selected tab with bold text and full opacity, and the others with 0.6
     * opacity; the design library styles tab text through its text color state list instead.
     */
    private static void markSelected(Tab tab, boolean isSelected) {
        tab.view.setSelected(isSelected);
        tab.view.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        tab.view.setAlpha(isSelected ? 1f : 0.6f);
    }
}
