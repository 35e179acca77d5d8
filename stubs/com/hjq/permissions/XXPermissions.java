/*
 * Stand-in for XXPermissions (com.hjq.permissions), which the registry does not serve: asks for
 * runtime permissions through a headless fragment of the caller's activity, reports what was
 * granted and denied, and opens the app's settings page and reports what it changed.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> list) {
        permissions.addAll(list);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = getDenied(context, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null) {
            callback.onDenied(denied, false);
            return;
        }
        RequestFragment.ask(activity, denied.toArray(new String[0]), (results) -> {
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(results);
            if (!granted.isEmpty()) {
                callback.onGranted(granted, results.isEmpty());
            }
            if (!results.isEmpty()) {
                boolean never = false;
                for (String permission : results) {
                    never |= !activity.shouldShowRequestPermissionRationale(permission);
                }
                callback.onDenied(results, never);
            }
        });
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        FragmentActivity host = findActivity(activity);
        if (host != null) {
            RequestFragment.openSettings(host, permissions, callback);
        }
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        startPermissionActivity(fragment.requireActivity(), permissions, callback);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The headless fragment that asks the system and hands the answer back once. */
    public static final class RequestFragment extends Fragment {
        interface Result {
            void denied(List<String> denied);
        }

        private String[] asked;
        private Result result;
        private List<String> settingsPermissions;
        private OnPermissionPageCallback pageCallback;

        static void ask(FragmentActivity activity, String[] permissions, Result result) {
            RequestFragment fragment = new RequestFragment();
            fragment.asked = permissions;
            fragment.result = result;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
            fragment.requestPermissions(permissions, 1);
        }

        static void openSettings(FragmentActivity activity, List<String> permissions, OnPermissionPageCallback callback) {
            RequestFragment fragment = new RequestFragment();
            fragment.settingsPermissions = permissions;
            fragment.pageCallback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
            // This stub always opens the app's details page in the system settings, whatever
            // permissions are named, whereas XXPermissions picks the settings page that fits the
            // permissions it is given.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            fragment.startActivityForResult(intent, 2);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            Result callback = result;
            remove();
            if (callback != null) {
                callback.denied(denied);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            OnPermissionPageCallback callback = pageCallback;
            boolean all = getDenied(requireContext(), settingsPermissions).isEmpty();
            remove();
            if (all) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
