/*
 * Static in-memory store for dock and district area data, backed by JSON array dumps kept in
 * AppPreferences and filled from the server. Each lookup tries an in-memory list or map first,
 * then parses the stored dump and caches the result. Only when no dump exists does it fetch with
 * Volley listeners that save the dump and call back, or ask PreloadDataService to fetch in the
 * background. Every path reads appContext, which this class assigns only in clearPreloadedData, so
 * it must be set before any load or query. Clearing the dumps does not reset the in-memory lists
 * or maps.
 */
package com.briredor.qjt.utils;

import android.content.Context;
import android.content.Intent;

import com.briredor.qjt.R;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.service.PreloadDataService;
import com.briredor.qjt.session.AppPreferences;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class DockDistrictRepository {

    /**
     * Package-private so the response and error listeners can save dumps and show toasts with it.
     */
    static Context appContext;

    /**
     * Dock tree parsed by parseList with area type 1; once set it is returned without parsing
     * again.
     */
    private static List<AreaNode> docks;

    private static List<AreaNode> districts;

    /**
     * Docks keyed by name through AreaNode.mapByName, searched by findByAlias in queryDock.
     */
    private static Map<String, AreaNode> docksByAlias;

    /**
     * Docks keyed by stationSysNo through AreaNode.mapByStationSysNo, filled by parseDocksByName.
     */
    private static Map<String, AreaNode> docksByName;

    /**
     * Districts keyed by code through AreaNode.mapByCode, filled by parseDistrictsByName.
     */
    private static Map<String, AreaNode> districtsByName;

    /**
     * Synchronous lookup: it uses the map if one is built, otherwise parses the stored dump into
     * it. With no dump it returns null and starts a background preload, so a later call can
     * succeed.
     */
    public static AreaNode getDockByName(String stationSysNo) {
        AreaNode dock = null;
        if (docksByName != null) {
            dock = docksByName.get(stationSysNo);
        } else {
            String dockDump = AppPreferences.getDocksDump(appContext);
            if (dockDump == null) {
                requestDockPreload();
            } else {
                dock = parseDocksByName(dockDump, stationSysNo);
            }
        }
        return dock;
    }

    // areaType: 1 = docks, 2 = districts
    static List<AreaNode> parseList(String areaDump, int areaType) {
        // A list already held for the requested type is returned without looking at areaDump.
        // Otherwise the dump is parsed, cached under that type and returned. Invalid JSON returns
        // null with nothing cached, and any type other than 1 or 2 is parsed without caching.
        List<AreaNode> nodes = null;

        if (areaType == 1 && docks != null) {
            nodes = docks;
        } else if (areaType == 2 && districts != null) {
            nodes = districts;
        } else {
            JSONArray root = null;
            try {
                root = new JSONArray(areaDump);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (root == null) {
                return null;
            } else {
                nodes = AreaNode.parseRoots(root);
                if (areaType == 1) {
                    docks = nodes;
                } else if (areaType == 2) {
                    districts = nodes;
                }
            }
        }

        return nodes;
    }

    /**
     * Same flow as getDockByName, but for districts keyed by code.
     */
    public static AreaNode getDistrictByName(String code) {
        AreaNode district = null;
        if (districtsByName != null) {
            district = districtsByName.get(code);
        } else {
            String districtDump = AppPreferences.getDistrictsDump(appContext);
            if (districtDump == null) {
                requestDistrictPreload();
            } else {
                district = parseDistrictsByName(districtDump, code);
            }
        }
        return district;
    }

    /**
     * Also records the context used by every later lookup; saving null dumps makes hasDockData and
     * hasDistrictData return false.
     */
    public static void clearPreloadedData(Context context) {
        appContext = context;
        AppPreferences.saveDocksDump(context, null);
        AppPreferences.saveDistrictsDump(context, null);
        LogUtils.logDebug("preload districts/docks data removed.");
    }

    /**
     * Builds the code map only once, so later calls ignore districtDump and read the existing map.
     */
    private static AreaNode parseDistrictsByName(String districtDump, String areaId) {
        JSONArray root = null;
        if (districtsByName == null) {
            try {
                root = new JSONArray(districtDump);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (root == null) {
                return null;
            } else {
                // cache-->district
                districtsByName = AreaNode.mapByCode(root);
            }
        }

        return districtsByName.get(areaId);
    }

    /**
     * Checks the in-memory list, then the stored dump, then fetches from the network with a
     * listener that saves the dump. A dump that is not valid JSON reports an error and shows a
     * toast instead of fetching again.
     */
    public static void loadDocks(DockListCallback callback, ErrorCallback errorCallback) {
        if (docks != null) {
            callback.onDocksLoaded(docks);
        } else {
            String docksDump = AppPreferences.getDocksDump(appContext);
            if (docksDump == null) {
                fetchDocks(callback, errorCallback);
            } else {
                List<AreaNode> nodes = parseList(docksDump, 1);
                if (nodes == null) {
                    errorCallback.onError(new Exception("no dock found"));
                    UiUtils.showToastRes(appContext, R.string.request_api_error);
                } else {
                    callback.onDocksLoaded(nodes);
                }
            }
        }
    }

    /**
     * Mirrors loadDocks for districts, using area type 2 and the all-areas request.
     */
    public static void loadDistricts(DockListCallback callback, ErrorCallback errorCallback) {
        if (districts != null) {
            callback.onDocksLoaded(districts);
        } else {
            String districtsDump = AppPreferences.getDistrictsDump(appContext);
            if (districtsDump == null) {
                fetchDistricts(callback, errorCallback);
            } else {
                List<AreaNode> nodes = parseList(districtsDump, 2);
                if (nodes == null) {
                    errorCallback.onError(new Exception("no district found"));
                    UiUtils.showToastRes(appContext, R.string.request_api_error);
                } else {
                    callback.onDocksLoaded(nodes);
                }
            }
        }
    }

    /**
     * When the alias map is built, a miss is reported at once. Without the map, the dump is parsed
     * into it, or the areas are fetched if there is no dump. showToast only controls the toast for
     * a miss; the network error listeners show their toasts regardless.
     */
    public static void queryDock(String alias, DockCallback callback, ErrorCallback errorCallback, boolean showToast) {
        if (docksByAlias != null) {
            AreaNode dock = findByAlias(docksByAlias, alias);
            if (dock == null) {
                errorCallback.onError(new Exception("name: " + alias + " not found"));
                if (showToast) {
                    UiUtils.showToastRes(appContext, R.string.request_api_error);
                }
            } else {
                callback.onDockLoaded(dock);
            }
        } else {
            String docksDump = AppPreferences.getDocksDump(appContext);
            if (docksDump == null) {
                fetchDockByName(alias, callback, errorCallback, showToast);
            } else {
                AreaNode dock = parseDocksByAlias(docksDump, alias);
                if (dock == null) {
                    errorCallback.onError(new Exception("name: " + alias + " not found"));
                    if (showToast) {
                        UiUtils.showToastRes(appContext, R.string.request_api_error);
                    }
                } else {
                    callback.onDockLoaded(dock);
                }
            }
        }
    }

    /**
     * True once a dock dump is stored, even if it has not been parsed yet.
     */
    public static boolean hasDockData() {
        return AppPreferences.getDocksDump(appContext) != null;
    }

    public static boolean hasDistrictData() {
        return AppPreferences.getDistrictsDump(appContext) != null;
    }

    // tries the name as is, with a trailing "站", and with its last char replaced by "站"
    private static AreaNode findByAlias(Map<String, AreaNode> map, String name) {
        AreaNode node = map.get(name);
        if (node == null) {
            node = map.get(name + "站");
        }
        // Example: "东门" tries "东门", then "东门站", then "东站". The length check keeps substring from
        // failing on an empty name, and a one-character name becomes just "站".
        if (node == null && name != null && name.length() > 0) {
            node = map.get(name.substring(0, name.length() - 1) + "站");
        }
        return node;
    }

    /**
     * Package-private so SingleDockResponseListener can reuse it. The alias map is built only
     * once, so later calls search it and ignore docksDump. Invalid JSON with no map yet returns
     * null.
     */
    static AreaNode parseDocksByAlias(String docksDump, String alias) {
        JSONArray root = null;
        if (docksByAlias == null) {
            try {
                root = new JSONArray(docksDump);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (root == null) {
                return null;
            } else {
                // group by dock name
                docksByAlias = AreaNode.mapByName(root);
            }
        }

        return findByAlias(docksByAlias, alias);
    }

    /**
     * Does nothing when offline or when a dock dump already exists. Duplicate requests queued
     * before the dump is saved are skipped by the service's own check.
     */
    public static void requestDockPreload() {
        if (NetworkUtils.isNetworkAvailable(appContext) && !hasDockData()) {
            Intent preloadService = new Intent(appContext, PreloadDataService.class);
            preloadService.setAction("com.briredor.ACTION_LOAD_DOCKS_DATA_FROM_SERVER");
            appContext.startService(preloadService);
        }
    }

    /**
     * Checks the in-memory list again before requesting the coupon areas from the server.
     */
    private static void fetchDocks(DockListCallback callback, ErrorCallback errorCallback) {
        if (docks != null) {
            callback.onDocksLoaded(docks);
        } else {
            ApiRequests.requestCouponAreas(new DockListResponseListener(callback, errorCallback), new DockListErrorListener(errorCallback));
        }
    }

    /**
     * Fetches the same coupon area list as fetchDocks, but resolves a single name from it through
     * SingleDockResponseListener.
     */
    private static void fetchDockByName(String alias, DockCallback callback, ErrorCallback errorCallback, boolean showToast) {
        if (docksByAlias != null) {
            AreaNode dock = findByAlias(docksByAlias, alias);
                if (dock == null) {
                    errorCallback.onError(new Exception("name: " + alias + " not found"));
                    if (showToast) {
                        UiUtils.showToastRes(appContext, R.string.request_api_error);
                    }
                } else {
                    callback.onDockLoaded(dock);
                }
        } else {
            ApiRequests.requestCouponAreas(new SingleDockResponseListener(callback, alias, errorCallback), new NameErrorListener(errorCallback));
        }
    }


    /**
     * Builds the stationSysNo map once, so later calls read it and ignore stationDump.
     */
    private static AreaNode parseDocksByName(String stationDump, String stationSysNo) {
        JSONArray root = null;
        if (docksByName == null) {
            try {
                root = new JSONArray(stationDump);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (root == null) {
                return null;
            } else {
                docksByName = AreaNode.mapByStationSysNo(root);
            }
        }
        return docksByName.get(stationSysNo);
    }

    /**
     * Same guard as requestDockPreload, applied to district data.
     */
    public static void requestDistrictPreload() {
        if (NetworkUtils.isNetworkAvailable(appContext) && !hasDistrictData()) {
            Intent preloadService = new Intent(appContext, PreloadDataService.class);
            preloadService.setAction("com.briredor.ACTION_LOAD_DISTRICTS_DATA_FROM_SERVER");
            appContext.startService(preloadService);
        }
    }

    /**
     * Checks the in-memory list again, then requests all areas; the response listener saves the
     * district dump.
     */
    private static void fetchDistricts(DockListCallback callback, ErrorCallback errorCallback) {
        if (districts != null) {
            callback.onDocksLoaded(districts);
        } else {
            ApiRequests.requestAllAreas(new DistrictListResponseListener(callback, errorCallback), new DistrictListErrorListener(errorCallback));
        }
    }
}
