import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin in generate-sources (single-file source program: `java AarPrep.java ...`).
 *
 * 1. unzips every AAR that maven-dependency-plugin:copy-dependencies put in --aar-files into --aar-dir/NAME/
 * 2. extracts each AAR's classes.jar (and libs/*.jar) into --classes (target/classes), so that javac and
 *    surefire see the library classes (Maven never puts an .aar on a class path)
 * 3. runs Debian's aapt over the app's res/ plus every AAR's res/ to generate R.java for the app and, via
 *    --extra-packages, for every library package, and to write the binary resource apk for Robolectric
 *
 * Only JDK classes are used, so nothing but a JDK (and aapt) is needed on the machine.
 */
public class AarPrep {
  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new HashMap<>();
    for (int i = 0; i + 1 < argv.length; i += 2) a.put(argv[i], argv[i + 1]);
    Path aarFiles = Paths.get(req(a, "--aar-files"));
    Path aarDir = Paths.get(req(a, "--aar-dir"));
    Path classes = Paths.get(req(a, "--classes"));
    Path manifest = Paths.get(req(a, "--manifest"));
    Path res = Paths.get(req(a, "--res"));
    Path assets = Paths.get(req(a, "--assets"));
    Path gen = Paths.get(req(a, "--gen"));
    Path apk = Paths.get(req(a, "--apk"));
    String framework = a.getOrDefault("--framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = a.getOrDefault("--aapt", "aapt");
    String minSdk = a.getOrDefault("--min-sdk", "21");
    String targetSdk = a.getOrDefault("--target-sdk", "28");

    if (!Files.exists(Paths.get(framework))) {
      fail("missing " + framework + ": apt-get install -y aapt android-framework-res");
    }

    List<Path> aars;
    try (Stream<Path> s = Files.list(aarFiles)) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    Files.createDirectories(classes);
    LinkedHashSet<String> packages = new LinkedHashSet<>();
    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    int unpacked = 0;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = aarDir.resolve(name);
      Path marker = dir.resolve(".unpacked");
      FileTime aarTime = Files.getLastModifiedTime(aar);
      // the classes marker lives in the classes dir, so that wiping target/classes alone re-extracts
      Path classesMarker = classes.resolve("META-INF/aar-extracted/" + name);
      if (!Files.exists(marker) || Files.getLastModifiedTime(marker).compareTo(aarTime) < 0) {
        deleteTree(dir);
        unzip(aar, dir, null);
        Files.writeString(marker, "");
        Files.deleteIfExists(classesMarker);
      }
      if (!Files.exists(classesMarker)) {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
          try (Stream<Path> s = Files.list(libs)) {
            s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
          }
        }
        for (Path jar : jars) unzip(jar, classes, n -> !n.startsWith("META-INF/"));
        Files.createDirectories(classesMarker.getParent());
        Files.writeString(classesMarker, "");
        unpacked++;
      }
      String mf = Files.readString(dir.resolve("AndroidManifest.xml"));
      Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(mf);
      Path r = dir.resolve("res");
      // an R class is only needed for libraries whose code can reference one: non-empty R.txt
      // (or, for old AARs without R.txt, a non-empty res/)
      Path rtxt = dir.resolve("R.txt");
      boolean needsR = Files.exists(rtxt) ? Files.size(rtxt) > 0
          : Files.isDirectory(r) && !isEmptyTree(r);
      if (m.find() && needsR) packages.add(m.group(1));
      if (Files.isDirectory(r) && !isEmptyTree(r)) resDirs.add(r);
      Path as = dir.resolve("assets");
      if (Files.isDirectory(as) && !isEmptyTree(as)) assetDirs.add(as);
    }
    String appPackage = null;
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (m.find()) appPackage = m.group(1);
    packages.remove(appPackage);

    // skip aapt when resources.ap_ is newer than every input (keeps `mvn test` re-runs from recompiling R)
    List<Path> inputs = new ArrayList<>(List.of(manifest));
    inputs.addAll(aars);
    if (Files.isDirectory(res)) inputs.add(res);
    if (Files.isDirectory(assets)) inputs.add(assets);
    String self = System.getProperty("jdk.launcher.sourcefile"); // not always set; harmless if null
    if (self != null) inputs.add(Paths.get(self));
    if (Files.exists(apk) && Files.isDirectory(gen) && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()
        && !"true".equals(a.get("--force"))) {
      System.out.println("[AarPrep] " + aars.size() + " AARs (" + unpacked + " newly unpacked), resources up to date, aapt skipped");
      return;
    }

    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    Files.deleteIfExists(apk);

    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk,
        "-M", manifest.toString(),
        "-I", framework,
        "-J", gen.toString(),
        "-F", apk.toString()));
    // first -S wins on conflicts: the app's own res/, then the libraries
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // aapt takes a single -A; library assets are not merged here (none of the support AARs ship any)
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }

    System.out.println("[AarPrep] " + aars.size() + " AARs (" + unpacked + " newly unpacked), "
        + resDirs.size() + " res dirs, " + packages.size() + " library R packages");
    if (!assetDirs.isEmpty()) System.out.println("[AarPrep] WARNING: library assets not merged: " + assetDirs);
    System.out.println("[AarPrep] " + String.join(" ", cmd));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) fail("aapt failed with exit code " + rc);
  }

  static String req(Map<String, String> a, String k) {
    String v = a.get(k);
    if (v == null) fail("missing argument " + k);
    return v;
  }

  static long newest(List<Path> roots) throws IOException {
    long t = 0;
    for (Path r : roots) {
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.collect(Collectors.toList())) t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
      }
    }
    return t;
  }

  static void fail(String msg) {
    System.err.println("[AarPrep] ERROR: " + msg);
    System.exit(1);
  }

  static boolean isEmptyTree(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.noneMatch(Files::isRegularFile);
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  interface Filter { boolean accept(String entryName); }

  static void unzip(Path zip, Path dest, Filter filter) throws IOException {
    Files.createDirectories(dest);
    Path root = dest.toAbsolutePath().normalize();
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = in.getNextEntry()) != null) {
        String n = e.getName();
        if (filter != null && !filter.accept(n)) continue;
        Path out = root.resolve(n).normalize();
        if (!out.startsWith(root)) throw new IOException("bad zip entry " + n + " in " + zip);
        if (e.isDirectory()) {
          Files.createDirectories(out);
        } else {
          Files.createDirectories(out.getParent());
          Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }
}
