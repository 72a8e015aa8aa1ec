/*
 * Renders a flat list of categories at levels one to three. A level-one row shows an expanded or
 * collapsed icon, depending on whether its first child is the next list item. Level-two and
 * level-three rows can show counts taken from the ShoppingCart singleton. Each bind resets the
 * title, applies the LevelStyle for the level, and then layers the selection look and sibling
 * lines on top, so the order of those steps matters. itemsByKey maps ids to categories for
 * counting and is refilled in the constructor and on every notifyDataSetChanged.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.common.CountFormatter;
import com.briredor.qjt.model.Category;
import com.briredor.qjt.model.ShoppingCart;
import com.briredor.qjt.utils.UiUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryAdapter extends ArrayAdapter<Category> {
    List<Category> items;
    /**
     * Id-to-category index read by countItems and filled by rebuildIndex.
     */
    Map<String, Category> itemsByKey = new HashMap<>();
    Context context;
    int layoutRes;
    int indent;
    LevelStyle levelOneStyle, levelTwoStyle, levelThreeStyle;
    /**
     * highlighted is only stored and returned. selected drives the bold text and the selected
     * backgrounds in getView.
     */
    Category highlighted, selected;
    ShoppingCart statistics = ShoppingCart.getInstance();
    boolean showCount;

    public CategoryAdapter(Context context, int resource, List<Category> objects, boolean showCount) {
        super(context, resource, objects);

        this.context = context;
        layoutRes = resource;
        items = objects;
        // Base left padding, 10dp converted to pixels, that every title gets before level-specific
        // changes.
        indent = UiUtils.dipToPx(context, 10); // 起始的缩进
        this.showCount = showCount;

        // One style per level: a background, a row height from a dimension resource, a text size
        // that TextView.setTextSize reads as sp, and a color.
        levelOneStyle = new LevelStyle(this, levelOneDrawable(),
                context.getResources().getDimensionPixelSize(R.dimen.height_primary_category),
                13f, ContextCompat.getColor(context, R.color.colorPlaceHolder));

        levelTwoStyle = new LevelStyle(this, levelTwoDrawable(),
                context.getResources().getDimensionPixelSize(R.dimen.height_secondary_category),
                14f, ContextCompat.getColor(context, R.color.colorPlaceHolder));

        levelThreeStyle = new LevelStyle(this, levelThreeDrawable(),
                context.getResources().getDimensionPixelSize(R.dimen.height_tertiary_category),
                12f, ContextCompat.getColor(context, R.color.colorTertiaryTitle));

        rebuildIndex();
    }

    /**
     * Adds the count for the category itself to the counts of its direct children only; a parent
     * with 2 and children with 1 and 3 gives 6. The id must be present in itemsByKey.
     */
    private int countItems(String parentCategoryId) {
        Category parent = itemsByKey.get(parentCategoryId);
        int count = statistics.countOf(parentCategoryId);
        for (Category child : parent.getChildren()) {
            count += statistics.countOf(child.getId());
        }
        return count;
    }

    private void applyStyle(RelativeLayout view, TextView text, LevelStyle style) {
        // The row height is the level's dimension plus one pixel.
        view.getLayoutParams().height = style.height + 1;
        text.setTextSize(style.textSize);
        text.setTextColor(style.textColor);
        view.setBackgroundResource(style.backgroundRes);
    }

    /**
     * Any level other than 1, 2 or 3 falls back to the level-one style.
     */
    private void applyLevelStyle(RelativeLayout view, TextView text, Category category) {
        LevelStyle style = levelOneStyle;
        switch (category.getLevel()) {
            case 1:
                style = levelOneStyle;
                break;
            case 2:
                style = levelTwoStyle;
                break;
            case 3:
                style = levelThreeStyle;
                break;
        }
        applyStyle(view, text, style);
    }

    private int levelOneDrawable() {
        return R.drawable.bg_category_primary;
    }

    private int levelTwoDrawable() {
        return R.drawable.bg_category_secondary;
    }

    private int levelThreeDrawable() {
        return R.drawable.bg_category_tertiary;
    }

    private int selectedLevelTwoDrawable() {
        return R.drawable.bg_category_secondary_selected;
    }

    private int selectedLevelThreeDrawable() {
        return R.drawable.bg_category_secondary_selected;
    }


    /**
     * Clears the padding, compound drawables and bold typeface that a recycled row may carry from
     * an earlier bind, leaving only the base indent.
     */
    private void resetTextView(TextView text) {
        text.setPadding(indent, 0, 0, 0);
        text.setCompoundDrawablePadding(0);
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        text.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * True when the category is shown expanded, meaning its first child is the very same object as
     * the next item. An equal but distinct instance counts as collapsed, and the last position
     * always gives false.
     */
    private boolean isChildOfNext(Category category, int pos) {
        return (pos < items.size() - 1) && category.hasChildren() && category.getChildren().get(0) == items.get(pos + 1);
    }

    private void rebuildIndex() {
        for (Category category : items) {
            itemsByKey.put(category.getId(), category);
        }
    }

    public Category getSelected() {
        return selected;
    }

    public void setSelected(Category selected) {
        this.selected = selected;
    }

    /**
     * Compares by id rather than by reference, so a selected object from another load still
     * matches.
     */
    private boolean isSelected(Category category) {
        return selected != null && selected.getId().equals(category.getId());
    }

    public Category getHighlighted() {
        return highlighted;
    }

    public void setHighlighted(Category highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        LevelItemHolder holder;
        if (row == null) {
            holder = new LevelItemHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(layoutRes, parent, false);

            holder.title = (TextView) row.findViewById(R.id.cat_name);
            holder.row = (RelativeLayout) row.findViewById(R.id.row);
            holder.count = (TextView) row.findViewById(R.id.cat_items_count);
            holder.icon = (ImageView) row.findViewById(R.id.cat_indicator_icon);
            holder.bottomLine = (View) row.findViewById(R.id.bottom_line);
            holder.topLine = (View) row.findViewById(R.id.top_line);
            row.setTag(holder);
        } else {
            holder = (LevelItemHolder) row.getTag();
        }
        Category category = getItem(position);
        holder.title.setText(category.getName());
        // The reset must come before the style and the level switch, which build on the cleared
        // state. Without it, a recycled row can keep the padding or bold of its previous category.
        resetTextView(holder.title);
        applyLevelStyle(holder.row, holder.title, category);
        // Count and icon start hidden, and only the branches below show them.
        holder.count.setVisibility(View.GONE);
        holder.icon.setVisibility(View.GONE);

        // 主分类视图有展开分类功能。
        switch (category.getLevel()) {
            case 1:
                holder.icon.setVisibility(View.VISIBLE);
                int idCategoryDrawable = isChildOfNext(category, position) ? R.drawable.ic_level_2_category_expanded : R.drawable.ic_level_2_category_collapsed;
                holder.icon.setImageResource(idCategoryDrawable);
                break;
            case 2:
                // A level-two row that is the parent of the selected category is also drawn bold
                // in the normal text color. The match is by object identity on getParent.
                if (selected != null && selected.getParent() == category) {
                    holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    holder.title.setTypeface(null, Typeface.BOLD);
                }
                if (showCount) {
                    // Sums the category's own count and its children's counts. The badge shows
                    // only when the sum is above zero.
                    int count = countItems(category.getId());
                    holder.count.setText(CountFormatter.format(count));
                    holder.count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }
                break;
            case 3:
                // Level-three titles replace the base indent with 15dp.
                holder.title.setPadding(UiUtils.dipToPx(context, 15), 0, 0, 0);
                if (showCount) {
                    int count = statistics.countOf(category.getId());
                    holder.count.setText(CountFormatter.format(count));
                    holder.count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }
                break;
        }
        // Runs after the level switch so that selection overrides the level's background and
        // color. Level one has no selected look.
        if (isSelected(category)) {
            switch (category.getLevel()) {
                case 2:
                    holder.title.setTypeface(null, Typeface.BOLD);
                    holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    holder.row.setBackgroundResource(selectedLevelTwoDrawable());
                    break;
                case 3:
                    holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorTertiaryTitle));
                    holder.row.setBackgroundResource(selectedLevelThreeDrawable());
                    break;
            }
        }
        // Both lines are hidden first so that recycled rows lose them. Level one never shows them,
        // and a row that is both first and last sibling shows both.
        holder.topLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.GONE);
        if (category.getLevel() != 1) {
            if (category.isFirstSibling()) {
                holder.topLine.setVisibility(View.VISIBLE);
            }
            if (category.isLastSibling()) {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }
        return row;
    }

    @Override
    public void notifyDataSetChanged() {
        rebuildIndex();
        super.notifyDataSetChanged();
    }
}
