/*
 * Reads stored counters (first_day, first_time, last_day and a records JSON list) from a
 * shared-preferences store, picks the record whose lastLetter equals the last character of the
 * device identifier, and decides eligibility by passing that record's pair plus the current
 * counters to isEligible. updateStreak drives the flow and returns false when a stored value is
 * missing, the list parses to null, the identifier is empty, no record matches, the day interval
 * is -1, or an exception is thrown. With isUpdate true it first advances or resets the counter and
 * writes it back; isEligible itself only compares four ints.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class StreakChecker {
    public static final String streakKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /*
     *@param isUpdate true为更新sp
     * */
    public static boolean updateStreak(boolean isUpdate) {
        SharedPrefsStore spStore=SharedPrefsStore.getInstance(AppUtils3.getApplication());
        // A value of -1 marks an absent key for both ints; together with the empty-string defaults
        // below it makes the validity check return false before anything is parsed or written.
        int firstDay = spStore.getInt("first_day", -1);
        int firstTime = spStore.getInt("first_time", -1);
        String lastDay = spStore.getString("last_day", "");
        String recordsJson = spStore.getString("records", "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String startLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDay +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDay;
        
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String recordsLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + recordsJson;
        
        // 核心数据有效性检查关键逻辑
        if (TextUtils.isEmpty(lastDay) || firstDay == -1 || firstTime == -1 || TextUtils.isEmpty(recordsJson)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        
        try {
            // 解析records（关键数据）
            List<DayRecord> records = JSON.parseArray(recordsJson, DayRecord.class);
            // A null list ends the check with false; malformed JSON throws instead and is turned
            // into false by the catch at the bottom.
            if (records == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            
            // 取设备标识的最后一位作为匹配标识
            String deviceId = DeviceInfoCollector.getSafeDeviceId(AppUtils3.getApplication());
            if (TextUtils.isEmpty(deviceId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // Safe only because the empty check above guarantees at least one character, for
            // example "a1b9" gives "9".
            String currentBinding = deviceId.substring(deviceId.length() - 1);
            
            // 从records中匹配对应记录
            Integer recordedFirstDay = null;
            Integer recordedFirstTime = null;
            // The first record with a matching lastLetter wins because of the break, so later
            // duplicates for the same letter are ignored, and a record with a null lastLetter
            // never matches.
            for (DayRecord record : records) {
                if (currentBinding.equals(record.lastLetter)) {
                    recordedFirstDay = record.firstDay;
                    recordedFirstTime = record.firstTime;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String matchLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                     record.lastLetter + 
                                     StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                     recordedFirstDay + 
                                     StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                     recordedFirstTime;
                    break;
                }
            }
            // Without a matching record the method returns false before any preference is written,
            // even when isUpdate is true.
            if (recordedFirstDay == null || recordedFirstTime == null) {
                return false;
            }
            
            String today = DateUtils3.formatDate(new Date());
            int dayInterval = DateUtils3.diffBetween(today, lastDay); // 今天与最后一天的间隔
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String dayLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                           today + 
                           StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                           lastDay + 
                           StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                           dayInterval;
            
            // -1 from diffBetween is treated as a failed comparison, so nothing is updated in that
            // case.
            if (dayInterval == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            
            int newStreak;
            int newFirstDay;
            if (isUpdate) { // 更新sp
                // The stored first_day is compared with the interval plus one. For example,
                // first_day 3 and an interval of 2 give 3 == 3, so the streak grows from
                // first_time 4 to 5. An interval of 5 gives 6, so the streak resets to 1 and
                // first_day becomes 6.
                dayInterval=dayInterval+1;
                if (firstDay == dayInterval) {
                    newStreak = firstTime + 1;
                    newFirstDay = firstDay;
                } else {
                    newStreak = 1;
                    newFirstDay = dayInterval;
                    spStore.putInt("first_day", newFirstDay);
                }
                // first_time is written in both branches, but first_day only on a reset; apply()
                // comes after the puts and must stay after them.
                spStore.putInt("first_time", newStreak);
                spStore.apply();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String updateLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                 newStreak + 
                                 StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                 newFirstDay;
            } else {
                // The read-only path evaluates the stored counters as they are, without adding one
                // to the interval.
                newStreak = firstTime;
                newFirstDay = firstDay;
            }
            // 特征判断
            boolean result = isEligible(recordedFirstDay, recordedFirstTime, newFirstDay, newStreak);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
            
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * 判断是否符合特征（firstDay + firstTime的逻辑）
     */
    public static boolean isEligible(int firstDay, int firstTime, int newFirstDay, int newStreak) {
        // A 3x3 rule table in which each input constrains one value. firstDay 0 needs newFirstDay
        // > 1, 1 needs newFirstDay == 1, and 2 puts no constraint on it. firstTime 0 needs
        // newStreak > 1, 1 needs newStreak == 1, and 2 puts no constraint on it. For example, (1,
        // 0) with newFirstDay 1 and newStreak 3 gives true. Any pair outside 0..2 keeps the
        // initial false.
        boolean result = false;
        if (firstDay == 0 && firstTime == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
                  
            result = newFirstDay > 1 && newStreak > 1;
        } else if (firstDay == 0 && firstTime == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
                  
            result = newFirstDay > 1 && newStreak == 1;
        } else if (firstDay == 0 && firstTime == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
                  
            result = newFirstDay > 1;
        } else if (firstDay == 1 && firstTime == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
                  
            result = newFirstDay == 1 && newStreak > 1;
        } else if (firstDay == 1 && firstTime == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
                  
            result = newFirstDay == 1 && newStreak == 1;
        } else if (firstDay == 1 && firstTime == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
                  
            result = newFirstDay == 1;
        } else if (firstDay == 2 && firstTime == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
                  
            result = newStreak > 1;
        } else if (firstDay == 2 && firstTime == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
                  
            result = newStreak == 1;
        } else if (firstDay == 2 && firstTime == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
                  
            // The (2, 2) pair accepts every counter state.
            result = true;
        }
        return result;
    }
}
