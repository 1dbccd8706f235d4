import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build, run at generate-sources with the JDK alone:
 * unpacks each AAR's classes into target/classes, makes the AARs' resources readable for Debian's aapt (v1),
 * links them with src/main/res into target/resources.ap_, writes R for every package the sources import,
 * and tells Robolectric where the manifest and the resource package are.
 * Usage: java build/AndroidBuild.java BASEDIR TARGETDIR ANDROID_ALL_JAR
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.mitanor.market";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String androidAll = args[2];
        List<Path> aars = new ArrayList<>();
        for (String s : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            if (!s.isBlank()) aars.add(Paths.get(s.trim()));
        }
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        Path aarRes = target.resolve("aar-res");
        Path stamp = target.resolve("aars.stamp");
        String aarKey = aars.toString();
        boolean fresh = !Files.exists(stamp) || !Files.readString(stamp).equals(aarKey);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        if (fresh) { deleteTree(aarRes); deleteTree(target.resolve("android-extra")); }
        int n = 0;
        for (Path aar : aars) {
            Path out = aarRes.resolve(String.format("%03d-%s", n++, aar.getFileName().toString().replace(".aar", "")));
            if (fresh) unpackAar(aar, classes, out);
            Path pkg = out.resolve("package.txt");
            if (Files.exists(pkg)) packages.add(Files.readString(pkg).trim());
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
        }
        if (fresh) {
            rewriteMacros(resDirs);
            try (Stream<Path> s = Files.walk(classes)) {
                Files.write(target.resolve("aar-classes.txt"), s.filter(Files::isRegularFile)
                        .map(p -> classes.relativize(p).toString()).sorted().collect(Collectors.toList()));
            }
            Files.writeString(stamp, aarKey);
        }
        Path extra = frameworkExtras(resDirs, androidAll);
        link(resDirs, extra, packages);
    }

    // ---- AARs -------------------------------------------------------------------------------------------------

    static void unpackAar(Path aar, Path classes, Path out) throws IOException {
        Files.createDirectories(out);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzipClasses(in, classes);
                    }
                } else if (name.startsWith("res/")) {
                    String dir = name.substring(4, name.indexOf('/', 4));
                    if (apiLevel(dir) > 29) continue;
                    Path dest = out.resolve(name);
                    Files.createDirectories(dest.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                    }
                    if (name.endsWith(".xml")) rewrite(dest, dir);
                } else if (name.equals("AndroidManifest.xml")) {
                    String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (pm.find()) Files.writeString(out.resolve("package.txt"), pm.group(1));
                }
            }
        }
    }

    static void unzipClasses(InputStream jar, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String name = e.getName();
            boolean kotlinModule = name.startsWith("META-INF/") && name.endsWith(".kotlin_module");
            if (e.isDirectory() || !(kotlinModule || name.endsWith(".class") && !name.startsWith("META-INF/"))) continue;
            Path dest = classes.resolve(name);
            Files.createDirectories(dest.getParent());
            Files.write(dest, jetify(zin.readAllBytes()));
        }
    }

    /** Support-library names that some served libraries were built against, and their AndroidX classes. */
    static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
    };

    /** Rewrites support-library class names in a class file's constant pool to their AndroidX names. */
    static byte[] jetify(byte[] bytes) throws IOException {
        if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) return bytes;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    String s = in.readUTF();
                    for (String[] m : SUPPORT_TO_ANDROIDX) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    out.writeShort(in.readUnsignedShort());
            }
        }
        in.transferTo(out);
        out.flush();
        return buf.toByteArray();
    }

    static int apiLevel(String dir) {
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(dir);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** Rewrites the AAPT2-only syntax of a library resource file into what aapt v1 reads. */
    static void rewrite(Path file, String dir) throws IOException {
        String s = Files.readString(file);
        String t = s;
        if (dir.startsWith("values")) {
            t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
            t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            t = t.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\">([-0-9.]+%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            t = t.replaceAll("(?s)<overlayable.*?</overlayable>", "");
            t = t.replaceAll("(?s)<staging-public-group.*?</staging-public-group>", "");
        } else {
            t = t.replace("\"@id/", "\"@+id/");
        }
        if (!t.equals(s)) Files.writeString(file, t);
        if (t.contains("<aapt:attr")) extractInline(file);
    }

    /** Moves inline {@code <aapt:attr>} resources into files of their own. */
    static void extractInline(Path file) throws IOException {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc = f.newDocumentBuilder().parse(file.toFile());
            NodeList list = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
            String stem = file.getFileName().toString().replace(".xml", "");
            int i = 0;
            while (list.getLength() > 0) {
                Element attr = (Element) list.item(list.getLength() - 1);
                Element parent = (Element) attr.getParentNode();
                Element child = null;
                for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element) child = (Element) c;
                }
                String name = stem + "_" + file.getParent().getFileName().toString().replace('-', '_') + "_inline_" + i++;
                String attrName = attr.getAttribute("name");
                String type = attrName.contains("animation") || child.getLocalName().equals("objectAnimator")
                        || child.getLocalName().equals("set") && !attrName.endsWith("drawable") ? "animator" : "drawable";
                Document sub = f.newDocumentBuilder().newDocument();
                sub.appendChild(sub.importNode(child, true));
                Path dest = file.getParent().getParent().resolve(type).resolve(name + ".xml");
                Files.createDirectories(dest.getParent());
                write(sub, dest);
                String local = attrName.substring(attrName.indexOf(':') + 1);
                parent.setAttributeNS("http://schemas.android.com/apk/res/android", "android:" + local, "@" + type + "/" + name);
                parent.removeChild(attr);
            }
            write(doc, file);
        } catch (Exception e) {
            throw new IOException("inline resources of " + file, e);
        }
    }

    static void write(Document doc, Path dest) throws Exception {
        var tf = TransformerFactory.newInstance().newTransformer();
        tf.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream out = Files.newOutputStream(dest)) {
            tf.transform(new DOMSource(doc), new StreamResult(out));
        }
    }

    /** Expands {@code <macro>} definitions (material 1.9) at their uses. */
    static void rewriteMacros(List<Path> resDirs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("<macro\\s+name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files = new ArrayList<>();
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
            }
        }
        for (Path p : files) {
            String s = Files.readString(p);
            if (!s.contains("<macro")) continue;
            Matcher m = def.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(p, def.matcher(s).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : files) {
            String s = Files.readString(p);
            if (!s.contains("@macro/")) continue;
            for (int round = 0; round < 5 && s.contains("@macro/"); round++) {
                s = use.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            }
            Files.writeString(p, s);
        }
    }

    // ---- framework resources newer than framework-res.apk (API 29) --------------------------------------------

    /** Builds a small package "android" holding the public resources of API 30-35 that the libraries name. */
    static Path frameworkExtras(List<Path> resDirs, String androidAll) throws Exception {
        Path dir = target.resolve("android-extra");
        Path apk = dir.resolve("android-extra.apk");
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Matcher km = Pattern.compile("android:(\\w+)/([\\w.]+):").matcher(new String(p.getInputStream().readAllBytes()));
        while (km.find()) known.add(km.group(1) + "/" + km.group(2));
        p.waitFor();
        Set<String> used = new TreeSet<>();
        Pattern ref = Pattern.compile("@android:(\\w+)/([\\w.]+)|\\?android:(?:attr/)?([\\w.]+)|name=\"android:(\\w+)\"|android:(\\w+)=");
        List<Path> scan = new ArrayList<>(resDirs);
        scan.add(base.resolve("src/main/res"));
        for (Path d : scan) {
            if (!Files.isDirectory(d)) continue;
            try (Stream<Path> s = Files.walk(d)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = ref.matcher(Files.readString(f));
                    while (m.find()) {
                        if (m.group(1) != null) used.add(m.group(1) + "/" + m.group(2));
                        else used.add("attr/" + (m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5)));
                    }
                }
            }
        }
        StringBuilder pub = new StringBuilder(), defs = new StringBuilder();
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String u : used) {
                if (known.contains(u)) continue;
                String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
                Field field;
                try {
                    field = cl.loadClass("android.R$" + type).getField(name.replace('.', '_'));
                } catch (ReflectiveOperationException e) {
                    continue;
                }
                int id = field.getInt(null);
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                switch (type) {
                    case "attr":
                        defs.append(String.format("  <attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>%n", name));
                        break;
                    case "color":
                        defs.append(String.format("  <color name=\"%s\">#ff000000</color>%n", name));
                        break;
                    case "dimen":
                        defs.append(String.format("  <dimen name=\"%s\">0dp</dimen>%n", name));
                        break;
                    case "style":
                        defs.append(String.format("  <style name=\"%s\"/>%n", name));
                        break;
                    case "string":
                        defs.append(String.format("  <string name=\"%s\">%s</string>%n", name, name));
                        break;
                    default:
                        defs.append(String.format("  <item type=\"%s\" name=\"%s\">@null</item>%n", type, name));
                }
            }
        }
        Path values = dir.resolve("res/values");
        Files.createDirectories(values);
        Files.writeString(values.resolve("public.xml"), "<resources>\n" + pub + "</resources>\n");
        Files.writeString(values.resolve("values.xml"), "<resources>\n" + defs + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    // ---- linking and R ----------------------------------------------------------------------------------------

    static void link(List<Path> aarResDirs, Path extra, Set<String> aarPackages) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path rOut = target.resolve("r-out");
        Path apk = target.resolve("resources.ap_");
        Path gen = target.resolve("generated-sources/r");
        long newest = Math.max(Math.max(newest(appRes), newest(base.resolve("src/main/assets"))),
                Math.max(Files.getLastModifiedTime(manifest).toMillis(),
                Math.max(Files.getLastModifiedTime(base.resolve("build/AndroidBuild.java")).toMillis(),
                Files.getLastModifiedTime(target.resolve("aars.stamp")).toMillis())));
        Path rTxt = rOut.resolve("R.txt");
        if (!Files.exists(rTxt) || Files.getLastModifiedTime(rTxt).toMillis() < newest || !Files.exists(gen)) {
            deleteTree(rOut);
            Files.createDirectories(rOut);
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-crunch",
                    "--no-version-vectors", "-M", manifest.toString(), "-F", apk.toString(), "-m", "-J", rOut.toString(),
                    "--output-text-symbols", rOut.toString(), "-I", FRAMEWORK, "-I", extra.toString()));
            if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
            for (Path d : aarResDirs) cmd.addAll(List.of("-S", d.toString()));
            Path assets = base.resolve("src/main/assets");
            if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
            run(cmd);
            deleteTree(gen);
            Set<String> packages = new TreeSet<>(aarPackages);
            packages.addAll(importedRPackages());
            packages.remove(APP_PACKAGE);
            writeR(rTxt, gen, packages);
        }
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    static Set<String> importedRPackages() throws IOException {
        Set<String> out = new TreeSet<>();
        Pattern p = Pattern.compile("^import\\s+([\\w.]+)\\.R;?\\s*$", Pattern.MULTILINE);
        for (String tree : List.of("src/main/java", "src/pending/java")) {
            Path dir = base.resolve(tree);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".java") || x.toString().endsWith(".kt")).collect(Collectors.toList())) {
                    Matcher m = p.matcher(Files.readString(f, StandardCharsets.ISO_8859_1));
                    while (m.find()) out.add(m.group(1));
                }
            }
        }
        return out;
    }

    /** R for the app package from R.txt (constants, so switch works); every other package's R extends it. */
    static void writeR(Path rTxt, Path gen, Set<String> packages) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        List<String[]> arrays = new ArrayList<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String type = f[1], name = f[2], value = f[3];
            StringBuilder sb = types.computeIfAbsent(type, k -> new StringBuilder());
            if (f[0].equals("int[]")) {
                arrays.add(new String[]{name, value});
                sb.append("    public static final int[] ").append(name).append(" = RStyleables")
                        .append((arrays.size() - 1) / 400).append('.').append(name).append(";\n");
            } else {
                sb.append("    public static final int ").append(name).append(" = ").append(value).append(";\n");
            }
        }
        Path dir = gen.resolve(APP_PACKAGE.replace('.', '/'));
        Files.createDirectories(dir);
        StringBuilder r = new StringBuilder("package " + APP_PACKAGE + ";\n\n/** Written by build/AndroidBuild.java from aapt's R.txt. */\npublic final class R {\n");
        for (var e : types.entrySet()) {
            r.append("  public static class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        Files.writeString(dir.resolve("R.java"), r.append("}\n").toString());
        for (int i = 0; i * 400 < arrays.size(); i++) {
            StringBuilder h = new StringBuilder("package " + APP_PACKAGE + ";\n\nfinal class RStyleables" + i + " {\n");
            for (String[] a : arrays.subList(i * 400, Math.min(arrays.size(), (i + 1) * 400))) {
                h.append("  static final int[] ").append(a[0]).append(" = ").append(a[1]).append(";\n");
            }
            Files.writeString(dir.resolve("RStyleables" + i + ".java"), h.append("}\n").toString());
        }
        for (String pkg : packages) {
            Path pdir = gen.resolve(pkg.replace('.', '/'));
            Files.createDirectories(pdir);
            StringBuilder s = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String type : types.keySet()) {
                s.append("  public static class ").append(type).append(" extends ").append(APP_PACKAGE)
                        .append(".R.").append(type).append(" {}\n");
            }
            Files.writeString(pdir.resolve("R.java"), s.append("}\n").toString());
        }
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    static long newest(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
