package unnamed;

/**
 * 统计侧的隐私协议状态，由隐私协议管理（PrivacyPolicyManager.setAgreed）设置，与它的 isAgreed 同义：
 * 为 true 时尚在等待用户同意，事件先留在本地；置回 false 时由设置者发出留下的事件。
 */
public final class PrivacyAgreement {

    private static volatile boolean agreed;

    private PrivacyAgreement() {
    }

    public static boolean isAgreed() {
        return agreed;
    }

    public static void setAgreed(boolean value) {
        agreed = value;
    }
}
