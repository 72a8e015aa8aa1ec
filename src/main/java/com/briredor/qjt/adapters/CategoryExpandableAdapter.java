/*
 * Drives a two-level category list: groups come from the level-1 categories, and each child row
 * shows a category with a collapsible flow of selectable check boxes. Every child row gets a fresh
 * CategoryChildHolder kept in childHolders, which ExpandToggleListener uses to collapse the other
 * rows. A row's check boxes share one list, so the check listeners uncheck the rest of the row and
 * report the choice to selectListener. setCategories must run before the list is shown, since it
 * builds both the groups and the holder set.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.model.Category;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.GravityLayoutParams;
import com.briredor.qjt.views.QJTFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Groups are the level-1 categories. Each child row shows a title and a flow of check boxes, "All"
 * first, then one per subcategory. The box whose category id is selectedId is preselected once.
 */
public class CategoryExpandableAdapter extends BaseExpandableListAdapter
{
    private Context context;
    private List<Category> categories;
    /**
     * Rebuilt only by setCategories; while it is null the list reports no groups.
     */
    private ArrayList<Category> visibleGroups;
    /**
     * Holders of the child rows currently built; a row's old holder is dropped when its view comes
     * back as convertView.
     */
    HashSet<CategoryChildHolder> childHolders;
    CategorySelectListener selectListener;
    private String selectedId;

    public CategoryExpandableAdapter(Context context, List<Category> categories, String selectedId) {
        this.context = context;
        this.categories = categories;
        this.selectedId = selectedId;
    }

    private void buildVisibleGroups() {
        visibleGroups = new ArrayList<Category>();
        // Only level-1 entries become groups, kept in their source order.
        for(Category category : categories) {
            if(category.getLevel()==1) {
                visibleGroups.add(category);
            }
        }
    }

    public void setSelectListener(CategorySelectListener listener) {
        this.selectListener = listener;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;

        // A new set for each data change, so holders of rows built from the old data no longer
        // receive collapse calls.
        childHolders = new HashSet<CategoryChildHolder>();
        buildVisibleGroups();

        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child positions index the level-1 group's own children list, the same list getChildView
        // draws from.
        return visibleGroups.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        // A new child view is inflated on every call rather than reusing convertView, so the flow
        // starts empty each time; convertView only tells which old holder to forget.
        View view = View.inflate(parent.getContext(), R.layout.list_item_category_child, null);
        if(convertView != null && convertView.getTag() instanceof CategoryChildHolder) {
            childHolders.remove(convertView.getTag());
        }
        // The holder is new, so expanded starts false and every rebuilt row is drawn collapsed.
        CategoryChildHolder holder = new CategoryChildHolder(this);

        holder.titleView = (TextView)view.findViewById(R.id.text_category_title);
        holder.flowLayout = (QJTFlowLayout)view.findViewById(R.id.flowlayout);

        view.setTag(holder);

        Category category = visibleGroups.get(groupPosition).getChildren().get(childPosition);
        holder.titleView.setText(category.getName());

        // Every check box in the row shares these params: 30dp high and wrapped in width, with 5dp
        // right and 10dp top margins.
        ViewGroup.MarginLayoutParams params = new GravityLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dipToPx(30));
        params.rightMargin = UiUtils.dipToPx(parent.getContext(), 5);
        params.topMargin = UiUtils.dipToPx(parent.getContext(), 10);

        // The row's boxes share this list, so checking one lets its listener uncheck the others in
        // the same row.
        ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
        CheckBox allCheckBox = (CheckBox) LayoutInflater.from(context).inflate(R.layout.checkbox_category, parent, false);
        checkBoxes.add(allCheckBox);
        allCheckBox.setText(R.string.category_all);
        // The "All" box reports the row's own category; each subcategory box below reports its own
        // subcategory.
        allCheckBox.setOnCheckedChangeListener(new ChildCheckListener(this, checkBoxes, category));
        holder.flowLayout.addView(allCheckBox, params);
        // selectedId is cleared on its first match, so at most one box is preselected.
        // setChecked runs after the listener is attached, so it reports to selectListener, which
        // must already be set.
        if(selectedId != null && selectedId.equals(category.getId())) {
            selectedId = null;
            allCheckBox.setChecked(true);
        }

        for(Category subcategory : category.getChildren()) {
            CheckBox checkBox = (CheckBox) LayoutInflater.from(context).inflate(R.layout.checkbox_category, parent, false);
            checkBoxes.add(checkBox);
            checkBox.setText(subcategory.getName());
            checkBox.setOnCheckedChangeListener(new GroupCheckListener(this, checkBoxes, subcategory));
            holder.flowLayout.addView(checkBox, params);
            if(selectedId != null && selectedId.equals(subcategory.getId())) {
                selectedId = null;
                checkBox.setChecked(true);
            }
        }

        holder.flowLayout.setVisibility(holder.expanded?View.VISIBLE:View.GONE);

        int imageRes = holder.expanded?R.drawable.category_arrow_up:R.drawable.category_arrow;
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, imageRes, 0);

        // Tapping the row toggles its flow and collapses the other rows' flows.
        view.setOnClickListener(new ExpandToggleListener(this, holder, parent));
        childHolders.add(holder);

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return visibleGroups.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return visibleGroups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (visibleGroups == null)
            return 0;
        return visibleGroups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        CategoryGroupHolder holder;
        if(convertView==null) {
            // Group views are recycled through convertView with their holder as tag; only the
            // arrow and the title are refreshed.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_category_group, parent, false);
            holder = new CategoryGroupHolder(this);
            holder.titleView = (TextView)convertView.findViewById(R.id.text_category_group);
            convertView.setTag(holder);
        } else {
            holder = (CategoryGroupHolder)convertView.getTag();
        }

        if(isExpanded) {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_menu_arrow_down, 0);
        } else {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_menu_arrow_right, 0);
        }

        holder.titleView.setText(visibleGroups.get(groupPosition).getName());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
