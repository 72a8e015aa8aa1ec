/*
 * Builds a tree of area records from a JSON array and offers lookups over it. parseNodes turns
 * each object into a node, drops incomplete ones, then links each node to its parent by code and
 * adds it to that parent's children. parseRoots, mapByCode, mapByStationSysNo and mapByName each
 * start from a fresh parseNodes call, so each call yields its own separate tree. A parent code of
 * "0" is read as no parent, which makes that node a root.
 */
package com.briredor.qjt.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaNode implements Comparable {
    private List<AreaNode> children = new ArrayList<>();
    private AreaNode parent;

    private String code = "";
    private int level;
    private String parentCode = "";
    private String name = "";
    private String stationSysNo = "";

    /**
     * Treats every pair of nodes as equal, so a stable sort through compareTo leaves a list in its
     * original order.
     */
    public int compareWith(AreaNode other) {
        return 0;
    }

    public AreaNode() {
    }

    public AreaNode(JSONObject json) {
        this.code = json.optString("code");
        this.parentCode = json.optString("parentCode");
        this.name = json.optString("name");
        this.stationSysNo = json.optString("stationSysNo");
        // Turning "0" into an empty code lets hasParent treat such a node as top level.
        if ("0".equals(parentCode)) {
            parentCode = "";
        }
    }

    public static AreaNode createEmpty() {
        return new AreaNode();
    }

    public Account toModel() {
        return new Account(code, name, stationSysNo);
    }

    public static Map<String, AreaNode> mapByCode(JSONArray json) {
        Map<String, AreaNode> result = new HashMap<>();
        List<AreaNode> nodes = parseNodes(json);
        for (AreaNode node : nodes) {
            // A later node with the same code replaces an earlier one in the map.
            result.put(node.code, node);
        }
        return result;
    }

    public static Map<String, AreaNode> mapByStationSysNo(JSONArray json) {
        Map<String, AreaNode> result = new HashMap<>();
        List<AreaNode> nodes = parseNodes(json);
        for (AreaNode node : nodes) {
            // Only the first node for each stationSysNo is kept, and later ones with the same
            // value are skipped.
            if (!result.containsKey(node.stationSysNo)) {
                result.put(node.stationSysNo, node);
            }
        }
        return result;
    }

    public static Map<String, AreaNode> mapByName(JSONArray json) {
        Map<String, AreaNode> result = new HashMap<>();
        List<AreaNode> nodes = parseNodes(json);
        for (AreaNode node : nodes) {
            // As with station numbers, the first node with a given name wins.
            if (!result.containsKey(node.getName())) {
                result.put(node.getName(), node);
            }
        }
        return result;
    }

    public void addChild(AreaNode child) {
        children.add(child);
    }

    public static List<AreaNode> parseRoots(JSONArray json) {
        List<AreaNode> result = new ArrayList<>();
        List<AreaNode> nodes = parseNodes(json);
        for (int i = 0, size = nodes.size(); i < size; i++) {
            AreaNode node = nodes.get(i);
            // Every node gets a level, but only parentless ones are returned, and their
            // descendants are reached through getChildren. Any node two or more steps below a root
            // gets level 3, so a chain A, B, C, D gets levels 1, 2, 3, 3.
            if (!node.hasParent()) {
                node.level = 1;//一级分类
                result.add(node);
            } else {
                if (!node.getParent().hasParent()) {
                    node.level = 2;//二级
                } else {
                    node.level = 3;//三级
                }
            }
        }
        return result;
    }

    public static List<AreaNode> parseNodes(JSONArray json) {
        if (json == null) {
            return Collections.emptyList();
        }
        List<AreaNode> result = new ArrayList<>();
        Map<String, AreaNode> codeMap = new HashMap<>();
        for (int i = 0, length = json.length(); i < length; i++) {
            AreaNode node = new AreaNode(json.optJSONObject(i));
            // Drops entries whose code, parent code or name is null or the literal text "null", so
            // they neither appear in the result nor can be found as parents.
            if (!(node.parentCode == null || node.code == null || node.name == null || node.parentCode.equals("null") || node.code.equals("null") || node.name.equals("null"))) {
                result.add(node);
                codeMap.put(node.code, node);
            }
        }
        // Linking runs as a second pass so that a parent may appear after its child in the array.
        for (int i = 0, size = result.size(); i < size; i++) {
            AreaNode node = result.get(i);
            if (node.hasParent()) {
                node.parent = codeMap.get(node.parentCode);
                node.parent.addChild(node);
            }
        }
        return result;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int compareTo(Object o) {
        // The cast means comparing with anything other than an AreaNode throws ClassCastException.
        return compareWith((AreaNode) o);
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasParent() {
        // An empty parent code, including one converted from "0", marks the node as a root.
        return !TextUtils.isEmpty(parentCode);
    }

    public AreaNode getParent() {
        return parent;
    }

    public List<AreaNode> getChildren() {
        return children;
    }

    public String getFullName() {
        AreaNode parent = getParent();
        // Recurses up through the parents and joins names with "-": a node "C" under "B" under
        // root "A" gives "A-B-C".
        return parent != null ? String.format(Locale.US, "%s-%s", parent.getFullName(), getName()) : getName();
    }

    @Override
    public String toString() {
        return getName();
    }
}
