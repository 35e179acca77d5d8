/*
 * Gives Gson the full List<ExChangeItemBean> type so it can parse an exchange goods list.
 */
package com.example.gemdungeon.ui.fragment

import com.example.gemdungeon.bean.ExChangeItemBean
import com.google.gson.reflect.TypeToken

class ExChangeItemListToken : TypeToken<List<ExChangeItemBean>>()
