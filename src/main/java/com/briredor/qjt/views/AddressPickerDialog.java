package com.briredor.qjt.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.briredor.qjt.R;
import com.briredor.qjt.model.AreaNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks an AreaNode tree one level per column (province, city, district, or city and dock).
 * Picking a node lists its children in the next column; OK reports the deepest picked node to
 * the item listener. With cascade on, picking a node also picks the first node of every column
 * below it, so OK always reports a leaf.
 */
public class AddressPickerDialog extends Dialog implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    private final ListView[] columns = new ListView[3];
    private final AreaNode[] picked = new AreaNode[3];
    private boolean cascade;
    private AddressPickerItemListener itemListener;

    public AddressPickerDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_address_picker);
        columns[0] = (ListView) findViewById(R.id.picker_level_1);
        columns[1] = (ListView) findViewById(R.id.picker_level_2);
        columns[2] = (ListView) findViewById(R.id.picker_level_3);
        for (ListView column : columns) {
            column.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            column.setOnItemClickListener(this);
        }
        findViewById(R.id.picker_cancel).setOnClickListener(this);
        findViewById(R.id.picker_confirm).setOnClickListener(this);
    }

    /**
     * The roots of the tree, shown in the first column.
     */
    public void setItems(List<AreaNode> nodes) {
        showLevel(0, nodes);
    }

    public void setCascade(boolean cascade) {
        this.cascade = cascade;
    }

    /**
     * Picks the node with this code and its ancestors, and nothing below it; an unknown code
     * leaves the picks as they are.
     */
    public void setSelected(String code) {
        List<AreaNode> path = new ArrayList<>();
        if (findPath(nodesOf(0), code, path)) {
            for (int level = 0; level < path.size() && level < columns.length; level++) {
                pick(level, path.get(level), false);
            }
        }
    }

    public void setItemListener(AddressPickerItemListener listener) {
        this.itemListener = listener;
    }

    private static boolean findPath(List<AreaNode> nodes, String code, List<AreaNode> path) {
        for (AreaNode node : nodes) {
            path.add(node);
            if (node.getCode().equals(code) || findPath(node.getChildren(), code, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private List<AreaNode> nodesOf(int level) {
        ArrayAdapter<AreaNode> adapter = (ArrayAdapter<AreaNode>) columns[level].getAdapter();
        List<AreaNode> nodes = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            nodes.add(adapter.getItem(i));
        }
        return nodes;
    }

    /**
     * Shows the nodes in the column of this level and empties the columns below it.
     */
    private void showLevel(int level, List<AreaNode> nodes) {
        columns[level].setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_single_choice, new ArrayList<>(nodes)));
        columns[level].setVisibility(View.VISIBLE);
        for (int i = level; i < columns.length; i++) {
            picked[i] = null;
            if (i > level) {
                columns[i].setAdapter(null);
                columns[i].setVisibility(View.GONE);
            }
        }
    }

    private void pick(int level, AreaNode node, boolean cascadeDown) {
        int position = nodesOf(level).indexOf(node);
        if (position < 0) {
            return;
        }
        columns[level].setItemChecked(position, true);
        List<AreaNode> children = node.getChildren();
        if (level + 1 < columns.length) {
            showLevel(level + 1, children);
            if (children.isEmpty()) {
                columns[level + 1].setVisibility(View.GONE);
            } else if (cascadeDown) {
                pick(level + 1, children.get(0), true);
            }
        }
        picked[level] = node;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int level = 0; level < columns.length; level++) {
            if (columns[level] == parent) {
                pick(level, (AreaNode) parent.getItemAtPosition(position), cascade);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.picker_confirm) {
            AreaNode node = null;
            for (AreaNode level : picked) {
                if (level != null) {
                    node = level;
                }
            }
            if (node == null) {
                return;
            }
            if (itemListener != null) {
                itemListener.onItemSelected(node);
            }
        }
        dismiss();
    }
}
