/*
 * onCreate takes the current state from RewardAgainManager, fills the title, buttons and optional
 * picture from its item, and wires each button to run its action and then close the activity.
 */
package com.bytedance.msdk.core.admanager.reward.rewardagain;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ad.sdk.ad_mediation_sdk.R;
import com.bytedance.msdk.adapter.util.DownloadImageTask;

/**
 * Shows the "reward again" offer when no live activity was attached: reads the shared
 * RewardAgainManager dialog state and runs its confirm or cancel action, then closes.
 */
public class GMRewardAgainDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation; the Runnables are copied into locals, so a click runs the actions
        // captured here even if the manager's state changes later.
        final RewardAgainManager.RewardAgainState state = RewardAgainManager.getDialogState();
        setContentView(R.layout.reward_again_dialog);
        setFinishOnTouchOutside(false);
        RewardAgainItem item = state.item;
        // Without an item, the layout's own texts stay and no picture loads, but both buttons
        // still work.
        if (item != null) {
            ((TextView) findViewById(R.id.ra_title)).setText(item.getTitle());
            ((TextView) findViewById(R.id.ra_btn_ok)).setText(item.getBtnOk());
            ((TextView) findViewById(R.id.ra_btn_cancel)).setText(item.getBtnCancel());
            // The picture loads into ra_pic only when a URL is present.
            if (!TextUtils.isEmpty(item.getPicUrl())) {
                new DownloadImageTask((ImageView) findViewById(R.id.ra_pic)).execute(item.getPicUrl());
            }
        }
        final Runnable onConfirm = state.onConfirm;
        final Runnable onCancel = state.onCancel;
        findViewById(R.id.ra_btn_ok).setOnClickListener(v -> {
            // A missing action still closes the activity.
            if (onConfirm != null) {
                onConfirm.run();
            }
            // finish comes after the action, so the action runs while this activity is still
            // showing.
            finish();
        });
        findViewById(R.id.ra_btn_cancel).setOnClickListener(v -> {
            if (onCancel != null) {
                onCancel.run();
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // like the in-place dialog, it is left only through its two buttons
    }
}
