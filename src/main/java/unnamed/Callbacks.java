package unnamed;

public interface Callbacks {

    /**
     * 速度监听器：响应速度变化
     */
    public interface SpeedListener {
        /**
         * 速度发生变化
         * @param newSpeed 新速度
         */
        void onSpeedChanged(int newSpeed);

        /**
         * 获取最新的速度
         * @return 返回最新的速度
         */
        int getSpeed();
    }

    /**
     * 计时回调
     */
    public interface TimerCallbacks {
        /**
         * 时间有流动
         * @param currentTime 当前时间
         */
        void onTick(long currentTime);

        /**
         * 开始计时
         * @param milliseconds 当前时间
         */
        void start(long milliseconds);

        /**
         * 开始新的计时
         */
        void reset();

        /**
         * 结束计时
         * @param milliseconds 当前时间
         */
        void end(long milliseconds);
    }
}
