/*
 * Mutable counters for today's and total visits, plus the last visit time in milliseconds.
 */
package unnamed

/**
 * 使用记录：今天与累计的访问次数、最后一次访问的时间。
 */
class DailyUsageRecord {
    var visitsToday: Int = 0
    var visitsTotal: Int = 0
    var lastVisitMillis: Long = 0
}
