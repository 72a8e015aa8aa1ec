/*
 * Shows the supported banks, parsed from a JSON array embedded in the code, in a generic list with
 * a back button that closes the screen. When launched with the extra_request_select_bank extra,
 * the list also acts as a picker: tapping a row returns that bank's code as the activity result.
 */
package com.briredor.qjt.activities.profile;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.BaseActivity;
import com.briredor.qjt.adapters.TextItemAdapter;
import com.briredor.qjt.model.CodeRemark;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SupportedBanksActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityMode(1);
        setContentView(R.layout.activity_generic_list);
        setTitle(getString(R.string.title_activity_supported_banks));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolbar(toolbar);
        // The toolbar and the list are set up only if the layout provides them, since findViewById
        // returns null for a missing id.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new SupportedBanksBackListener(this));
        }

        ListView view = (ListView) findViewById(R.id.item_list_view);

        List<CodeRemark> banks = null;
        // The array holds a single entry. If parsing throws, banks stays null and the list is left
        // without an adapter.
        try {
            banks = CodeRemark.parseList(new JSONArray("[\n" +
                    "        {\"code\":\"CCB\", \"name\":\"中国建设银行\", \"remark\":\"\"}\n" +
                    "]\n"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (banks != null && view != null) {
            view.setAdapter(new TextItemAdapter(this, R.layout.item_text_generic, banks));
            // Without this extra the rows are display-only, so a caller that expects a selected
            // bank must pass it.
            if (getIntent().hasExtra("extra_request_select_bank")) {
                view.setOnItemClickListener(new SupportedBanksItemClickListener(this));
            }
        }
    }
}
