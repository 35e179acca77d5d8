package com.example.gemdungeon.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.example.gemdungeon.R

/**
 * Entry for an SMS code: a row of one-digit boxes, each over an underline that takes the focus
 * color while its box has the focus. A typed digit moves on to the next box; delete in an empty
 * box clears the one before it and goes back there.
 */
class VerifyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val boxes = mutableListOf<EditText>()
    private val underlines = mutableListOf<View>()

    init {
        orientation = HORIZONTAL
        val ta = context.obtainStyledAttributes(attrs, R.styleable.VerifyEditText)
        val count = ta.getInt(R.styleable.VerifyEditText_inputCount, 4)
        val space = ta.getDimensionPixelSize(R.styleable.VerifyEditText_inputSpace, dp(12f))
        val textSize = ta.getDimension(R.styleable.VerifyEditText_mTextSize, dp(20f).toFloat())
        val lineHeight = ta.getDimensionPixelSize(R.styleable.VerifyEditText_underlineHeight, dp(1f))
        val lineSpace = ta.getDimensionPixelSize(R.styleable.VerifyEditText_underlineSpace, dp(4f))
        val cursor = ta.getResourceId(R.styleable.VerifyEditText_cursorDrawable, 0)
        val defaultColor = ta.getColor(R.styleable.VerifyEditText_defaultColor, Color.LTGRAY)
        val focusColor = ta.getColor(R.styleable.VerifyEditText_focusColor, Color.DKGRAY)
        ta.recycle()

        for (i in 0 until count) {
            val box = EditText(context).apply {
                background = null
                gravity = Gravity.CENTER
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(1))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                if (cursor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setTextCursorDrawable(cursor)
                }
                setOnFocusChangeListener { _, hasFocus ->
                    underlines[i].setBackgroundColor(if (hasFocus) focusColor else defaultColor)
                }
                doAfterTextChanged {
                    if (it?.length == 1 && i < count - 1) boxes[i + 1].requestFocus()
                }
                setOnKeyListener { _, keyCode, event ->
                    val back = keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                        text.isEmpty() && i > 0
                    if (back) {
                        boxes[i - 1].setText("")
                        boxes[i - 1].requestFocus()
                    }
                    back
                }
            }
            val underline = View(context).apply { setBackgroundColor(defaultColor) }
            val cell = LinearLayout(context).apply {
                orientation = VERTICAL
                addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                addView(underline, LayoutParams(LayoutParams.MATCH_PARENT, lineHeight).apply {
                    topMargin = lineSpace
                })
            }
            addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                if (i > 0) leftMargin = space
            })
            boxes += box
            underlines += underline
        }
    }

    /** The code typed so far: the digits of the boxes in order. */
    fun getContent(): String = boxes.joinToString("") { it.text }

    private fun dp(value: Float): Int = (value * resources.displayMetrics.density).toInt()
}
