import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step for ARouter 1.5.2 and SmartRefreshLayout 2.1.0, which are built against the old support library: rewrites
 * the support names in their class files to their androidx (and Material) names, as Android's jetifier does in an
 * Android build. Run on the unpacked SmartRefreshLayout classes, on the unpacked
 * arouter-api classes (a directory: its navigation then starts activities through androidx's ActivityCompat and
 * hands fragments of androidx their arguments) and on arouter-compiler's jar (a jar and the copy to write: the
 * processor then takes androidx fragments as FRAGMENT routes and no longer fails looking up the support Fragment).
 * Usage: java build/Jetify.java DIR | java build/Jetify.java IN.jar OUT.jar
 */
public class Jetify {
    static final String[][] MAP = {
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/annotation/", "androidx/annotation/"},
        {"android.support.v4.app.Fragment", "androidx.fragment.app.Fragment"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws IOException {
        Path in = Paths.get(args[0]);
        if (Files.isDirectory(in)) {
            try (var files = Files.walk(in)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] b = Files.readAllBytes(p), r = rewrite(b);
                    if (r != b) Files.write(p, r);
                }
            }
            return;
        }
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(Paths.get(args[1])))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] b = zin.readAllBytes();
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(e.getName().endsWith(".class") ? rewrite(b) : b);
            }
        }
    }

    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 64);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    String s = in.readUTF(), t = s;
                    for (String[] m : MAP) t = t.replace(m[0], m[1]);
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("constant tag " + tag);
            }
        }
        if (!changed) return b;
        out.write(in.readAllBytes());
        return bos.toByteArray();
    }
}
