package mediation.core.internal.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Part of the GroMore/Pangle stand-in: the plain panel every stand-in ad shows. It says it is an ad
 * and which slot it fills; a tap on it is the ad's click and a tap on its corner button is the
 * close (or skip). It reports once when it first comes on screen.
 */
public class StandInAdView extends FrameLayout {
    /** How long a stand-in ad takes to load, as a network would. */
    public static final long LOAD_MILLIS = 300;
    /** How long a full-screen or splash ad plays before it ends by itself. */
    public static final long PLAY_MILLIS = 3000;
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final TextView corner;

    /**
     * Answers a load after LOAD_MILLIS, as a network would: nothing once [gone] holds, onFail with
     * "no ad unit id" when the slot has none, else onLoaded.
     */
    public static void load(String adUnitId, BooleanSupplier gone, Consumer<AdError> onFail, Runnable onLoaded) {
        MAIN.postDelayed(() -> {
            if (gone.getAsBoolean()) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFail.accept(new AdError(40006, "no ad unit id"));
                return;
            }
            onLoaded.run();
        }, LOAD_MILLIS);
    }
    private Runnable onShown;

    public StandInAdView(Context context, String kind, String adUnitId, String cornerText) {
        super(context);
        setBackgroundColor(Color.rgb(40, 40, 48));
        TextView body = new TextView(context);
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setText("广告 · " + kind + "\n" + adUnitId);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        corner = new TextView(context);
        corner.setTextColor(Color.WHITE);
        corner.setPadding(16, 8, 16, 8);
        corner.setText(cornerText);
        addView(corner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setText("广告");
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void setActions(Runnable onShown, View.OnClickListener onClick, View.OnClickListener onCorner) {
        this.onShown = onShown;
        setOnClickListener(onClick);
        corner.setOnClickListener(onCorner);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Runnable shown = onShown;
        onShown = null;
        if (shown != null) {
            shown.run();
        }
    }

    /**
     * Covers the activity with a panel for a full-screen ad: onShow when it comes on screen, onClick
     * on each tap while it plays; after PLAY_MILLIS onEnd, then it is taken off and onClose. Its
     * corner button before that skips it: onSkip, taken off, onClose.
     */
    public static void playFullScreen(Activity activity, String kind, String adUnitId, Runnable onShow,
                                      Runnable onClick, Runnable onEnd, Runnable onSkip, Runnable onClose) {
        final StandInAdView view = new StandInAdView(activity, kind, adUnitId, "关闭");
        final boolean[] ended = {false};
        final Runnable end = () -> {
            if (!ended[0]) {
                ended[0] = true;
                onEnd.run();
                view.remove();
                onClose.run();
            }
        };
        view.setActions(() -> {
            onShow.run();
            MAIN.postDelayed(end, PLAY_MILLIS);
        }, v -> {
            if (!ended[0]) {
                onClick.run();
            }
        }, v -> {
            if (!ended[0]) {
                ended[0] = true;
                MAIN.removeCallbacks(end);
                onSkip.run();
                view.remove();
                onClose.run();
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the panel off the screen it was put on. */
    public void remove() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
