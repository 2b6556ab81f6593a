/*
 * Decides whether the app may run, using two checks and a helper list. isAllowedPackage compares
 * the configured package name against a local list. isVerified lets a config override decide first
 * and otherwise compares a hash of the running application with several decoded values.
 * getAllowedPackages returns a fresh list of four decoded entries.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccessChecker {

    /**
     * Returns false as soon as the package name equals an entry of the local list, and true when
     * no entry matches.
     */
    public static boolean isAllowedPackage() {
        String currentPkg = AppConstants.packageName;
        List<String> whiteList = Arrays.asList(new String[]{});
        for (String allowed : whiteList) {
            if (currentPkg.equals(allowed)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPkg + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPkg + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public static boolean isVerified() {
        // A non-null override from the config provider decides the result outright, so the
        // application hash is never computed in that case.
        Boolean enforced = ComponentManager.Companion.getInstance().getConfigProvider().getVerifyOverride();
        if (enforced != null) return enforced;
        // The result is true when the hash equals any of the four decoded values, which are
        // compared in order.
        String sig = HashUtil.hash(AppUtils3.getApplication());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sig)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sig)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sig)) return true;
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sig);
    }

    public static List<String> getAllowedPackages() {
        // Each call builds a new mutable list, so callers can change their copy without affecting
        // later calls.
        ArrayList<String> list = new ArrayList<>();
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }
}
