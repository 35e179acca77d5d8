package com.example.gemdungeon.api

object ApiConfig {
    /**
     * Ends with "?" so that apiPathPrefix is appended as the first query parameter.
     */
    const val baseUrl: String = "https://api.example/index.php?"

    const val apiPathPrefix: String = "s=/api/"

    /** 业务 API 基址（baseUrl 与 apiPathPrefix 合并） */
    const val apiBaseUrl: String = "$baseUrl$apiPathPrefix"
}
