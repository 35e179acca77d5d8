package com.example.gemdungeon.update.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gemdungeon.update.interfaces.DownloadListener;
import com.example.gemdungeon.update.model.DownloadInfo;

/**
 * The update screens' base: reads the offered version from the intent, runs the download for the
 * update button with the screen's own progress callback, and keeps a forced update (a version
 * whose isChunked() is true) from being left with Back.
 */
public abstract class RootActivity extends AppCompatActivity {
    public static final String EXTRA_DOWNLOAD_INFO = "download_info";

    public DownloadInfo downloadInfo;
    private DownloadListener updateCallback;

    public static void launchActivity(Context context, DownloadInfo downloadInfo, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass).putExtra(EXTRA_DOWNLOAD_INFO, downloadInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadInfo = getIntent().getParcelableExtra(EXTRA_DOWNLOAD_INFO);
    }

    public abstract DownloadListener createUpdateCallback();

    /** The update button: installs the package when it is here, else downloads it. */
    public void checkUpdateResult() {
        if (updateCallback == null) {
            updateCallback = createUpdateCallback();
        }
        UpdateDownloader.instance().start(downloadInfo, updateCallback);
    }

    /** Stops the download this screen started. */
    public void resetUpdateState() {
        if (updateCallback != null) {
            UpdateDownloader.instance().reset(updateCallback);
        }
    }

    @Override
    public void onBackPressed() {
        if (!downloadInfo.isChunked()) {
            super.onBackPressed();
        }
    }
}
