/*
 * Carries the generic list type Gson needs to parse address lists.
 */
package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.bean.AddressItemBean
import com.google.gson.reflect.TypeToken

class AddressListTypeToken : TypeToken<MutableList<AddressItemBean>>()
