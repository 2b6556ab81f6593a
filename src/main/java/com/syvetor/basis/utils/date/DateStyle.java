/*
 * Date pattern enum; its only style gives the date and 24-hour time to the second.
 */
package com.syvetor.basis.utils.date;

/**
 * 日期格式。
 */
public enum DateStyle {

    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
