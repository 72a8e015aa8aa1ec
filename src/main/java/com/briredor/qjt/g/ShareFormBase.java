/*
 * Base for share screens built on the mob tools FakeActivity. Callers hand it the view, the share
 * parameters and the target platforms through setters, and markSilent sets a flag that subclasses
 * can read. Finishing clears the private cache before delegating to the base finish.
 */
package com.briredor.qjt.g;

import android.view.View;

import cn.sharesdk.framework.Platform;

import com.mob.tools.FakeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareFormBase extends FakeActivity {

    /* share view */
    protected View view;

    /* share params */
    protected HashMap<String, Object> params;

    /* platforms */
    protected List<Platform> platforms;

    protected boolean silent;

    private ArrayList<Object> cache;

    public void markSilent() {
        silent = true;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setPlatforms(List<Platform> platforms) {
        this.platforms = platforms;
    }

    @Override
    public boolean onFinish() {
        cache = null;
        return super.onFinish();
    }
}
