/*
 * Builds a category tree from a flat JSON array. Every entry becomes a node indexed by id; each
 * node is then linked to the node whose id equals its parentId and given a depth level. The
 * returned list keeps input order and holds every node, roots and children alike, while the
 * children lists and parent links carry the tree. compareTo orders nodes by level, then sequence,
 * and the expanded flag is view state that tree building leaves false.
 */
package com.briredor.qjt.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category implements Comparable {
    private String id;
    private String name;
    private int sequence;
    private String parentId;
    private int level;
    private ArrayList<Category> children = new ArrayList<>();
    private Category parent;

    private boolean expanded;

    private Category(JSONObject json) {
        id = json.optString("categoryId");
        name = json.optString("name");
        sequence = json.optInt("sequence");
        parentId = json.optString("parentId");
        // "0" is rewritten to empty, so the lookup in buildTree normally finds no parent and the
        // category becomes a root.
        if ("0".equals(parentId)) {
            parentId = "";
        }
    }

    public static List<Category> buildTree(JSONArray array) {
        List<Category> categories = new ArrayList<>();
        Map<String, Category> cs = new HashMap<>();
        for (int i = 0, n = array.length(); i < n; i++) {
            JSONObject json = array.optJSONObject(i);
            Category category = new Category(json);
            // A later entry with the same id replaces the earlier one in the map, so children
            // attach to the last duplicate while both stay in the returned list.
            cs.put(category.getId(), category);
            categories.add(category);
        }
        // link each category to its parent
        for (int i = 0, n = categories.size(); i < n; i++) {
            Category category = categories.get(i);
            // Parents are looked up only after every node exists, so a child may come before its
            // parent in the array. A parentId with no matching id leaves the node as a root.
            Category parent = cs.get(category.getParentId());
            if (parent != null) {
                category.parent = parent;
                category.parent.addChild(category);
            }
        }

        // level 1 for roots, 2 for their children, 3 for anything deeper
        for (int i = 0, n = categories.size(); i < n; i++) {
            Category category = categories.get(i);
            if (!category.hasParent()) {
                category.level = 1;
            } else if (!category.getParent().hasParent()) {
                category.level = 2;
            } else {
                category.level = 3;
            }
        }

        return categories;
    }

    private void addChild(Category child) {
        children.add(child);
    }

    /**
     * Lower level sorts first; within a level, smaller sequence comes first. Example: level 2 with
     * sequence 5 against level 2 with sequence 3 gives 2, so the first sorts after the second.
     */
    public int compareWith(Category other) {
        return level < other.getLevel() ? -1 : level == other.getLevel() ? sequence - other.getSequence() : 1;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isFirstSibling() {
        // This is an identity check against the parent's first child; a root always returns false.
        return getParent() != null && getParent().getChildren().size() != 0 && getParent().getChildren().get(0) == this;
    }

    public boolean isLastSibling() {
        return getParent() != null && getParent().getChildren().size() != 0 && getParent().getChildren().get(getParent().getChildren().size() - 1) == this;
    }

    public Category getParent() {
        return parent;
    }

    @Override
    public int compareTo(Object another) {
        return compareWith((Category) another);
    }

    public List<Category> getChildren() {
        return children;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
