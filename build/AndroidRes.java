// Build step run by Maven at generate-sources: `java build/AndroidRes.java base=... target=... frameworkRes=...`.
// 1. unpacks the AARs that Maven resolved (target/aars.txt, target/test-aars.txt): their classes go to
//    target/classes (test AARs to target/test-classes), their res/ is rewritten for Debian's aapt1;
// 2. runs aapt on src/main/AndroidManifest.xml, src/main/res (pins in res/values/public.xml), the AARs' res
//    and the assets (the AARs' with src/main/assets over them): R.java, R.txt and the resource APK that
//    Robolectric reads;
// 3. fills target/build-src with src/main/java and stubs/ less the paths named in out-of-build.txt, plus the
//    R classes: the app's, one per AAR package (its own R.txt names) and one per package in build/r-packages.txt
//    (the in-house modules, all names). R classes kept as sources in src/main/java are not generated again.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    /**
     * Set once by main from the arguments. android is target/android, which holds the unpacked
     * AARs, aapt's gen, the merged assets, the type pins and resources.ap_.
     */
    static Path base, target, android;
    /**
     * Filled by unpack for the main AARs only, in their list order. main copies these folders
     * first and src/main/assets last, and later copies replace earlier files with the same path.
     */
    static List<Path> libAssets = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument must contain '='. The key is the text before the first '=' and the value
        // is everything after it, so a value may itself contain '='.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        base = Paths.get(a.get("base"));
        target = Paths.get(a.get("target"));
        android = target.resolve("android");
        Files.createDirectories(android);

        // target/classes is made anew each build, so that no class of a file left out of the build stays behind
        deleteTree(target.resolve("classes"));
        Map<String, Path> libRes = new LinkedHashMap<>();   // AAR name -> rewritten res dir
        Map<String, Path> libSymbols = new LinkedHashMap<>(); // AAR package -> its R.txt
        // Main AARs record their res folder and R.txt so that aapt and the library R classes can
        // use them.
        unpack(readList(target.resolve("aars.txt")), target.resolve("classes"), libRes, libSymbols);
        // Test AARs that are also main AARs are dropped, so their classes go only to
        // target/classes. Passing null maps makes unpack skip res, assets and R.txt for the rest.
        List<String> testOnly = new ArrayList<>(readList(target.resolve("test-aars.txt")));
        testOnly.removeAll(readList(target.resolve("aars.txt")));
        unpack(testOnly, target.resolve("test-classes"), null, null);

        Path gen = android.resolve("gen");
        // gen is emptied so that an R.java from a package that is no longer built does not stay.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java under package folders in gen. --auto-add-overlay lets the later -S
        // folders add resources and not only override them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", a.get("frameworkRes"),
                "-J", gen.toString(),
                "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString()));
        // The app's res is passed as the first -S, ahead of the AARs' folders and the type pins.
        if (Files.isDirectory(base.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString()); }
        for (Path p : libRes.values()) { cmd.add("-S"); cmd.add(p.toString()); }
        // Null when the app has no public.xml; aapt then gets no pin folder.
        Path typePins = pinLibraryTypes(libRes.values());
        if (typePins != null) { cmd.add("-S"); cmd.add(typePins.toString()); }
        Path assets = android.resolve("assets");
        // The merged assets folder is rebuilt each run. copySources creates it only if some file
        // is copied, so -A is left out when there are no assets at all.
        deleteTree(assets);
        for (Path d : libAssets) copySources(d, assets, "", List.of(), new HashSet<>());
        copySources(base.resolve("src/main/assets"), assets, "", List.of(), new HashSet<>());
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Saved so a failing aapt run can be repeated by hand; the error message points here.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Stderr is merged into stdout and read to the end before waitFor, so aapt cannot block on
        // a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // Missing-translation warnings are dropped; anything else aapt printed is shown before the
        // exit code is checked.
        String shown = out.lines().filter(l -> !l.contains("has no default translation")).collect(Collectors.joining("\n"));
        if (!shown.isBlank()) System.out.println(shown);
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "); command in " + android.resolve("aapt-command.txt"));

        Path src = target.resolve("build-src");
        deleteTree(src);
        Files.createDirectories(src);
        List<String> out_of_build = readOutOfBuild(base.resolve("out-of-build.txt"));
        Set<String> sourceR = new HashSet<>();
        // stubs is copied after src/main/java, so a stub at the same relative path replaces the
        // source. Out-of-build entries are matched against "src/main/java/..." and "stubs/..."
        // paths, and sourceR collects every package that has an R.java.
        for (String root : List.of("src/main/java", "stubs")) copySources(base.resolve(root), src, root, out_of_build, sourceR);

        String pkg = "com.dralatro.rbmanager";
        // aapt compiled the app and AAR resources together, so this R.txt holds the final id of
        // every name. Each library R takes its values from here.
        Map<String, Map<String, String>> symbols = readSymbols(android.resolve("R.txt"));
        Path appR = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(src.resolve(pkg.replace('.', '/')));
        // The app's R always comes from aapt and replaces any R.java copied for this package.
        // Adding the package to sourceR stops a second R for it being written.
        Files.copy(appR, src.resolve(pkg.replace('.', '/')).resolve("R.java"), StandardCopyOption.REPLACE_EXISTING);
        sourceR.add(pkg);
        int written = 0;
        for (Map.Entry<String, Path> e : libSymbols.entrySet()) {
            // Set.add returns false for a package already present, so kept source R classes, the
            // app package and a package reached a second time are not written again. Names come
            // from the AAR's own R.txt and values from the app's.
            if (sourceR.add(e.getKey())) { writeR(src, e.getKey(), symbols, readSymbols(e.getValue())); written++; }
        }
        for (String modulePkg : readList2(base.resolve("build/r-packages.txt"))) {
            // An in-house module's R lists every name in the app's R.txt.
            if (sourceR.add(modulePkg)) { writeR(src, modulePkg, symbols, symbols); written++; }
        }
        System.out.println("AndroidRes: " + libRes.size() + " AAR res folders, " + written + " library R classes, "
                + out_of_build.size() + " out-of-build entries");
    }

    /**
     * aapt1 wants attr as the first type it fills, and res/values/public.xml puts attr at 0x04 (the ids the kept
     * R classes hold). A type that only the libraries bring would land in 0x01 and stop aapt ("First type is not
     * attr!"), so each such type gets a free type id here: one of its names is pinned in a generated public.xml.
     */
    static Path pinLibraryTypes(Collection<Path> libRes) throws IOException {
        // Without the app's public.xml there are no fixed type ids to work around, and no pins are
        // written.
        Path pub = base.resolve("src/main/res/values/public.xml");
        if (!Files.exists(pub)) return null;
        Map<String, Integer> typeIds = new HashMap<>();
        // Reads each pinned type and the two hex digits after 0x7f. For example, id="0x7f040012"
        // on an attr gives attr -> 0x04.
        Matcher m = Pattern.compile("<public\\s+type=\"(\\w+)\"[^>]*id=\"0x7f([0-9a-fA-F]{2})").matcher(Files.readString(pub));
        while (m.find()) typeIds.put(m.group(1), Integer.parseInt(m.group(2), 16));
        Set<Integer> used = new HashSet<>(typeIds.values());
        // A TreeMap, so pins are given out in type-name order and the same libraries get the same
        // ids on each run.
        Map<String, String> firstName = new TreeMap<>();
        Pattern tag = Pattern.compile("<(string|color|dimen|bool|integer|fraction|plurals|string-array|integer-array|array|style|drawable)\\s+(?:[a-z]+=\"[^\"]*\"\\s+)*name=\"([^\"]+)\"");
        Pattern item = Pattern.compile("<item\\s+(?:type=\"(\\w+)\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"(\\w+)\")");
        for (Path res : libRes) {
            try (Stream<Path> s = Files.walk(res, 2)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    // The qualifier is cut off: "drawable-hdpi" gives drawable and "values-v21"
                    // gives values.
                    String folder = f.getParent().getFileName().toString().split("-")[0];
                    if (!folder.equals("values")) {
                        String n = f.getFileName().toString();
                        // A file resource is named by its file name up to the first '.', so
                        // "ic_back.9.png" gives ic_back.
                        firstName.putIfAbsent(folder, n.substring(0, n.indexOf('.') < 0 ? n.length() : n.indexOf('.')));
                        continue;
                    }
                    String t = Files.readString(f);
                    Matcher a = tag.matcher(t);
                    while (a.find()) firstName.putIfAbsent(a.group(1).endsWith("array") ? "array" : a.group(1), a.group(2));
                    Matcher b = item.matcher(t);
                    while (b.find()) {
                        // Groups 1 and 2 match an item that has type before name; groups 3 and 4
                        // match one that has name first.
                        if (b.group(1) != null) firstName.putIfAbsent(b.group(1), b.group(2));
                        else firstName.putIfAbsent(b.group(4), b.group(3));
                    }
                }
            }
        }
        StringBuilder x = new StringBuilder("<resources>\n");
        // Free ids start at 0x05, just after attr's 0x04, and ids already in public.xml are
        // skipped. For example, if 0x05 and 0x06 are taken, the first new type gets 0x07.
        int next = 0x05;
        for (Map.Entry<String, String> e : firstName.entrySet()) {
            // Types that public.xml already pins, and attr, keep their place.
            if (typeIds.containsKey(e.getKey()) || e.getKey().equals("attr")) continue;
            while (used.contains(next)) next++;
            used.add(next);
            // Entry 0000 of the chosen type id. Pinning one name is enough for aapt to place the
            // whole type there.
            x.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", e.getKey(), e.getValue(), next));
        }
        Path dir = android.resolve("type-pins/res/values");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("public.xml"), x.append("</resources>\n").toString());
        // Returns type-pins/res, the folder aapt takes as -S. The file is written even when it
        // holds no pins.
        return dir.getParent();
    }

    static List<String> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        // One line of entries separated by the platform path separator. A missing or blank file
        // gives an empty list.
        return Arrays.asList(s.split(File.pathSeparator));
    }

    static List<String> readList2(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        // One entry per line, trimmed. Blank lines and lines starting with '#' are dropped.
        return Files.readAllLines(f).stream().map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList());
    }

    static List<String> readOutOfBuild(Path f) throws IOException {
        // A trailing comment is cut only where whitespace comes before the '#'.
        return readList2(f).stream().map(l -> l.split("\\s+#", 2)[0].trim()).collect(Collectors.toList());
    }

    static void unpack(List<String> aars, Path classes, Map<String, Path> libRes, Map<String, Path> libSymbols) throws IOException {
        Files.createDirectories(classes);
        for (String aar : aars) {
            Path f = Paths.get(aar);
            // group's last part + file name: two AARs may share a file name (library-2.4.aar)
            String name = f.getParent().getParent().getParent().getFileName() + "-" + f.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = android.resolve("aars").resolve(name);
            Path stamp = dir.resolve(".unpacked");
            // Unpacking and the res rewrite happen once per AAR. The stamp is written last, so an
            // unpack that was cut short is deleted and redone.
            if (!Files.exists(stamp)) {
                deleteTree(dir);
                unzip(f, dir, null);
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) rewriteRes(res);
                Files.writeString(stamp, "");
            }
            Path classesJar = dir.resolve("classes.jar");
            // Classes are extracted on every run, because main deletes target/classes first. The
            // target folder is passed again only as a non-null flag for class-only mode.
            if (Files.exists(classesJar)) unzip(classesJar, classes, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path j : s.filter(x -> x.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes, classes);
            }
            // Test AARs stop here: only their classes are used.
            if (libRes == null) continue;
            if (Files.isDirectory(dir.resolve("assets"))) libAssets.add(dir.resolve("assets"));
            Path res = dir.resolve("res");
            // A res folder holding only empty directories is not passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) libRes.put(name, res);
            Path manifest = dir.resolve("AndroidManifest.xml");
            Path rtxt = dir.resolve("R.txt");
            if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                // If two AARs declare the same package, the first in the list supplies its R.txt.
                if (m.find()) libSymbols.putIfAbsent(m.group(1), rtxt);
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /** aapt1 knows no aapt2 shorthand `<id name="x"/>`: write it as `<item type="id" name="x"/>`. */
    static void rewriteRes(Path res) throws IOException {
        Pattern id = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files in a values or values-qualifier folder are rewritten, and only
            // self-closing <id> tags are matched.
            for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String t = Files.readString(f);
                String r = id.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // A file is rewritten only when something changed.
                if (!r.equals(t)) Files.writeString(f, r);
            }
        }
    }

    /** Unzips a file; when classesOnly is set, only class files and Kotlin module files (not module-info, not signatures). */
    static void unzip(Path zip, Path to, Path classesOnly) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Names containing ".." are skipped, so every extracted file lands under the
                // target folder.
                if (e.isDirectory() || n.contains("..")) continue;
                if (classesOnly != null) {
                    // Versioned classes under META-INF/versions and module-info are left out;
                    // service registrations in META-INF/services are kept.
                    boolean keep = (n.endsWith(".class") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/"))
                            || n.endsWith(".kotlin_module") || n.startsWith("META-INF/services/");
                    if (!keep) continue;
                }
                Path t = to.resolve(n);
                Files.createDirectories(t.getParent());
                // When jars share a class path, the one extracted last wins.
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copySources(Path root, Path to, String rootName, List<String> skip, Set<String> sourceR) throws IOException {
        if (!Files.isDirectory(root)) return;
        try (Stream<Path> s = Files.walk(root)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
                String full = rootName + "/" + rel;
                // An entry matches the exact file or anything under it as a directory. For
                // example, "stubs/foo" skips "stubs/foo/Bar.java" but not "stubs/foobar/Baz.java".
                if (skip.stream().anyMatch(x -> full.equals(x) || full.startsWith(x.endsWith("/") ? x : x + "/"))) continue;
                Path t = to.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                // An R.java at "com/x/R.java" records package com.x.
                if (f.getFileName().toString().equals("R.java")) sourceR.add(rel.substring(0, rel.length() - "/R.java".length()).replace('/', '.'));
            }
        }
    }

    /** R.txt: type -> name -> "int value" or "int[] {…}" line tail, in file order. */
    static Map<String, Map<String, String>> readSymbols(Path rtxt) throws IOException {
        Map<String, Map<String, String>> m = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // A line such as "int attr foo 0x7f040000" is stored as attr -> foo -> "int
            // 0x7f040000". A styleable line keeps its whole "{ … }" array as the fourth part.
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            // Types are sorted, and names keep their file order.
            m.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    static void writeR(Path src, String pkg, Map<String, Map<String, String>> app, Map<String, Map<String, String>> names) throws IOException {
        StringBuilder b = new StringBuilder("/* Generated by build/AndroidRes.java from the app's R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : names.entrySet()) {
            Map<String, String> values = app.get(t.getKey());
            // Types and names missing from the app's R.txt are left out, so each R lists only
            // names that have a final id.
            if (values == null) continue;
            b.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String name : t.getValue().keySet()) {
                String v = values.get(name);
                if (v == null) continue;
                // The prefixes "int[] " (6 characters) and "int " (4) are cut, leaving just the
                // literal.
                if (v.startsWith("int[] ")) b.append("    public static final int[] ").append(name).append(" = ").append(v.substring(6)).append(";\n");
                else b.append("    public static final int ").append(name).append(" = ").append(v.substring(4)).append(";\n");
            }
            b.append("  }\n");
        }
        b.append("}\n");
        Path d = src.resolve(pkg.replace('.', '/'));
        Files.createDirectories(d);
        Files.writeString(d.resolve("R.java"), b.toString());
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order lists children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
