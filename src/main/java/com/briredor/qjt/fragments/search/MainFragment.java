/*
 * Search home screen with a toolbar holding a search entry and a customer-service button, plus
 * three child fragments: a category list in the left panel, an SPU list in the right panel and a
 * filter fragment in the banner slot. A category selected in CategoryListFragment goes to both
 * SpuListFragment and SearchFilterFragment2, and the filter fragment in turn reports to
 * SpuListFragment.
 */
package com.briredor.qjt.fragments.search;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.SearchActivity;
import com.briredor.qjt.service.CustomerServiceManager;

public class MainFragment extends Fragment implements View.OnClickListener {

    CategoryListFragment itemFragment;
    SpuListFragment shortcutFragment;
    SearchFilterFragment2 bannerFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View rootView = inflater.inflate(R.layout.fragment_shortcut, container, false);
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        rootView.findViewById(R.id.search_view).setOnClickListener(this);
        rootView.findViewById(R.id.customer_service).setOnClickListener(this);
        itemFragment = CategoryListFragment.newInstance(false);
        shortcutFragment = new SpuListFragment();
        bannerFragment = SearchFilterFragment2.newInstance(true);
        // Listeners are attached before the fragments are added, so the selection
        // CategoryListFragment sends after its first load reaches both receivers.
        itemFragment.addListener(shortcutFragment);
        bannerFragment.setListener(shortcutFragment);
        itemFragment.addListener(bannerFragment);
        // Uses the activity's fragment manager; replace swaps out whatever fragment already sits
        // in each container.
        getActivity().getFragmentManager().beginTransaction().replace(R.id.left_panel, itemFragment).commit();
        getActivity().getFragmentManager().beginTransaction().replace(R.id.right_panel, shortcutFragment).commit();
        getActivity().getFragmentManager().beginTransaction().replace(R.id.banner, bannerFragment).commit();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_view:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // The search screen receives search type 1 in this extra.
                intent.putExtra("extra_search_type", 1);
                getActivity().startActivity(intent);
                break;
            case R.id.customer_service:
                // 打开客户聊天界面，
                CustomerServiceManager.getInstance().openConversation("YOUR_CUSTOMER_SERVICE_ID");
                break;
            default:
                break;
        }
    }
}
