// Stand-in for MobTools' FakeActivity (obfuscated name com.mob.tools.a_2), only what ShareFormBase uses.
package com.mob.tools;

public class a_2 {
    /** Called when the page finishes; false lets the finish go ahead. */
    public boolean onFinish() {
        return false;
    }
}
