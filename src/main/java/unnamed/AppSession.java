package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用的使用日：每天第一次回到前台时换成当天。
 */
public final class AppSession {

    private static final AppSession INSTANCE = new AppSession();
    private static final String KEY_DAY = "session_day";

    private AppSession() {
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public void checkDailyReset() {
        SharedPrefsStore store = new SharedPrefsStore(AppCore.getApplication(), "stats_session");
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(store.getString(KEY_DAY, ""))) {
            store.putString(KEY_DAY, today);
        }
    }
}
