/*
 * Gives Gson the full List<ExChangeMyItemBean> type so it can parse an exchange record list.
 */
package com.example.gemdungeon.ui.fragment

import com.example.gemdungeon.bean.ExChangeMyItemBean
import com.google.gson.reflect.TypeToken

class ExChangeMyItemListToken : TypeToken<List<ExChangeMyItemBean>>()
