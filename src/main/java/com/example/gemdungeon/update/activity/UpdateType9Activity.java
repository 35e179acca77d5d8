/*
 * Shows an update screen filled from the inherited downloadInfo: the file name goes in the
 * scrolling content text, and the file path, prefixed with "v", goes in the version label.
 * onCreate inflates the layout, then binds and wires the views. The binding needs the inflated
 * layout, and the wiring needs the bound fields. Tapping update defers to the inherited
 * checkUpdateResult. The DownloadListener made by createUpdateCallback turns download start,
 * progress, completion and error into button text and toasts.
 */
package com.example.gemdungeon.update.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gemdungeon.R;
import com.example.gemdungeon.update.interfaces.DownloadListener;
import com.example.gemdungeon.update.model.DownloadInfo;
import com.example.gemdungeon.update.utils.ResUtils;
import com.example.gemdungeon.update.utils.RootActivity;
import com.example.gemdungeon.update.utils.ToastUtils;

public class UpdateType9Activity extends RootActivity {
    public TextView contentText;
    public TextView updateText;
    public ImageView closeIcon;
    public TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews depends on this layout being set first, or every lookup returns null.
        setContentView(R.layout.activity_update_type9);
        findViews();
        setupViews();
    }

    public final void findViews() {
        contentText = findViewById(R.id.tv_content);
        updateText = findViewById(R.id.tv_update);
        closeIcon = findViewById(R.id.iv_close);
        versionText = findViewById(R.id.tv_version);
    }


    public final void setupViews() {
        contentText.setText(downloadInfo.getFileName());
        // Makes text longer than the view scroll within the TextView itself.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        versionText.setText("v" + downloadInfo.getFilePath());

        // A chunked info removes the close icon from the layout. Otherwise it is shown and its
        // click finishes the activity.
        if (downloadInfo.isChunked()) {
            closeIcon.setVisibility(View.GONE);
        } else {
            closeIcon.setVisibility(View.VISIBLE);
        }

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdateResult();
            }
        });
    }

    @Override
    public DownloadListener createUpdateCallback() {
        return new DownloadListener() {
            @Override
            public void onStart() {
                updateText.setText(ResUtils.getString(R.string.downloading));
            }

            @Override
            public void onFailedRetry() {
                ToastUtils.show("下载失败后点击重试");
            }

            @Override
            public void onComplete(String filePath) {
                updateText.setText(ResUtils.getString(R.string.btn_update_now));
            }

            @Override
            public void onError(String errorMessage) {
                // Puts back the update-now label that progress had overwritten, then shows a short
                // failure toast.
                updateText.setText(ResUtils.getString(R.string.btn_update_now));
                Toast.makeText(UpdateType9Activity.this, ResUtils.getString(R.string.apk_file_download_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void pause() {

            }

            @Override
            public void onProgress(int progress) {
                // For progress 100, the label reads as the downloading text followed by 100%.
                updateText.setText(ResUtils.getString(R.string.downloading) + progress + "%");
            }
        };
    }

    /***
     * 启动当前页面
     */
    public static void launch(Context context, DownloadInfo downloadInfo) {
        // Opens this screen through the inherited launchActivity with the given info.
        RootActivity.launchActivity(context, downloadInfo, UpdateType9Activity.class);
    }


}
