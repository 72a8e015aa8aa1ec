/*
 * Signature screen. It sets its title and, on first creation only, adds a SignatureFragment.
 */
package com.briredor.qjt.activities;

import android.os.Bundle;

import com.briredor.qjt.R;
import com.briredor.qjt.fragments.SignatureFragment;

/**
 * 签名：承载SignatureFragment；EXTRA_IMAGE_URL为已有签名的图片地址（可选）
 */
public class SignatureActivity extends ToolbarActivity {

    /**
     * The extra reaches SignatureFragment because showFragment copies all intent extras into the
     * fragment's arguments.
     */
    public static final String EXTRA_IMAGE_URL = "extra_image_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_signature);
        if (savedInstanceState == null) {
            showFragment(new SignatureFragment());
        }
    }
}
