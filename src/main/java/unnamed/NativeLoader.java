/*
 * Implements LibraryLinker.Loader on the platform. It reports device ABIs, maps and strips library
 * file names, and loads libraries by path or by name through System.load and System.loadLibrary.
 */
package unnamed;

import android.os.Build;

/**
 * Loader implementation backed by System.load and System.loadLibrary.
 */
public final class NativeLoader implements LibraryLinker.Loader {
    @Override
    public String[] getSupportedAbis() {

        // On API 21 and later, SUPPORTED_ABIS is used when it is non-empty; otherwise the older
        // CPU_ABI fields are used.
        if (Build.VERSION.SDK_INT >= 21) {
            String[] abis = Build.SUPPORTED_ABIS;
            if (abis.length > 0) {
                return abis;
            }
        }

        String cpu2 = Build.CPU_ABI2;

        // Some cpu report an empty cpu2, fix those cpus
        if (StringUtils.isEmpty(cpu2)) {
            return new String[]{Build.CPU_ABI};
        }

        return new String[]{Build.CPU_ABI, cpu2};
    }

    /**
     * Example: "libfoo.so" becomes "foo". Names shorter than six characters throw
     * StringIndexOutOfBoundsException.
     */
    @Override
    public String stripLibName(String name) {
        // Drops the three-character prefix and the three-character suffix
        return name.substring(3, name.length() - 3);
    }

    @Override
    public String mapLibraryName(String libraryNameToMap) {
        final String prefix = "lib";
        final String suffix = ".so";
        // Names already shaped like "libfoo.so" pass through unchanged. "foo" is turned into the
        // platform form, "libfoo.so" on Android.
        if (libraryNameToMap.startsWith(prefix) && libraryNameToMap.endsWith(suffix)) {
            return libraryNameToMap;
        }
        return System.mapLibraryName(libraryNameToMap);
    }

    @Override
    public void load(String path) {
        System.load(path);
    }

    @Override
    public void loadLibrary(String strippedLibName) {
        System.loadLibrary(strippedLibName);
    }
}
