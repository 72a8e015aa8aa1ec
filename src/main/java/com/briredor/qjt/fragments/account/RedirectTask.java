/*
 * Timer task that calls the owner's redirectToLogin when the countdown timer fires; it runs on the
 * Timer's own background thread.
 */
package com.briredor.qjt.fragments.account;

import java.util.TimerTask;

class RedirectTask extends TimerTask {
    final RedirectCountdownFragment owner;
    RedirectTask(RedirectCountdownFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.redirectToLogin();
    }
}
