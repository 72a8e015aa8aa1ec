/*
 * Holds the step views of ApplyStatusFragment. They are bound in its onViewCreated and shown,
 * hidden or enabled by showStep and the listeners.
 */
package com.briredor.qjt.fragments.profile;

import android.view.View;
import android.widget.TextView;

class StepViews {
    View stepLayout;
    View nameLayout;
    View editButton;
    View actionButton;
    TextView statusText;
    View cancelButton;
    View waitingView;
    View submittedView;
    View doneView;
}
