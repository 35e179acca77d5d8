/*
 * The TypeToken subclass captures NextTimeBean as a reflective Type for Gson.
 */
package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.bean.NextTimeBean
import com.google.gson.reflect.TypeToken

class NextTimeTypeToken : TypeToken<NextTimeBean>()
