package com.bytedance.applog;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ID 获取回调
 */
public interface IdCallback {

    /**
     * ID 获取回调
     * @param result IdResult包装
     */
    @AnyThread
    void onResult(@NonNull IdResult result);

    /**
     * ID 结果包装类
     */
    final class IdResult {

        /**
         * May be null when no id could be obtained, so readers must check it.
         */
        @Nullable
        public final String value;

        /**
         * The value is stored as given; null is allowed.
         */
        public IdResult(@Nullable String value) {
            this.value = value;
        }
    }

}
