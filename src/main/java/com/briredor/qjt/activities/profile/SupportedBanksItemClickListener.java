/*
 * Turns a tap on a bank row into the activity result: the row's CodeRemark code is returned under
 * extra_select_bank with RESULT_OK, and then SupportedBanksActivity closes.
 */
package com.briredor.qjt.activities.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.briredor.qjt.model.CodeRemark;

class SupportedBanksItemClickListener implements AdapterView.OnItemClickListener {
    final SupportedBanksActivity activity;

    SupportedBanksItemClickListener(SupportedBanksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int itemIndex, long selectedId) {

        // The cast assumes the adapter returns CodeRemark items; SupportedBanksActivity builds its
        // adapter from a CodeRemark list.
        CodeRemark bank = (CodeRemark) parent.getItemAtPosition(itemIndex);
        Intent it = new Intent();
        it.putExtra("extra_select_bank", bank.getCode());
        activity.setResult(Activity.RESULT_OK, it);
        activity.finish();
    }

}
