// Stand-in for MobTools' FakeActivity, only what ShareFormBase uses.
package com.mob.tools;

public class FakeActivity {
    /** Called when the page finishes; false lets the finish go ahead. */
    public boolean onFinish() {
        return false;
    }
}
