/*
 * Base for identifier sources that read an ID from a service in another package. Support is a
 * check that the target package is installed. A lookup builds the intent and the binder converter
 * from two subclass hooks and runs them through ServiceCaller. It wraps any non-empty string it
 * gets back in an Identifier.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.bdtracker.PackageInfoCache;
import com.bytedance.bdtracker.ServiceCaller;
import com.bytedance.applog.log.Lazy;
import com.bytedance.dr.IdentifierSource;

public abstract class BaseIdentifierProvider<SERVICE> implements IdentifierSource {

    public final String packageName;

    public Lazy<Boolean> supportChecker = new Lazy<Boolean>() {
        @Override
        public Boolean create(Object... args) {
            // The context arrives as args[0] from isSupported, which passes it to get.
            return PackageInfoCache.isPackageInstalled((Context) args[0], packageName);
        }
    };

    public BaseIdentifierProvider(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean isSupported(Context context) {
        // A null context reports unsupported without running the installed-package check.
        if (context == null) return false;
        return supportChecker.get(context);
    }

    @Override
    public Identifier getIdentifier(Context context) {
        Intent intent = createServiceIntent(context);
        ServiceCaller.Callback<SERVICE, String> callback = createServiceConverter();

        String result = new ServiceCaller<>(context, intent, callback).call();
        // A null or empty string from the service gives null, not an Identifier with a blank id.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        Identifier identifier = new Identifier();
        identifier.id = result;
        return identifier;
    }

    /**
     * 创建 Service Intent.
     */
    public abstract Intent createServiceIntent(Context context);

    /**
     * 创建 Service Binder 转换器.
     */
    public abstract ServiceCaller.Callback<SERVICE, String> createServiceConverter();
}
