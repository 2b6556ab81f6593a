package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdPositionLoader {

    private static final int FLAG_2048 = 2048;
    private static final int FLAG_1 = 1;
    private static final int FLAG_32 = 32;
    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 128;
    private static final int FLAG_64 = 64;
    private static final int FLAG_256 = 256;
    private static final int FLAG_4 = 4;

    @Deprecated
    public static final String TAG = StringCipher.decode(new byte[]{},
            new byte[]{});

    private String adUnitId;
    private AdLoadChain loadChain;
    public String adCacheKey;
    private long createTime;
    private String positionKey;
    private Context context;

    public static class ConfigCallback implements AdFailureListener {

        private final String posId;
        private final AdPositionLoader owner;

        ConfigCallback(AdPositionLoader owner, String posId) {
            this.owner = owner;
            this.posId = posId;
        }

        @Override
        public void onEvent(int failureCode, String payload) {

            long t1 = System.currentTimeMillis();

            if (owner == null || owner.isRunning()) {
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1706252762588L) {
                    System.out.println((t2 - t1) + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // forward the failure to the registered listener first
            if (AdPositionLoader.getCallback(owner) != null) {
                AdPositionLoader.getCallback(owner).onEvent(failureCode, payload);
            }

            AdPositionState slotState = owner.getOrCreateSlotState(posId);
            long requestTime = slotState.getOffset();

            if (failureCode == -2) {
                DebugLogger.logError(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logError(null, StringCipher.decode(new byte[]{}, new byte[]{})
                        + AdPositionLoader.getPositionKey(owner)
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + failureCode + " " + payload
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logError(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logError(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logError(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logError(null, StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logError(null,
                        AdPositionLoader.getPositionKey(owner)
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + failureCode + " " + payload);
            }

            long loadDuration = SystemClock.uptimeMillis() - requestTime;
            DebugLogger.logInfo(null,
                    StringCipher.decode(new byte[]{}, new byte[]{}) + AdPositionLoader.getPositionKey(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + loadDuration);

            RecordData recordData = new RecordData();
            recordData.setPriority(owner.hashCode());
            recordData.setModuleId(posId);
            recordData.setStrategyType(AdPositionLoader.getPositionKey(owner));
            // Start and End time
            recordData.setStartTime(requestTime);
            if (owner.isErrorState()) {
                recordData.setEndTime(AdPositionLoader.getCreateTime(owner));
            } else {
                recordData.setEndTime(SystemClock.uptimeMillis());
            }
            if (owner.isClosed()) {
                recordData.setPayload2(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isErrorState()) {
                recordData.setPayload2(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasState1024()) {
                recordData.setPayload2(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasState256()) {
                recordData.setPayload2(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasPendingRequest()) {
                recordData.setPayload2(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasState2048()) {
                recordData.setPayload2(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                recordData.setPayload2(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            recordData.setPreloadCount(failureCode);
            recordData.setTargetId(payload);
            // state details
            recordData.setStgId(owner.getStateBits());
            if (AdPositionLoader.getAdConfig2(owner) != null) {
                recordData.setPayload(AdPositionLoader.getAdConfig2(owner).getPayload());
            }

            EventReporter2.reportRecord(recordData);

            EventReporter.getInstance(AdPositionLoader.getContext(owner)).reportAdPlacement(
                    3,
                    AdPositionLoader.getPositionKey(owner), "", "",
                    payload);

            TaskExecutor.execute(() -> owner.reportFailure(payload));

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1706252762588L) {
                System.out.println((t2 - t1) + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
