// Build helper run by Maven (exec-maven-plugin, phase generate-sources) with the plain JDK: no Android SDK is needed.
// 1. Expands each AAR that maven-dependency-plugin copied (classes.jar and libs/*.jar) into the class output folder.
// 2. Stages the sources: every file under src/main/java and stubs/, except those named in build-excluded.txt.
// 3. Runs Debian's aapt over src/main/res and the AARs' res, writing R classes and the resource package Robolectric loads.
// Usage: java tools/AndroidPrep.java <basedir> <main|test>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * base and target are static and set only by main, and every helper reads them, so the helpers
 * work only after main has set them; main mode passes the library res folders that expandAars
 * collects to runAapt.
 */
public class AndroidPrep {
    static Path base;
    static Path target;

    public static void main(String[] args) throws Exception {
        // main needs two arguments: the project folder, made absolute here, and a mode; any mode
        // other than "test" runs the main steps.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // Test mode passes a null sink, so it extracts no resources and runs no aapt. Its config
        // points at the resource package that only a main run writes.
        if (args[1].equals("test")) {
            expandAars(target.resolve("android/aar-test"), target.resolve("test-classes"), null);
            writeRobolectricConfig();
            return;
        }
        Path resRoot = target.resolve("android/aar-res");
        // The TreeMap sorts libraries by package, so the -S and --extra-packages order is stable
        // from run to run; a "-" key sorts before letters and digits, and a later AAR with the
        // same package replaces the earlier path.
        Map<String, Path> libRes = new TreeMap<>();
        expandAars(target.resolve("android/aar-main"), target.resolve("classes"), (pkg, res) -> libRes.put(pkg, res));
        stageSources();
        runAapt(libRes);
    }

    /**
     * A null sink turns off resource extraction; manifest and R.txt are still read but then
     * unused.
     */
    interface ResSink { void accept(String pkg, Path res); }

    /** Expands classes.jar and libs/*.jar of every AAR in dir into out; hands on each AAR's res folder and package. */
    static void expandAars(Path dir, Path out, ResSink sink) throws IOException {
        // A scope with no AAR folder is no error: nothing is created.
        if (!Files.isDirectory(dir)) return;
        Files.createDirectories(out);
        List<Path> aars;
        // AARs expand in filename order, so when two jars hold the same class path the later AAR's
        // copy wins.
        try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            // Only a trailing ".aar" is stripped, e.g. "core-1.2.aar" gives "core-1.2", one res
            // folder per AAR.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path resOut = target.resolve("android/aar-res/" + name);
            String pkg = null;
            boolean hasRTxt = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { expandJar(in, out); }
                    } else if (n.startsWith("res/") && sink != null && !newerThanFramework(n)) {
                        Path p = resOut.resolve(n);
                        Files.createDirectories(p.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only files directly in a values folder with any qualifiers match, e.g.
                        // "res/values-night/colors.xml", not deeper paths; other res files are
                        // copied unchanged.
                        if (n.matches("res/values[^/]*/[^/]*\\.xml")) data = sanitizeValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(p, data);
                    } else if (n.equals("AndroidManifest.xml")) {
                        // The first package="..." anywhere in the manifest text is taken as the
                        // library package.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        // Only a non-empty R.txt counts; otherwise the package is handed on with a
                        // leading "-", so its res still reaches aapt but no R class is made for
                        // it.
                        hasRTxt = zip.getInputStream(e).readAllBytes().length > 0;
                    }
                }
            }
            // Macros are inlined first, so declareIds also sees @id references that macro text
            // brings in.
            if (sink != null && Files.isDirectory(resOut.resolve("res"))) { inlineMacros(resOut.resolve("res")); declareIds(resOut.resolve("res")); }
            // An AAR with no manifest package or no res folder keeps its extracted files but is
            // left out of aapt.
            if (sink != null && pkg != null && Files.isDirectory(resOut.resolve("res"))) sink.accept(hasRTxt ? pkg : "-" + pkg, resOut.resolve("res"));
        }
    }

    static void expandJar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            // The only META-INF files kept are .kotlin_module files and service registrations,
            // e.g. "META-INF/MANIFEST.MF" is dropped and "META-INF/services/x" copied.
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
            if (n.equals("module-info.class") || n.endsWith("/module-info.class")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            // The copy reads only the current entry from zin; REPLACE_EXISTING lets a later jar
            // overwrite the same path.
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Qualifiers for API 30 and up need framework resources that Debian's API 29 framework-res.apk lacks. */
    static boolean newerThanFramework(String entry) {
        // The version qualifier must end a folder directly under res: "res/values-v31/a.xml" gives
        // 31 and is skipped, "res/drawable-v21/x.xml" is kept, and "res/layout/x.xml" has no match
        // and is kept.
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)/").matcher(entry);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    /** aapt2 takes @id/x for an id that no @+id creates; aapt v1 needs it declared. */
    static void declareIds(Path res) throws IOException {
        Set<String> used = new TreeSet<>();
        Set<String> declared = new HashSet<>();
        // Only a reference that is the whole quoted value counts, e.g. "@id/title"; ids created
        // with "@+id" are not counted as declared, so one also referenced as "@id/" still gets an
        // item.
        Pattern use = Pattern.compile("\"@id/([A-Za-z0-9_.]+)\"");
        Pattern decl = Pattern.compile("<item type=\"id\" name=\"([A-Za-z0-9_.]+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = Files.readString(f);
                for (Matcher m = use.matcher(x); m.find(); ) used.add(m.group(1));
                for (Matcher m = decl.matcher(x); m.find(); ) declared.add(m.group(1));
            }
        }
        // e.g. used {a, b} and declared {b} leave one item, for a, written in sorted order.
        used.removeAll(declared);
        if (used.isEmpty()) return;
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : used) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(res.resolve("values"));
        // The unqualified values folder is created if the library had none, and prep_ids.xml is
        // rewritten on each run.
        Files.writeString(res.resolve("values/prep_ids.xml"), b.append("</resources>\n").toString());
    }

    /** aapt v1 knows no <macro>: each @macro/name reference is replaced by the macro's text, and the macros dropped. */
    static void inlineMacros(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        // The leading \s* also strips the whitespace before each macro; a macro whose body holds a
        // tag does not match.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : xmls) {
            String x = Files.readString(f);
            Matcher m = macro.matcher(x);
            boolean any = false;
            // Macros from all files share one map, so a later definition of a name replaces an
            // earlier one.
            while (m.find()) { macros.put(m.group(1), m.group(2).trim()); any = true; }
            if (any) Files.writeString(f, macro.matcher(x).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : xmls) {
            String x = Files.readString(f);
            if (!x.contains("@macro/")) continue;
            // Up to five passes resolve macros that point at other macros, e.g. "@macro/a" gives
            // "@macro/b", then b's text. An unknown name becomes "@null", and quoteReplacement
            // keeps $ and \ in macro text literal.
            for (int i = 0; i < 5 && x.contains("@macro/"); i++) x = ref.matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), "@null")));
            Files.writeString(f, x);
        }
    }

    /** aapt v1 does not take some aapt2-era forms in library values. */
    static String sanitizeValues(String xml) {
        // Both the self-closing and the empty-element form turn into an id item, e.g. <id
        // name="x"/> becomes <item type="id" name="x"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // A framework attr with a format, in either attribute order, keeps only its name.
        xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
        xml = xml.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
        // e.g. <dimen name="w">50%</dimen> becomes a fraction item named w with value 50%.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // android:lStar (API 31) is not in Debian's API 29 framework-res.apk: its styleable index is added to R below.
        xml = xml.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
        return xml;
    }

    /** Copies src/main/java and stubs/ into target/staged/main, less the files that build-excluded.txt names. */
    static void stageSources() throws IOException {
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build-excluded.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                // Text after # is dropped, blank lines are skipped, and entries are paths from the
                // project folder such as "stubs/a/B.java".
                line = line.replaceAll("#.*", "").trim();
                if (!line.isEmpty()) excluded.add(line);
            }
        }
        Path staged = target.resolve("staged/main");
        // kept records every staged path this run produces or leaves in place, so stale files can
        // be removed afterwards.
        Set<Path> kept = new HashSet<>();
        for (String root : new String[]{"src/main/java", "stubs"}) {
            Path src = base.resolve(root);
            if (!Files.isDirectory(src)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                // Entries must use "/" because the relative path is normalized to forward slashes
                // before the check.
                if (excluded.contains(root + "/" + rel)) continue;
                if (!(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
                Path dest = staged.resolve(rel);
                // Both roots share one staged folder, so a stubs file with the same relative path
                // overwrites the src/main/java copy, unless their modification times match.
                kept.add(dest);
                // COPY_ATTRIBUTES below carries the modification time over, so an unchanged source
                // is skipped on the next run.
                if (Files.exists(dest) && Files.getLastModifiedTime(dest).equals(Files.getLastModifiedTime(f))) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (Files.isDirectory(staged)) {
            List<Path> old;
            try (Stream<Path> s = Files.walk(staged)) { old = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            // Staged files whose source was deleted or newly excluded are removed; empty folders
            // stay.
            for (Path f : old) if (!kept.contains(f)) Files.delete(f);
        }
        // This catches a shared path that is still kept: excluding "src/main/java/a/B.java" also
        // removes the staged a/B.java that "stubs/a/B.java" supplied.
        for (String e : excluded) {
            for (String root : new String[]{"src/main/java/", "stubs/"}) {
                if (e.startsWith(root)) Files.deleteIfExists(staged.resolve(e.substring(root.length())));
            }
        }
    }

    static void runAapt(Map<String, Path> libRes) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // The -Dandroid.framework system property can replace the default framework package path.
        String framework = System.getProperty("android.framework", "/usr/share/android-framework-res/framework-res.apk");
        // -m writes R.java under package folders in gen, and -F writes the resource package that
        // the test config points at; --auto-add-overlay lets library folders add resources absent
        // from earlier ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "-J", gen.toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-F", target.resolve("android/resources.ap_").toString(),
                "-I", framework, "--auto-add-overlay", "--no-version-vectors"));
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString());
        StringBuilder extra = new StringBuilder();
        for (Map.Entry<String, Path> e : libRes.entrySet()) {
            cmd.add("-S"); cmd.add(e.getValue().toString());
            // Libraries with "-" keys get resources but no R class; e.g. keys "a.b", "-c.d" and
            // "e.f" give "a.b:e.f".
            if (!e.getKey().startsWith("-")) extra.append(extra.length() > 0 ? ":" : "").append(e.getKey());
        }
        if (extra.length() > 0) { cmd.add("--extra-packages"); cmd.add(extra.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt output goes to this console, and a non-zero exit stops the build before any R file
        // is patched.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Add ColorStateListItem_android_lStar where a library's R needs it (see sanitizeValues).
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String java = Files.readString(r);
                // Checking for the _android_ name keeps a rerun from adding the constant twice.
                if (java.contains("ColorStateListItem_lStar") && !java.contains("ColorStateListItem_android_lStar")) {
                    // The new constant copies the lStar index, e.g. "ColorStateListItem_lStar =
                    // 4;" gains "ColorStateListItem_android_lStar = 4;" just after it; only the
                    // first match in each file changes.
                    java = java.replaceFirst("(public static final int ColorStateListItem_lStar\\s*=\\s*(\\d+);)",
                            "$1\n        public static final int ColorStateListItem_android_lStar = $2;");
                    Files.writeString(r, java);
                }
            }
        }
    }

    static void writeRobolectricConfig() throws IOException {
        // Written under test-classes, the file is on the test classpath at the resource path
        // Robolectric looks up.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Paths are absolute because base was made absolute; the resource package is the one the
        // main run's aapt step writes.
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("android/resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.cysator.duha\n");
    }
}
