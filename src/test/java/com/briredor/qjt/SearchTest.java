/*
 * Drives the search screens on Robolectric: the search box with its history and hot-word panels,
 * and the results screen with paging, price and name sort, and attribute and category filters.
 * Small static helpers start the box or the results with search type 2 and a query, type a query
 * and fire the keyboard's search action, and count the list's data rows apart from header and
 * footer views. Every test starts from an empty search history, because several assertions compare
 * the whole history list. After each action the tests wait with settle or waitFor, so the server's
 * answers arrive before the assertions run.
 */
package com.briredor.qjt;

import static com.briredor.qjt.ItemDetailTest.text;
import static com.briredor.qjt.MainScreenTest.find;
import static com.briredor.qjt.MainScreenTest.open;
import static com.briredor.qjt.MainScreenTest.returnResult;
import static com.briredor.qjt.MainScreenTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.activities.items.SearchActivity;
import com.briredor.qjt.activities.items.SearchResultsActivity;
import com.briredor.qjt.fragments.search.HotWordsFragment;
import com.briredor.qjt.model.Spu;
import com.briredor.qjt.session.AppPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Search box and history, hot words, results with paging, sort, filters. */
public class SearchTest extends AppTestBase {

    /**
     * Runs before each test so that history assertions see only the queries that test typed.
     */
    @Before
    public void noHistory() {
        // The history is also kept in memory for the process: empty both.
        AppPreferences.addSearchHistoryItem(context(), "-");
        AppPreferences.clearSearchHistory(context());
    }

    /**
     * The search type travels as the extra_search_type extra. The tests pass 2, the same value
     * results() sends to the results screen.
     */
    static Activity searchBox(int type) throws Exception {
        return start(new Intent(context(), SearchActivity.class).putExtra("extra_search_type", type));
    }

    /**
     * Sets the text and fires IME_ACTION_SEARCH on the query field, the same path the keyboard's
     * search key takes. It then runs the main looper for 100 ms so the caller sees any started
     * activity or reload.
     */
    static void type(Activity activity, String query) {
        EditText input = (EditText) activity.findViewById(R.id.searchQueryInput);
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(100);
    }

    /**
     * Opens the results screen directly from an intent, without going through the box. The 1000 ms
     * settle lets the first page arrive.
     */
    static Activity results(String query) throws Exception {
        Activity results = start(new Intent(context(), SearchResultsActivity.class)
                .putExtra("extra_search_type", 2).putExtra("extra_search_query", query));
        settle(1000);
        return results;
    }

    /**
     * The results list sits inside a PullToRefreshListView. The inner ListView holds the adapter
     * together with the header and footer views.
     */
    static ListView list(Activity results) {
        return ((PullToRefreshListView) results.findViewById(R.id.listview_items)).getRefreshableView();
    }

    static int rows(ListView list) {
        // The adapter count includes header and footer views. For example, 2 items with one header
        // and one footer give an adapter count of 4, and this returns 2.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void searchBoxIgnoresBadQueriesAndOpensTheResults() throws Exception {
        Activity main = MainScreenTest.openMain();
        main.findViewById(R.id.dock_search).performClick();
        Activity box = next(main);
        // Each of these must start nothing: an empty query, a query of blanks only, and a query of
        // 50 characters, which tests the upper length limit.
        for (String bad : new String[]{"", "   ", "旺".repeat(50)}) {
            type(box, bad);
            assertNull("ignored: '" + bad + "'", shadowOf(box).getNextStartedActivity());
        }
        // The box stays open after the ignored queries.
        assertFalse(box.isFinishing());

        // The blanks around the text are trimmed, so the results get 旺 and the history stores 旺,
        // as the next assertions check.
        type(box, " 旺 ");
        assertTrue(box.isFinishing());
        Activity results = next(box);
        settle(1000);
        assertEquals("旺", results.getIntent().getStringExtra("extra_search_query"));
        assertEquals(Arrays.asList("旺"), AppPreferences.getSearchHistory(context()));
        assertNotNull(find(results.findViewById(R.id.search_result_content), "旺仔牛奶"));
    }

    @Test
    public void historyListsPastQueriesNewestFirstReusesAndClearsThem() throws Exception {
        // Each call starts a new box and each search records its query, so the third box shows two
        // history entries.
        type(searchBox(2), "雪饼");
        type(searchBox(2), "大米");
        Activity box = searchBox(2);
        ListView history = (ListView) box.findViewById(R.id.lv_history);
        // The newest entry comes first: 大米 was typed last and sits at position 0.
        assertEquals("大米", history.getAdapter().getItem(0));
        assertEquals("雪饼", history.getAdapter().getItem(1));
        // Tapping a history row searches that query again. The results open with it and the box
        // finishes.
        tapRow(history, "雪饼", false);
        assertEquals("雪饼", next(box).getIntent().getStringExtra("extra_search_query"));
        assertTrue(box.isFinishing());

        Activity again = searchBox(2);
        // Clearing empties the stored history, and the search content switches to the hot-words
        // fragment.
        again.findViewById(R.id.clear_btn).performClick();
        settle(500);
        assertTrue(AppPreferences.isSearchHistoryEmpty(context()));
        assertEquals(HotWordsFragment.class, again.getFragmentManager().findFragmentById(R.id.searchContent).getClass());
    }

    @Test
    public void hotWordTapSearchesIt() throws Exception {
        Activity box = searchBox(2);
        settle(500);
        // With the history empty, the box shows the hot-words fragment instead of the history
        // list.
        assertEquals(HotWordsFragment.class, box.getFragmentManager().findFragmentById(R.id.searchContent).getClass());
        View tags = box.findViewById(R.id.tag_container);
        assertEquals(16, ((ViewGroup) tags).getChildCount()); // no dock: every dock's words, the first 16 shown
        // Tapping a hot word works like typing it: the results open and the word enters the
        // history.
        find(tags, "冰红茶").performClick();
        Activity results = next(box);
        settle(1000);
        assertEquals(Arrays.asList("冰红茶"), AppPreferences.getSearchHistory(context()));
        assertNotNull(find(list(results), "康师傅冰红茶"));
    }

    /** The hot words the search box shows, once they came. */
    static List<String> hotWords(Activity box) {
        ViewGroup tags = (ViewGroup) box.findViewById(R.id.tag_container);
        // The hot words come from the server after the box opens, so this waits until the tag
        // container has children. Each child is then read as a TextView.
        waitFor("the hot words", () -> tags.getChildCount() > 0);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            words.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return words;
    }

    @Test
    public void eachDockHasItsOwnHotWords() throws Exception {
        Activity main = MainScreenTest.openMain(); // a new user's dock: 成都
        main.findViewById(R.id.dock_search).performClick();
        List<String> words = hotWords(next(main));
        // The first dock's list has 16 words and includes 冰红茶.
        assertEquals(16, words.size());
        assertTrue(words.contains("冰红茶"));
        // The title opens the dock picker. Picking 重庆市 in the first level and confirming hands the
        // new dock back to the main screen through returnResult.
        main.findViewById(R.id.title).performClick();
        Activity picker = next(main);
        settle(500);
        tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.picker_level_1), "重庆市", false);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
        settle(300);
        returnResult(main, picker);
        main.findViewById(R.id.dock_search).performClick();
        // After the change, the box shows only this dock's four words, in this order.
        assertEquals(Arrays.asList("牛奶", "米饼", "东北大米", "黄金比例"), hotWords(next(main)));
    }

    @Test
    public void resultsPageOpenTheItemAndSearchAgain() throws Exception {
        Activity results = results("旺");
        ListView list = list(results);
        // Fewer than a page: all loaded, and the empty next page changes nothing.
        assertEquals(2, rows(list));
        // Scrolling by the list's height reaches the end and asks for the next page. The
        // load-complete label appears once that page comes back empty.
        list.scrollListBy(list.getHeight());
        settle(1000);
        assertNotNull(find(results.getWindow().getDecorView(), context().getString(R.string.label_load_complete)));
        tapRow(list, "旺仔牛奶", false);
        // Tapping a row starts ItemDetailActivity with that row's item id, here P1008 for 旺仔牛奶.
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P1008", detail.getStringExtra("extra_item_id"));

        // The results screen has its own query field. Searching there reloads the same list in
        // place.
        type(results, "大米");
        settle(1000);
        assertEquals(1, rows(list));
        assertNotNull(find(list, "金龙鱼东北大米"));
        // The history holds only 大米, because opening the results by intent with 旺 did not record
        // 旺.
        assertEquals(Arrays.asList("大米"), AppPreferences.getSearchHistory(context()));
    }

    @Test
    public void priceSortGoesUpThenDown() throws Exception {
        Activity results = results("旺");
        // The first tap on the price header sorts upward, so 旺旺雪饼 comes before 旺仔牛奶. The second
        // tap reverses the order.
        results.findViewById(R.id.layout_price).performClick();
        settle(1000);
        assertTrue(before(results, "旺旺雪饼", "旺仔牛奶"));
        results.findViewById(R.id.layout_price).performClick();
        settle(1000);
        assertTrue(before(results, "旺仔牛奶", "旺旺雪饼"));
    }

    @Test
    public void nameSortGoesDownThenUp() throws Exception {
        Activity results = results("金");
        // These are the three titles in ascending name order. The first tap on the name header
        // must show them reversed, and the second tap in this order.
        List<String> inNameOrder = Arrays.asList("海天金标生抽", "金龙鱼东北大米", "金龙鱼黄金比例调和油 5L");
        results.findViewById(R.id.layout_name).performClick();
        settle(1000);
        List<String> down = new ArrayList<>(inNameOrder);
        Collections.reverse(down);
        assertEquals(down, titles(list(results)));
        results.findViewById(R.id.layout_name).performClick();
        settle(1000);
        assertEquals(inNameOrder, titles(list(results)));
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Reads the Spu model behind each data row, offsetting the adapter position by the header
        // count so header views are skipped.
        for (int i = 0; i < rows(list); i++) {
            titles.add(((Spu) list.getAdapter().getItem(list.getHeaderViewsCount() + i)).getTitle());
        }
        return titles;
    }

    private static boolean before(Activity activity, String first, String second) {
        List<String> shown = texts(activity);
        // This is true only when first is shown before second. If second is missing, indexOf
        // returns -1 and the comparison fails.
        return shown.indexOf(first) >= 0 && shown.indexOf(first) < shown.indexOf(second);
    }

    @Test
    public void attributeAndCategoryFiltersNarrowTheResults() throws Exception {
        Activity results = results("金龙鱼");
        // Two 金龙鱼 items show before any filter is applied.
        assertEquals(2, rows(list(results)));

        // The category header opens the filter screen, and its attribute row opens a picker of
        // attribute values.
        results.findViewById(R.id.layout_category).performClick();
        Activity filters = open(results);
        filters.findViewById(R.id.attribute_pick).performClick();
        Activity attributes = open(filters);
        settle(1000);
        find(attributes.findViewById(R.id.filter_container), "上海").performClick();
        attributes.findViewById(R.id.filter_done).performClick();
        returnResult(filters, attributes);
        // The filter screen shows the attribute chosen in the picker.
        assertEquals("上海", text(filters, R.id.attribute));
        filters.findViewById(R.id.ok).performClick();
        // Confirming the filters reloads the results, and only the item with the 上海 attribute
        // remains.
        returnResult(results, filters);
        assertEquals(1, rows(list(results)));
        assertNotNull(find(list(results), "金龙鱼黄金比例调和油 5L"));

        // Picking a category drops the attributes chosen before.
        results.findViewById(R.id.layout_category).performClick();
        filters = open(results);
        filters.findViewById(R.id.category_pick).performClick();
        Activity categories = open(filters);
        settle(1000);
        ListView tree = (ListView) categories.findViewById(R.id.elv_category);
        // Tapping 粮油调味 expands it. The category_all entry inside the row of 米面粮油 then selects that
        // whole subcategory.
        tapRow(tree, "粮油调味", false);
        find((View) find(tree, "米面粮油").getParent(), context().getString(R.string.category_all)).performClick();
        categories.findViewById(R.id.category_done).performClick();
        returnResult(filters, categories);
        assertEquals("米面粮油", text(filters, R.id.category));
        assertEquals("", text(filters, R.id.attribute));
        filters.findViewById(R.id.ok).performClick();
        returnResult(results, filters);
        // With the attribute dropped, both items come back.
        assertEquals(2, rows(list(results)));
    }
}
