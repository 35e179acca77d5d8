/*
 * The TypeToken subclass captures RiskResponseBean as a reflective Type for Gson.
 */
package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.bean.RiskResponseBean
import com.google.gson.reflect.TypeToken

class CheckRiskedResponseTypeToken : TypeToken<RiskResponseBean>()
