/*
 * Holds a name and age with empty and zero defaults; @Keep keeps shrinking tools from removing it.
 */
package com.syvetor.answer.bean

import androidx.annotation.Keep

@Keep
data class AnswerTestBean(
        val name: String = "",
        val age: Int = 0
)
