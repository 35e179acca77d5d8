/*
 * Supplies Glide with a module that excludes no other module classes and a factory that builds
 * every request manager as an ImageRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.welsalix.fly.imageloader.glide.ImageRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide's annotation processor would generate it (the processor is not
 * run in this build): Glide finds it by this name and builds every request manager as an
 * ImageRequestManager, so the casts in GlideUtils hold.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * The context is ignored; the module keeps no state.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no module class is left out.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference fits the factory's build signature, so each manager the
        // retriever makes is an ImageRequestManager.
        return ImageRequestManager::new;
    }
}
