/*
 * Single-constant enum: NOTIFICATION is the only crash-report interaction mode.
 */
package com.syvetor.basis.crashreport;

/**
 * 崩溃报告与用户的交互方式。
 */
public enum ReportingInteractionMode {
    NOTIFICATION
}
