/*
 * Holds three comma-separated group lists on one lazily created, process-wide instance. For each
 * list, it reports whether the current value of StringValidator.currentCheckDigit(), as text, is
 * one of the entries. The lists are plain mutable properties, so callers must set them before
 * asking, and an unset list answers false.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.StringValidator

class UserGroupTestManager private constructor() {
    var primaryGroup: String? = null
    var secondaryGroup: String? = null
    var tertiaryGroup: String? = null
    companion object {
        private val userGroupTestManager by lazy { UserGroupTestManager() }

        val instance: UserGroupTestManager
            get() = userGroupTestManager

    }
    fun isPrimaryGroupMember(): Boolean {
        return matchesUserGroup(primaryGroup)
    }

    fun isSecondaryGroupMember(): Boolean {
        return matchesUserGroup(secondaryGroup)
    }

    fun isTertiaryGroupMember(): Boolean {
        return matchesUserGroup(tertiaryGroup)
    }

    /**
     * 检查用户组是否属于指定的字符串组
     * @param payload 要检查的用户组
     * @return 如果用户组属于指定的字符串组，则返回true，否则返回false
     */
    fun matchesUserGroup(payload: String?): Boolean {
        // Null or empty lists never match. For example, "3,7,12" matches only when the value reads
        // "3", "7" or "12"; entries are not trimmed, so " 7" does not match "7".
        if (payload == null || TextUtils.isEmpty(payload)) return false
        val userGroup = StringValidator.currentCheckDigit().toString()
        return try {
            payload.split(Regex(","))
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
                .any { it == userGroup }
        } catch (throwable: Exception) {
            false
        }
    }
}
