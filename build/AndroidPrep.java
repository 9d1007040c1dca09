// Build helper for an Android app built by Maven without the Android SDK (run with: java AndroidPrep.java key=value ...).
// mode=classes   : put classes.jar (+ libs/*.jar) of every AAR in aarFiles into classesOut, old support names jetified
// mode=resources : unpack AARs, make their res/ digestible for Debian's aapt 1 (API 29 framework),
//                  compile all resources into resourceApk, write library R classes from each AAR's R.txt,
//                  pin the app's hand-written R ids through a generated public.xml and check them.
//                  Only ids that the compiled sources (src=) read, by name or by number, are pinned; R values
//                  that no code reads stay as written. handR may list several R files (path-separated).
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All shared state is the option map opt, so main must fill it before any step runs; every step
 * reads it through req or opt directly.
 */
public class AndroidPrep {
    /**
     * Insertion-ordered; a repeated key keeps its first position, but the last value wins.
     */
    static final Map<String, String> opt = new LinkedHashMap<>();

    /**
     * Each argument splits at its first '=', so a value may contain '=' (key=a=b gives key ->
     * a=b); an argument without '=' makes substring(0, -1) throw.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        switch (req("mode")) {
            case "classes" -> classes(Path.of(req("aarFiles")), Path.of(req("classesOut")));
            case "resources" -> resources();
            default -> throw new IllegalArgumentException("mode=classes|resources");
        }
    }

    /**
     * An empty value counts as missing, so aarFiles= fails the same way as leaving the key out.
     */
    static String req(String k) {
        String v = opt.get(k);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing " + k + "=");
        return v;
    }

    /**
     * A missing directory gives an empty list rather than an error; paths are sorted so unpack, -S
     * and R-class order are the same on every run.
     */
    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    // ---------------------------------------------------------------- classes
    static void classes(Path aarFiles, Path out) throws IOException {
        // n counts entries written, overwrites included: when two AARs ship the same class path,
        // the later AAR in sorted order wins.
        int n = 0;
        for (Path aar : aars(aarFiles)) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                                String cn = c.getName();
                                // Directories are made from file paths instead; manifests and
                                // module-info files are left out of the merged tree.
                                if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.endsWith("module-info.class")) continue;
                                Path t = out.resolve(cn).normalize();
                                // An entry whose normalized path climbs out of out (e.g.
                                // ../x.class) is dropped.
                                if (!t.startsWith(out)) continue;
                                Files.createDirectories(t.getParent());
                                byte[] b = in.readAllBytes();
                                // Only .class files go through jetify; other files inside the jars
                                // are copied byte for byte.
                                Files.write(t, cn.endsWith(".class") ? jetify(b) : b);
                                n++;
                            }
                        }
                    }
                }
            }
        }
        System.out.println("[android-prep] " + n + " AAR class files -> " + out);
    }

    // Old support-library names still used by some AARs (what Gradle's jetifier does): most specific first
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    // rewrites the Utf8 entries of a class file's constant pool by JETIFY; other bytes are kept as they are
    static byte[] jetify(byte[] b) {
        // ISO-8859-1 maps each byte to one char, so this is an exact byte search; a class with no
        // old name comes back as the same array.
        if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
        ByteArrayOutputStream o = new ByteArrayOutputStream(b.length + 256);
        // Bytes 0-7 are magic, minor and major version; bytes 8-9 hold constant_pool_count,
        // big-endian, and the entries start at offset 10.
        int count = ((b[8] & 0xff) << 8) | (b[9] & 0xff), p = 10;
        o.write(b, 0, 10);
        // Pool indices run from 1 to count-1, and entries are rewritten in order without being
        // added or removed, so no index used elsewhere in the class moves.
        for (int i = 1; i < count; i++) {
            int tag = b[p] & 0xff;
            if (tag == 1) {
                int len = ((b[p + 1] & 0xff) << 8) | (b[p + 2] & 0xff);
                // Decoding as ISO-8859-1 keeps each byte of the modified UTF-8 payload as one
                // char, and every JETIFY string is ASCII, so non-ASCII bytes survive the round
                // trip untouched.
                String u = new String(b, p + 3, len, StandardCharsets.ISO_8859_1);
                // Each pair is a substring replace applied in array order:
                // android/support/v4/view/ViewPager hits the ViewPager pair first and becomes
                // androidx/viewpager/widget/ViewPager, and the later v4/view/ pair then no longer
                // matches. Descriptors such as Landroid/support/annotation/NonNull; are rewritten
                // too.
                for (String[] m : JETIFY) u = u.replace(m[0], m[1]);
                byte[] nb = u.getBytes(StandardCharsets.ISO_8859_1);
                // The new two-byte length replaces the old one: android/support/annotation/ (27
                // bytes) becomes androidx/annotation/ (20), so the entry shrinks by 7.
                o.write(1); o.write(nb.length >> 8); o.write(nb.length & 0xff); o.write(nb, 0, nb.length);
                p += 3 + len;
                continue;
            }
            // Sizes include the tag byte: single-index entries take 3, MethodHandle 4, four-byte
            // values and two-index refs 5, Long and Double 9. An unknown tag aborts, since the
            // offsets that follow could not be found.
            int size = switch (tag) {
                case 7, 8, 16, 19, 20 -> 3;
                case 15 -> 4;
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 5;
                case 5, 6 -> 9;
                default -> throw new IllegalStateException("constant pool tag " + tag);
            };
            o.write(b, p, size);
            p += size;
            // Long and Double occupy two pool slots, so the index skips one.
            if (tag == 5 || tag == 6) i++;
        }
        // Everything after the pool (flags, fields, methods, attributes) refers to the pool by
        // index only, so it is copied as is.
        o.write(b, p, b.length - p);
        return o.toByteArray();
    }

    // ---------------------------------------------------------------- resources
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Names in references are limited to letters, digits, '_' and '.'.
     */
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Steps run in a fixed order: unpack, rewrite XML, choose pins, optional framework extension,
     * one or two aapt runs, library R classes, then the check. Each step reads files or maps made
     * by earlier ones.
     */
    static void resources() throws Exception {
        Path aarFiles = Path.of(req("aarFiles"));
        Path aarDir = Path.of(req("aarDir"));
        Path appRes = Path.of(req("res"));
        Path manifest = Path.of(req("manifest"));
        Path apk = Path.of(req("resourceApk"));
        Path genDir = Path.of(req("genDir"));          // work dir: generated res, full R, framework ext
        Path rOut = Path.of(req("rOut"));              // library R.java files (a source root)
        String rPackage = req("rPackage");             // package of the app's hand-written R
        List<Path> handRs = new ArrayList<>();
        // handR splits on the platform path separator (':' on Unix); blank pieces are skipped, so
        // a trailing separator does no harm.
        if (opt.containsKey("handR")) for (String h : opt.get("handR").split(File.pathSeparator)) if (!h.isBlank()) handRs.add(Path.of(h.trim()));
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path framework = Path.of(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));

        // The three output trees are wiped first, so files from an AAR that is no longer listed
        // cannot linger in unpacked res or generated R classes.
        deleteTree(aarDir);
        deleteTree(genDir);
        deleteTree(rOut);
        Files.createDirectories(genDir);

        // 1. unpack AARs (res/, manifest, R.txt)
        List<Path> libs = new ArrayList<>();
        for (Path aar : aars(aarFiles)) {
            // Each AAR unpacks into a directory named after its file without .aar.
            Path d = aarDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, d, n -> n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"));
            libs.add(d);
        }

        // 2. aapt2-era XML -> aapt 1
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls = new ArrayList<>();
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
            }
        }
        // Macros are gathered from every library's values files before any expansion, so a macro
        // defined in one AAR resolves in another; a later definition of the same name overwrites
        // the earlier one.
        for (Path x : xmls) {
            if (!x.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO_DEF.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int changed = 0;
        for (Path x : xmls) {
            String s = Files.readString(x), o = s;
            // values XML is rewritten tag by tag; any other resource XML only has its id
            // references turned into declarations.
            boolean values = x.getParent().getFileName().toString().startsWith("values");
            if (values) {
                s = MACRO_DEF.matcher(s).replaceAll("");
                // Both the self-closing and the empty-bodied <id> forms become <item type="id">.
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // aapt2 takes a fraction in <dimen>; aapt 1 only as an item with format="fraction"
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // An android: attr in a library's styleable loses its format whichever attribute
                // comes first, e.g. <attr format="color" name="android:textColor"/> becomes <attr
                // name="android:textColor"/>.
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
            } else {
                // "@id/x" becomes "@+id/x", so aapt 1 creates an id that a layout or drawable only
                // refers to; the leading quote limits this to whole attribute values.
                s = s.replace("\"@id/", "\"@+id/");
            }
            // Up to five rounds resolve macros whose bodies hold further @macro/ references; an
            // undefined name is left as written, so the loop may end with references still in
            // place.
            for (int round = 0; round < 5 && s.contains("@macro/"); round++) {
                // quoteReplacement keeps any '$' or '\' in a macro body literal.
                s = MACRO_REF.matcher(s).replaceAll(r -> Matcher.quoteReplacement(
                        macros.getOrDefault(r.group(1), r.group())));
            }
            // Only files whose text changed are rewritten and counted.
            if (!s.equals(o)) { Files.writeString(x, s); changed++; }
        }
        System.out.println("[android-prep] " + libs.size() + " AARs, " + changed + " XML files adapted, " + macros.size() + " macros expanded");

        // 3. the app's pinned ids: what the compiled sources read of the hand-written R files
        Path pinRes = genDir.resolve("pinned-res");
        Map<String, Map<String, Integer>> written = new LinkedHashMap<>();
        // R files are read in handR order, and the first value for a type/name wins; styleable
        // ints are array indices, not ids, so they are never pinned.
        for (Path h : handRs) parseR(Files.readString(h)).ints.forEach((type, fields) -> {
            if (!type.equals("styleable")) fields.forEach((name, id) -> written.computeIfAbsent(type, k -> new LinkedHashMap<>()).putIfAbsent(name, id));
        });
        Set<String> refs = new HashSet<>();
        Set<Integer> literals = new HashSet<>();
        // Without src= both sets stay empty, so only attrs get pinned.
        if (opt.containsKey("src")) scanSources(Path.of(opt.get("src")), refs, literals);
        Map<String, Map<String, Integer>> hand = new LinkedHashMap<>();
        Map<Integer, String> byId = new HashMap<>();
        written.forEach((type, fields) -> fields.forEach((name, id) -> {
            // attrs are read through the styleable arrays, so every written one is pinned
            if (!type.equals("attr") && !refs.contains(type + "/" + name) && !literals.contains(id)) return;
            // The type byte is bits 16-23: 0x7f010005 has type 0x01, which aapt 1 keeps for attr,
            // so a non-attr there is skipped with a warning.
            if (((id >> 16) & 0xff) == 1 && !type.equals("attr")) { System.out.println("[android-prep] WARNING not pinned (aapt 1 keeps type 0x01 for attr): " + type + "/" + name); return; }
            // When two names share one id, the first in R-file order keeps it and the second is
            // not pinned.
            String prev = byId.putIfAbsent(id, type + "/" + name);
            if (prev != null) { System.out.println("[android-prep] WARNING 0x" + Integer.toHexString(id) + " is both " + prev + " and " + type + "/" + name + ": pinned as " + prev); return; }
            hand.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(name, id);
        }));
        // A pinned attr outside type 0x01 stops the build here, since aapt 1 would reject it with
        // the quoted error.
        for (int id : hand.getOrDefault("attr", Map.of()).values())
            if (((id >> 16) & 0xff) != 1) throw new IllegalStateException("aapt 1 puts attr in type 0x01 (\"First type is not attr!\"): "
                    + handRs + " has attr id 0x" + Integer.toHexString(id));
        RFile handFile = new RFile();
        handFile.ints.putAll(hand);
        // Styleable arrays are taken only when referenced by name, first R file first; they are
        // not pinned, only compared in step 7.
        for (Path h : handRs) parseR(Files.readString(h)).arrays.forEach((name, arr) -> {
            if (refs.contains("styleable/" + name)) handFile.arrays.putIfAbsent(name, arr);
        });

        // 4. framework extension: API 30+ public resources of android-all, so aapt 1 can resolve them
        List<String> includes = new ArrayList<>(List.of("-I", framework.toString()));
        if (opt.containsKey("androidAll")) {
            Path ext = genDir.resolve("framework-ext.apk");
            // A given but absent androidAll path fails here, before it reaches aapt or the class
            // loader.
            if (!Files.isRegularFile(Path.of(opt.get("androidAll")))) throw new IllegalArgumentException("no android-all jar at " + opt.get("androidAll"));
            buildFrameworkExt(Path.of(opt.get("androidAll")), framework, aapt, genDir.resolve("framework-ext"), ext);
            includes.addAll(List.of("-I", ext.toString()));
        }

        // 5. aapt package: a first run without pins tells which pinned names the resources define
        Path fullR = genDir.resolve("full-r");
        // With nothing to pin, aapt runs only once, with no pinned-res directory.
        if (!hand.isEmpty()) {
            // This run writes to unpinned-r and unpinned.ap_, so it never replaces the real APK or
            // full R.
            RFile unpinned = aaptPackage(aapt, manifest, includes, appRes, null, libs, genDir.resolve("unpinned-r"), rPackage, genDir.resolve("unpinned.ap_"));
            List<String> undefined = new ArrayList<>();
            hand.forEach((type, fields) -> fields.keySet().removeIf(name -> {
                // Ids are exempt because the ids.xml from writePinned declares them; any other
                // name the resources lack is dropped, as aapt 1 will not accept a public entry for
                // an undefined resource.
                boolean missing = !type.equals("id") && !unpinned.ints.getOrDefault(type, Map.of()).containsKey(name);
                if (missing) undefined.add(type + "/" + name);
                return missing;
            }));
            Files.write(genDir.resolve("undefined.txt"), undefined);
            if (!undefined.isEmpty()) System.out.println("[android-prep] WARNING " + undefined.size() + " resources read by the code are not defined (" + genDir.resolve("undefined.txt") + ")");
            // Pins are written after the removals above, so the second run sees only names it can
            // resolve.
            writePinned(hand, pinRes);
            List<String> pinned = new ArrayList<>();
            hand.forEach((type, fields) -> fields.forEach((name, id) -> pinned.add(type + " " + name + " 0x" + Integer.toHexString(id))));
            // Each line reads "type name 0xid", e.g. "string title 0x7f0b0003".
            Files.write(genDir.resolve("pinned.txt"), pinned);
        }
        Files.createDirectories(apk.toAbsolutePath().getParent());
        // The second run adds pinned-res as one more -S; its R.java in full-r is the table every
        // later step reads.
        RFile full = aaptPackage(aapt, manifest, includes, appRes, hand.isEmpty() ? null : pinRes, libs, fullR, rPackage, apk);

        // 6. library R classes from R.txt, ids from the full R aapt just wrote
        int nR = 0;
        Set<String> done = new HashSet<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // A library is skipped without a manifest package or a non-empty R.txt; done keeps the
            // first library per package in sorted order, so two AARs sharing a package give one R
            // class.
            if (pkg == null || !Files.isRegularFile(rtxt) || Files.size(rtxt) == 0 || !done.add(pkg)) continue;
            // Only the names come from R.txt; the values are looked up in full, so library code
            // and app resources share one numbering.
            writeLibraryR(pkg, Files.readAllLines(rtxt), full, rOut);
            nR++;
        }
        System.out.println("[android-prep] " + nR + " library R classes -> " + rOut);

        // 7. the hand-written R must agree with the table
        if (!hand.isEmpty()) {
            List<String> bad = new ArrayList<>();
            hand.forEach((type, fields) -> fields.forEach((name, id) -> {
                // Every pin is checked against the final table; a pin aapt did not honour shows
                // the table's value or "missing".
                Integer real = full.ints.getOrDefault(type, Map.of()).get(name);
                if (!id.equals(real)) bad.add(type + "/" + name + " R=0x" + Integer.toHexString(id) + " table=" + (real == null ? "missing" : "0x" + Integer.toHexString(real)));
            }));
            handFile.arrays.forEach((name, arr) -> {
                String real = full.arrays.get(name);
                // Arrays compare with all whitespace removed and hex case ignored, so {
                // 0x7F010001, 0x7f010002 } matches {0x7f010001,0x7f010002}.
                if (real == null || !real.replaceAll("\\s", "").equalsIgnoreCase(arr.replaceAll("\\s", "")))
                    bad.add("styleable/" + name + " R=" + arr + " table=" + real);
            });
            // each number written in compiled code names a pinned app resource; 0x7f01 (anims of the original table) is attr here
            Set<Integer> pinnedIds = new HashSet<>();
            hand.values().forEach(f -> pinnedIds.addAll(f.values()));
            // >>> 24 takes the package byte unsigned. A literal such as 0x7f0a0012 that no pin
            // holds is reported, whether no R file ever had it or its pin was dropped above.
            literals.stream().filter(id -> (id >>> 24) == 0x7f && ((id >> 16) & 0xff) != 1 && !pinnedIds.contains(id)).sorted()
                    .forEach(id -> bad.add("0x" + Integer.toHexString(id) + " in compiled code names no resource of the app"));
            // All mismatches are gathered first and reported in one exception.
            if (!bad.isEmpty()) throw new IllegalStateException("hand-written R disagrees with aapt:\n  " + String.join("\n  ", bad));
            System.out.println("[android-prep] hand-written " + handRs + ": " + hand.values().stream().mapToInt(Map::size).sum() + " ids pinned and checked");
        }
    }

    // ---------------------------------------------------------------- R files
    static final class RFile {
        final Map<String, Map<String, Integer>> ints = new LinkedHashMap<>();   // type -> name -> value (styleable: indices)
        final Map<String, String> arrays = new LinkedHashMap<>();               // styleable name -> "{ ... }"
    }

    /**
     * One regex walks the source in order: a class header sets the current type (the outer R is
     * skipped), an int[] initializer is kept as text, and an int constant goes under the current
     * type. Braces are not tracked, so a constant lands under the latest header, and ints before
     * any inner class are ignored.
     */
    static RFile parseR(String src) {
        RFile r = new RFile();
        String type = null;
        Matcher m = Pattern.compile("class\\s+(\\w+)\\s*\\{|int\\[\\]\\s+(\\w+)\\s*=\\s*(\\{[^}]*\\})|int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;").matcher(src);
        // Arrays are keyed by name alone, whatever class holds them, with whitespace collapsed to
        // single spaces.
        while (m.find()) {
            if (m.group(1) != null) { if (!m.group(1).equals("R")) type = m.group(1); }
            else if (m.group(2) != null) r.arrays.put(m.group(2), m.group(3).replaceAll("\\s+", " "));
            else if (type != null) {
                // Hex goes through Long and a cast, so a value at or above 0x80000000 wraps to a
                // negative int; a decimal value must fit an int.
                String v = m.group(5);
                r.ints.computeIfAbsent(type, k -> new LinkedHashMap<>())
                        .put(m.group(4), v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v));
            }
        }
        return r;
    }

    /**
     * Lines look like "int string app_name 0x7f0b0001" or "int[] styleable View { ... }"; a limit
     * of 4 keeps an array body in one field, and that value field is never read.
     */
    static void writeLibraryR(String pkg, List<String> rtxt, RFile full, Path rOut) throws IOException {
        // TreeMap orders the inner classes by type name, so the output is stable.
        Map<String, StringBuilder> classes = new TreeMap<>();
        List<String> missing = new ArrayList<>();
        for (String line : rtxt) {
            String[] f = line.trim().split("\\s+", 4);
            // Blank or short lines are skipped.
            if (f.length < 3) continue;
            String type = f[1], name = f[2];
            // An inner class is made on first sight of a type, so a type whose entries are all
            // missing still gets an empty class.
            StringBuilder b = classes.computeIfAbsent(type, k -> new StringBuilder());
            if (f[0].equals("int[]")) {
                String arr = full.arrays.get(name);
                if (arr == null) { missing.add(type + "/" + name); continue; }
                b.append("        public static final int[] ").append(name).append(" = ").append(arr).append(";\n");
            } else {
                Integer v = full.ints.getOrDefault(type, Map.of()).get(name);
                if (v == null) { missing.add(type + "/" + name); continue; }
                // Styleable ints are indices and stay decimal; all others print as hex, e.g.
                // 2131427331 becomes 0x7f0b0003.
                b.append("        public static final int ").append(name).append(" = ")
                        .append(type.equals("styleable") ? String.valueOf(v) : "0x" + Integer.toHexString(v)).append(";\n");
            }
        }
        if (!missing.isEmpty()) System.out.println("[android-prep] WARNING " + pkg + ": not in the resource table: " + missing);
        StringBuilder out = new StringBuilder("/* generated by AndroidPrep from R.txt */\npackage " + pkg + ";\n\npublic final class R {\n    private R() {}\n");
        classes.forEach((t, body) -> out.append("    public static final class ").append(t).append(" {\n        private ").append(t).append("() {}\n").append(body).append("    }\n"));
        out.append("}\n");
        // The file goes under rOut by package path, e.g. androidx.core becomes
        // androidx/core/R.java.
        Path p = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(p.getParent());
        Files.writeString(p, out);
    }

    /**
     * Writes into a values directory that aapt gets as one more -S: public.xml fixes each pinned
     * id, and ids.xml declares the id names so their public entries have a definition.
     */
    static void writePinned(Map<String, Map<String, Integer>> hand, Path res) throws IOException {
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        hand.forEach((type, fields) -> {
            if (type.equals("styleable")) return;
            fields.forEach((name, id) -> {
                // R field names have '_' where style names have '.'
                String resName = type.equals("style") ? name.replace('_', '.') : name;
                pub.append("    <public type=\"").append(type).append("\" name=\"").append(resName)
                        .append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
                if (type.equals("id")) ids.append("    <item type=\"id\" name=\"").append(name).append("\"/>\n");
            });
        });
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/public.xml"), pub + "</resources>\n");
        Files.writeString(res.resolve("values/ids.xml"), ids + "</resources>\n");
    }

    // ---------------------------------------------------------------- framework extension
    static final String[] R_TYPES = {"anim", "animator", "array", "attr", "bool", "color", "dimen", "drawable", "fraction",
            "id", "integer", "interpolator", "layout", "mipmap", "plurals", "raw", "string", "style", "transition", "xml"};

    /**
     * Finds android.R fields in the android-all jar whose type/name framework-res.apk lacks, and
     * defines each with a placeholder value plus a public id equal to the field value. aapt then
     * packages them as a second android package.
     */
    static void buildFrameworkExt(Path androidAll, Path framework, String aapt, Path dir, Path ext) throws Exception {
        // names the old framework already has
        Set<String> known = new HashSet<>();
        // stderr is merged so one reader drains the process, and the stream is read to the end
        // before waitFor.
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                // Dump names use '.' where field names use '_', so Theme.Material is stored as
                // style/Theme_Material to compare with fields.
                if (m.find()) known.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
            }
        }
        p.waitFor();
        // An empty list means the dump failed; going on would treat every android.R field as new.
        if (known.isEmpty()) throw new IllegalStateException("aapt dump of " + framework + " listed nothing");
        StringBuilder v = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int n = 0;
        // With the platform loader as parent, android.R classes can come only from the jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
            for (String type : R_TYPES) {
                Class<?> c;
                // A type with no R class in the jar is skipped.
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                // newest SDKs finalize some resources under a second type id (attr 0x01b7xxxx): aapt 1 allows
                // one type id per type, so keep only those under the type's usual id
                Map<Integer, Integer> typeIds = new HashMap<>();
                for (Field f : c.getDeclaredFields())
                    if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                // The type byte shared by most fields counts as usual, e.g. 0x01 for attr; a class
                // with no int fields gives 0.
                int usualTypeId = typeIds.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                    if (known.contains(type + "/" + f.getName())) continue;
                    int id = f.getInt(null);
                    if (((id >> 16) & 0xff) != usualTypeId) continue;
                    // Field Theme_Material_Light becomes the resource name Theme.Material.Light.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    // The bodies are placeholders; only the name and the public id given below
                    // carry meaning.
                    String def = switch (type) {
                        case "attr" -> "<attr name=\"" + name + "\" format=\"reference|string|color|boolean|integer|float|dimension|fraction\"/>";
                        case "color" -> "<color name=\"" + name + "\">#00000000</color>";
                        case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                        case "string" -> "<string name=\"" + name + "\">" + name + "</string>";
                        case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                        case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                        case "style" -> "<style name=\"" + name + "\" parent=\"\"/>";
                        case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                        case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
                        default -> null; // file-based types: no library is expected to point at new ones
                    };
                    if (def == null) continue;
                    // Each definition is followed by a public tag holding the field's own id, so
                    // aapt keeps the android.R number.
                    v.append("  ").append(def).append("\n  <public type=\"").append(type).append("\" name=\"").append(name)
                            .append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
                    n++;
                }
            }
        }
        v.append("</resources>\n");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/ext.xml"), v);
        // package="android" puts these entries in the android package, so references like
        // @android:attr/x resolve against them.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x asks aapt 1 for extending (non-application) ids, matching the framework package byte
        // in the public tags.
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", ext.toString()));
        System.out.println("[android-prep] framework extension: " + n + " public resources of " + androidAll.getFileName() + " newer than " + framework.getFileName());
    }

    /**
     * Runs aapt package once and returns the R it wrote; --auto-add-overlay lets the extra -S dirs
     * add new resources, and --no-version-vectors stops aapt from making versioned copies of
     * vector XML.
     */
    static RFile aaptPackage(String aapt, Path manifest, List<String> includes, Path appRes, Path pinRes, List<Path> libs,
                             Path rDir, String rPackage, Path apk) throws Exception {
        // rDir is cleared so the R.java parsed below is the one this run wrote.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString()));
        cmd.addAll(includes);
        cmd.addAll(List.of("-S", appRes.toString()));
        if (pinRes != null) cmd.addAll(List.of("-S", pinRes.toString()));
        // Libraries without res/ add no -S.
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
        if (opt.containsKey("assets") && Files.isDirectory(Path.of(opt.get("assets")))) cmd.addAll(List.of("-A", opt.get("assets")));
        // -m makes package directories under -J, and --custom-package places R in rPackage, which
        // is the path the return line reads.
        cmd.addAll(List.of("-m", "-J", rDir.toString(), "--custom-package", rPackage, "-F", apk.toString()));
        run(cmd);
        return parseR(Files.readString(rDir.resolve(rPackage.replace('.', '/')).resolve("R.java")));
    }

    /**
     * Matches any R.type.name, qualified or not: com.app.R.layout.main and R.id.ok give
     * layout/main and id/ok.
     */
    static final Pattern R_REF = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)");
    /**
     * Either 0x7f plus six hex digits, or a ten-digit decimal starting with 21: 0x7f000000 is
     * 2130706432, so app ids written in decimal start with 21.
     */
    static final Pattern ID_LITERAL = Pattern.compile("\\b(0x7[fF][0-9a-fA-F]{6}|21[0-9]{8})\\b");

    // names (type/name) and numbers that the sources read; the R files themselves don't count
    static void scanSources(Path dir, Set<String> refs, Set<Integer> literals) throws IOException {
        // A missing src directory leaves both sets unchanged.
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(f -> (f.toString().endsWith(".java") || f.toString().endsWith(".kt"))
                    && !f.getFileName().toString().equals("R.java")).toList()) {
                // R.java is left out so the R files' own constants don't count as reads; Kotlin
                // sources are scanned too.
                String src = Files.readString(p);
                Matcher m = R_REF.matcher(src);
                while (m.find()) refs.add(m.group(1) + "/" + m.group(2));
                m = ID_LITERAL.matcher(src);
                while (m.find()) {
                    String v = m.group(1);
                    // Parsing through Long keeps ten-digit decimals above Integer.MAX_VALUE from
                    // throwing; they wrap when cast.
                    literals.add(v.startsWith("0x") || v.startsWith("0X") ? (int) Long.parseLong(v.substring(2), 16) : (int) Long.parseLong(v));
                }
            }
        }
    }

    // ---------------------------------------------------------------- util
    static String manifestPackage(Path m) throws IOException {
        // Returns the first package="..." in the file, or null when the file or the attribute is
        // absent.
        if (!Files.isRegularFile(m)) return null;
        Matcher x = Pattern.compile("\\bpackage=\"([^\"]+)\"").matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    static void run(List<String> cmd) throws Exception {
        // Reading all merged output before waitFor keeps the tool from blocking on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                // two packages named "android" (framework + extension) make aapt warn on every lookup
                if (l.contains("ResTable_typeSpec entry count inconsistent") || l.contains("is beyond type entryCount")
                        || l.contains("is larger than entry count") || l.startsWith("warning: Package not found for resource #01")) continue;
                out.append(l).append('\n');
            }
        }
        int rc = p.waitFor();
        // Output left after filtering is printed in one piece once the process has ended.
        if (out.length() > 0) System.out.print(out);
        // A nonzero exit throws, naming only the tool and its subcommand, e.g. "aapt package
        // failed (1)".
        if (rc != 0) throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed (" + rc + ")");
    }

    static void unzip(Path zip, Path dir, java.util.function.Predicate<String> want) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                // Directory entries are skipped; parents are made from file paths.
                if (e.isDirectory() || !want.test(e.getName())) continue;
                Path t = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir are dropped.
                if (!t.startsWith(dir)) continue;
                Files.createDirectories(t.getParent());
                // REPLACE_EXISTING lets a later entry of the same name overwrite an earlier one.
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order lists children before parents (a/b/c, a/b, a), so each directory is
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
