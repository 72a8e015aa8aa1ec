/*
 * Lazily created singleton that sets up the chat SDK and opens its conversation screen. init
 * configures the SDK and stores the manager instance. openConversation uses that instance, so init
 * has to run first. openConversation then refreshes the enterprise config, selects the given
 * client and launches the conversation activity from the application context.
 */
package com.briredor.qjt.service;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.briredor.qjt.QjtApplication;

public class CustomerServiceManager {

    /**
     * volatile so that the double-checked locking in getInstance only ever sees a fully built
     * instance.
     */
    private static volatile CustomerServiceManager instance;

    private Context context;

    private com.meiqia.core.MQManager mqManager;

    private CustomerServiceManager() {
        this.context = QjtApplication.getContext();
    }

    public static CustomerServiceManager getInstance() {
        if (instance == null) {
            synchronized (CustomerServiceManager.class) {
                if (instance == null) {
                    instance = new CustomerServiceManager();
                }
            }
        }
        return instance;
    }

    public void openConversation(String clientId) {
        mqManager.refreshEnterpriseConfig(new ChatErrorCallback(this));
        mqManager.setCurrentClient(clientId, null);
        Intent intent = new Intent(context, MQConversationActivity.class);
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void init() {
        MQConfig.init(context, "YOUR_MEIQIA_APP_KEY", new ChatInitCallback(this));
        mqManager = com.meiqia.core.MQManager.getInstance(context);
        mqManager.setCurrentClientOnline(new ChatConversationCallback(this));
    }
}
