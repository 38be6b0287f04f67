/*
 * Prepares Android library archives for a plain Java build. For each archive, main unpacks it
 * under target/aar, jetifies jars that still name the old support packages and copies their class
 * files into target/classes. After the loop, a single aapt run links all resources and writes the
 * R classes. A stamp file in each unpack directory records the archive path it came from, so an
 * unchanged archive is not unpacked or jetified again. The resource directories and library
 * package names collected in the loop are the only state passed on to aapt.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build helper (run by maven-antrun in generate-sources): makes the project's AAR dependencies usable by Maven.
 * Args: the file listing the AARs (dependency:build-classpath, includeTypes=aar), the local repository, the project dir.
 * Each AAR is unpacked into target/aar/groupId.artifactId/, jars still using the old support library are jetified,
 * classes.jar and libs/*.jar are extracted into target/classes, and aapt links src/main/res with every AAR's res into
 * target/app-res.apk and writes R.java for the app and every AAR package with resources to target/generated-sources/r.
 */
public class AarHelper {
    /**
     * Linked with -I so resources can refer to the platform's own resources and attributes; aapt()
     * checks that it exists before starting aapt.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Captures the first package attribute value found anywhere in the manifest text, with any
     * whitespace around the equals sign.
     */
    static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        String list = Files.readString(Path.of(args[0])).trim();
        Path repo = Path.of(args[1]).toAbsolutePath(), base = Path.of(args[2]).toAbsolutePath();
        Path target = base.resolve("target"), classes = target.resolve("classes"), rDir = target.resolve("generated-sources/r");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");
        String appPackage = packageOf(manifest);

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        // Splitting an empty string would give one empty entry, so an empty list means no
        // archives; aapt still runs for the app's own res.
        for (String entry : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
            Path aar = Path.of(entry).toAbsolutePath();
            Path rel = repo.relativize(aar);
            int n = rel.getNameCount(); // group/parts/artifactId/version/file.aar
            // Everything before artifactId/version/file is the group. For example,
            // androidx/appcompat/appcompat/1.1.0/appcompat-1.1.0.aar has n = 5, which gives
            // androidx.appcompat and the directory androidx.appcompat.appcompat. With fewer than
            // four names, subpath throws.
            String group = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.');
            // The version is left out of the directory name, so a new version reuses the directory
            // and is caught by the stamp check.
            Path dir = target.resolve("aar").resolve(group + "." + rel.getName(n - 3));
            Path stamp = dir.resolve(".unpacked");
            // Fresh when the stamp is missing or records a different archive path, as after a
            // version change; the old tree is deleted first.
            boolean fresh = !Files.exists(stamp) || !Files.readString(stamp).equals(aar.toString());
            if (fresh) {
                deleteTree(dir);
                unzip(aar, dir);
                List<Path> jars = jarsOf(dir);
                for (Path jar : jars) {
                    if (needsJetifier(jar)) jetify(jar);
                }
                // Written only after unpacking and jetifying succeed, so an interrupted run leaves
                // no stamp and the archive is redone.
                Files.writeString(stamp, aar.toString());
            }
            // Runs on every build; for an unchanged archive, only entries missing from
            // target/classes or differing in size are copied.
            for (Path jar : jarsOf(dir)) extractClasses(jar, classes, fresh);
            Path aarRes = dir.resolve("res");
            if (Files.isDirectory(aarRes) && !isEmptyDir(aarRes)) resDirs.add(aarRes.toString());
            Path rTxt = dir.resolve("R.txt");
            Path aarManifest = dir.resolve("AndroidManifest.xml");
            // A non-empty R.txt marks an archive with resources, so aapt must also write an R
            // class in its package. The app's own package is skipped, and the set drops repeats
            // while keeping first-seen order.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0 && Files.exists(aarManifest)) {
                String pkg = packageOf(aarManifest);
                if (pkg != null && !pkg.equals(appPackage)) packages.add(pkg);
            }
        }
        aapt(manifest, res, resDirs, packages, target, rDir);
    }

    /**
     * Clearing rDir first keeps R classes of archives no longer listed from lingering. A non-zero
     * aapt exit prints the command and ends the JVM with aapt's code.
     */
    static void aapt(Path manifest, Path res, List<String> resDirs, Set<String> packages, Path target, Path rDir)
            throws IOException, InterruptedException {
        if (!new File(FRAMEWORK_RES).exists()) {
            throw new IllegalStateException("aapt needs " + FRAMEWORK_RES + ": apt-get install -y aapt android-framework-res");
        }
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m creates package directories under the -J output, and --auto-add-overlay lets later -S
        // directories add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-J", rDir.toString(),
                "-F", target.resolve("app-res.apk").toString()));
        // The app's res goes first, and aapt lets the leftmost -S directory win on duplicates.
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (String dir : resDirs) cmd.addAll(List.of("-S", dir));
        // Each extra package gets its own R.java with the same ids.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process process;
        try {
            process = new ProcessBuilder(cmd).redirectErrorStream(true).inheritIO().start();
        } catch (IOException e) {
            throw new IllegalStateException("aapt not found: apt-get install -y aapt android-framework-res", e);
        }
        int code = process.waitFor();
        if (code != 0) {
            System.err.println("aapt failed (exit " + code + "): " + String.join(" ", cmd));
            System.exit(code);
        }
        System.out.println("AarHelper: R.java in " + rDir + " for the app and " + packages.size()
                + " AAR packages; resources in " + target.resolve("app-res.apk"));
    }

    static String packageOf(Path manifest) throws IOException {
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Order matters: classes.jar comes first, then the libs jars sorted. When two jars hold the
     * same entry, the later copy can replace the earlier one.
     */
    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    /** A jar wants jetifying when its classes name android/support/ (other than dagger/android/support/) and no androidx/. */
    static boolean needsJetifier(Path jar) throws IOException {
        boolean support = false;
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                if (!e.getName().endsWith(".class")) continue;
                String text;
                try (InputStream in = zip.getInputStream(e)) {
                    // ISO-8859-1 maps each byte to one char, so names in the class constant pool
                    // can be matched as plain substrings.
                    text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                }
                // A single class naming androidx/ settles the whole jar, even when earlier classes
                // named the support packages.
                if (text.contains("androidx/")) return false;
                for (int i = text.indexOf("android/support/"); i >= 0 && !support; i = text.indexOf("android/support/", i + 1)) {
                    // The seven characters before the match are checked for dagger/. A match fewer
                    // than seven characters in makes startsWith false, so it counts; once support
                    // is set, the rest of this class is skipped.
                    support = !text.startsWith("dagger/", i - 7);
                }
            }
        }
        return support;
    }

    @SuppressWarnings("deprecation") // createProcessor3 is the entry point jetifier-processor 1.0.0-beta10 offers
    static void jetify(Path jar) throws IOException {
        // Written to a sibling file and then moved over the input, so the jar keeps its name;
        // jarsOf takes only .jar names.
        Path out = jar.resolveSibling(jar.getFileName() + ".jetified");
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        processor.transform2(Set.of(new FileMapping(jar.toFile(), out.toFile())), true, false);
        Files.move(out, jar, StandardCopyOption.REPLACE_EXISTING);
        System.out.println("AarHelper: jetified " + jar);
    }

    static void extractClasses(Path jar, Path classes, boolean overwrite) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                String name = e.getName();
                // Every jar may carry its own manifest and module-info, which would land on the
                // same path in the shared tree.
                if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")) continue;
                Path to = classes.resolve(name).normalize();
                // Entries whose normalized path leaves classes are skipped. Without overwrite, an
                // existing file of equal size is kept, and an entry of unknown size (-1) is always
                // copied.
                if (!to.startsWith(classes) || (!overwrite && Files.exists(to) && Files.size(to) == e.getSize())) continue;
                Files.createDirectories(to.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzip(Path zipFile, Path dir) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                // Normalizing before the check skips entries whose names climb out of dir through
                // ..
                Path to = dir.resolve(e.getName()).normalize();
                if (!to.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(to);
                    continue;
                }
                Files.createDirectories(to.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static boolean isEmptyDir(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parent, so each directory is already empty
            // when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
