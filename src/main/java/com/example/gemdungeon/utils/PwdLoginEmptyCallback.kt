package com.example.gemdungeon.utils

/**
 * 密码登录的默认空回调
 */
val PwdLoginEmptyCallback = {}
