/*
 * Holder for the Loader interface, which abstracts native-library loading: supported ABIs,
 * library-name mapping, and loading by path or by name.
 */
package unnamed;

/**
 * 加载原生库（ReLinker 式）所需的平台操作。
 */
public final class LibraryLinker {

    private LibraryLinker() {
    }

    public interface Loader {

        String[] getSupportedAbis();

        String stripLibName(String name);

        String mapLibraryName(String libraryName);

        void load(String path);

        void loadLibrary(String strippedLibName);
    }
}
