/*
 * Turns a directory of AAR libraries, plus the app's manifest and res tree, into generated R.java
 * sources and a packed resource file by driving the aapt command line. main reads key=value
 * arguments into the static map a. patchStyleables reads androidAll from that map later, so main
 * must fill it first. Each res tree is copied through sanitize, which rewrites XML that aapt v1
 * rejects and records in one shared map every android: attribute it strips from a
 * declare-styleable. After aapt runs, patchStyleables uses that map to put those attributes back
 * into the generated arrays and index constants. Unpacked libraries and the framework name list
 * are cached in the work dir between runs.
 */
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

/**
 * Resource step for building an Android app with plain Maven + Debian's aapt (v1).
 * Run with the JDK's single-file launcher:
 *   java tools/AndroidRes.java key=value ...
 * keys: aars (dir of *.aar), work, manifest, res (app res dir, optional assets), gen, out,
 *       extraPackages (':'-separated packages of the app's own code that name their own R),
 *       framework (framework-res.apk), androidAll (android-all jar, for ids of newer android attrs),
 *       maxSdk (highest -vNN qualifier framework-res can link, default 29), testConfig (dir for
 *       com/android/tools/test_config.properties, optional)
 * Steps: unpack AndroidManifest.xml/R.txt/res/assets of every AAR; sanitize resources for aapt v1;
 * one aapt call -> R.java for app + every library package (--extra-packages) and resources.ap_;
 * patch styleables whose android: attrs framework-res lacks back into every R.java;
 * write Robolectric's test_config.properties.
 */
public class AndroidRes {
  /**
   * Parsed command-line arguments, key to value; static so that patchStyleables can read
   * androidAll without it being passed in.
   */
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Each argument is split at its first '=', so a value may itself contain '='. An argument with
    // no '=' makes indexOf return -1 and substring throw. A repeated key keeps its last value.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    Path aars = Paths.get(a.get("aars")).toAbsolutePath(), work = Paths.get(a.get("work")).toAbsolutePath();
    Path gen = Paths.get(a.get("gen")).toAbsolutePath(), out = Paths.get(a.get("out")).toAbsolutePath();
    int maxSdk = Integer.parseInt(a.getOrDefault("maxSdk", "29"));
    String framework = a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    Files.createDirectories(work); Files.createDirectories(out);
    // Computed before any sanitizing, because dropUnknownStyleableAttrs checks every android:
    // styleable attr against this set.
    Set<String> fwNames = frameworkNames(framework, work);

    // 1. unpack libraries (only the parts aapt needs)
    List<Path> libDirs = new ArrayList<>();
    List<Path> aarFiles;
    // Sorted so that the -S order, and with it aapt's priority among libraries, is the same on
    // every run.
    try (Stream<Path> s = Files.list(aars)) { aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    for (Path aar : aarFiles) {
      if (aar.getFileName().toString().startsWith("com.android.support.")) continue; // old support library: classes only (androidx.core re-declares its resources)
      Path d = work.resolve("libs").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      Path stamp = d.resolve(".stamp");
      // A library is unpacked again only when its stamp is missing or older than the .aar. The
      // stamp is written last, so an unpack that fails midway leaves no stamp and is redone on the
      // next run.
      if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        deleteTree(d);
        unzip(aar, d, n -> n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/") || n.startsWith("assets/"));
        // The dir is created here because an AAR with none of the wanted entries leaves it absent,
        // and writing the stamp needs it.
        Files.createDirectories(d); Files.write(stamp, new byte[0]);
      }
      libDirs.add(d);
    }
    // 2. sanitized copies of every res dir (app first: highest priority for aapt -S)
    Map<String, Map<String, String>> removedStyleableAttrs = new TreeMap<>(); // styleable -> (attr -> "android")
    List<String> resArgs = new ArrayList<>();
    Path appRes = Paths.get(a.get("res")).toAbsolutePath();
    // The app's tree is added first so that its -S comes first; every tree writes its removed
    // attrs into the one shared map.
    resArgs.addAll(List.of("-S", sanitize(appRes, work.resolve("res/_app"), maxSdk, fwNames, removedStyleableAttrs).toString()));
    Set<String> pkgs = new TreeSet<>();
    List<Path> assetDirs = new ArrayList<>();
    for (Path d : libDirs) {
      if (Files.isDirectory(d.resolve("res")))
        resArgs.addAll(List.of("-S", sanitize(d.resolve("res"), work.resolve("res").resolve(d.getFileName()), maxSdk, fwNames, removedStyleableAttrs).toString()));
      if (Files.isDirectory(d.resolve("assets"))) assetDirs.add(d.resolve("assets"));
      Path rtxt = d.resolve("R.txt");
      // Only libraries with a non-empty R.txt get their package listed for --extra-packages, so a
      // library that declares no resources gets no R.java of its own.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
        if (m.find()) pkgs.add(m.group(1));
      }
    }
    String appPkg = manifestPackage(Paths.get(a.get("manifest")));
    // An empty extraPackages splits into the single string "", which isBlank skips.
    for (String x : a.getOrDefault("extraPackages", "").split(":")) if (!x.isBlank()) pkgs.add(x);
    pkgs.remove(appPkg);
    // 3. aapt
    deleteTree(gen); Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", Paths.get(a.get("manifest")).toAbsolutePath().toString(), "-I", framework));
    cmd.addAll(resArgs);
    // A missing assets key falls back to a path that is not expected to be a directory, so the app
    // then adds no assets.
    Path appAssets = Paths.get(a.getOrDefault("assets", "/nonexistent"));
    if (Files.isDirectory(appAssets)) assetDirs.add(appAssets.toAbsolutePath());
    // aapt v1 accepts a single -A: the libraries' assets and the app's merged into one dir, the app's last (they win)
    Path assets = work.resolve("assets"); deleteTree(assets);
    for (Path d : assetDirs) copyTree(d, assets);
    // If no asset dir held any file, the merged dir is never created and -A is left out.
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    // With an empty pkgs set, join gives an empty argument after --extra-packages.
    cmd.addAll(List.of("--extra-packages", String.join(":", pkgs), "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString()));
    System.out.println("[AndroidRes] " + String.join(" ", cmd).replaceAll(" -S ", "\n    -S "));
    // Output and errors are merged and read to the end before waitFor, so aapt cannot stall on a
    // full pipe; the log is printed only when aapt fails.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) { System.out.println(log); throw new RuntimeException("aapt failed"); }
    // 4. put back styleable entries for android attrs that framework-res (API 29) lacks
    if (!removedStyleableAttrs.isEmpty()) patchStyleables(gen, removedStyleableAttrs);
    // 4b. drop aapt's javadoc (R.java of every package would otherwise be ~2.5 MB)
    try (Stream<Path> st = Files.walk(gen)) {
      for (Path r : st.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
        Files.writeString(r, Files.readString(r).replaceAll("(?s)\\s*/\\*\\*.*?\\*/", ""));
    }
    // 5. Robolectric binary-resources config
    if (a.containsKey("testConfig")) {
      Path tc = Paths.get(a.get("testConfig")).resolve("com/android/tools/test_config.properties");
      Files.createDirectories(tc.getParent());
      Files.writeString(tc, "android_merged_manifest=" + Paths.get(a.get("manifest")).toAbsolutePath() + "\n"
          + "android_resource_apk=" + out.resolve("resources.ap_") + "\n"
          + "android_custom_package=" + appPkg + "\n");
    }
    try (Stream<Path> s = Files.walk(gen)) {
      System.out.println("[AndroidRes] " + s.filter(f -> f.toString().endsWith("R.java")).count() + " R.java files, resources.ap_ "
          + Files.size(out.resolve("resources.ap_")) + " bytes, removed-and-repatched styleable attrs: " + removedStyleableAttrs);
    }
  }

  /**
   * Takes the first package="..." match in the raw text, not in parsed XML; a manifest with none
   * stops the build.
   */
  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  /** names ("attr/foo") the framework-res apk can link against */
  static Set<String> frameworkNames(String framework, Path work) throws Exception {
    // The cache is reused whenever the file exists, whatever apk framework names, so it must be
    // deleted from the work dir after changing framework.
    Path cache = work.resolve("framework-names.txt");
    if (!Files.exists(cache)) {
      Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
      // Matches aapt dump lines such as "spec resource 0x01010000 android:attr/theme: ..." and
      // keeps "attr/theme"; the type part may hold only lower-case letters.
      Pattern pat = Pattern.compile("^\\s*spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+):");
      List<String> names = new ArrayList<>();
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
        for (String l; (l = r.readLine()) != null; ) { Matcher m = pat.matcher(l); if (m.find()) names.add(m.group(1)); }
      }
      if (p.waitFor() != 0) throw new RuntimeException("aapt dump resources failed for " + framework);
      Files.write(cache, names);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  /**
   * Captures the number of a -vNN qualifier at the end of a res dir name; values-v31 gives 31,
   * values-v31-land gives no match.
   */
  static final Pattern VERSION_Q = Pattern.compile("-v(\\d+)$");

  /** Copies a res dir, rewriting what aapt v1 cannot compile. */
  static Path sanitize(Path src, Path dst, int maxSdk, Set<String> fw, Map<String, Map<String, String>> removed) throws IOException {
    // dst is rebuilt from scratch on every run, unlike the unpacked libraries.
    deleteTree(dst);
    Map<String, String> macros = new HashMap<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (Path f : files) {
      // First pass: every <macro> in a values* dir of this tree is collected, so that @macro/
      // references in any file can be inlined in the second pass; a later definition of the same
      // name replaces an earlier one.
      if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
        Matcher m = macro.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
    for (Path f : files) {
      String dir = f.getParent().getFileName().toString();
      Matcher vq = VERSION_Q.matcher(dir);
      // With maxSdk 29, values-v30 and layout-v31 are skipped and values-v29 is kept; a dir with
      // no trailing -vNN is always kept.
      if (vq.find() && Integer.parseInt(vq.group(1)) > maxSdk) continue; // resources for API 30+ cannot link against framework-res 29
      Path t = dst.resolve(src.relativize(f));
      Files.createDirectories(t.getParent());
      // Non-XML files such as images are copied unchanged.
      if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
      String s = Files.readString(f), o = s;
      // <id name="x"/> and, on the next line, its empty open/close form both become <item
      // type="id" name="x"/>, which aapt v1 accepts.
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      s = macro.matcher(s).replaceAll("");
      // For example <dimen name="w">50%p</dimen> becomes <item name="w" type="dimen">50%p</item>;
      // only a plain number with an optional %p matches.
      s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // fraction in <dimen>
      // A reference to a macro not defined in this res tree gets null from the map, and
      // quoteReplacement then throws, stopping the build.
      s = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s).replaceAll(mr -> Matcher.quoteReplacement(macros.get(mr.group(1))));
      // <attr format=".." name="android:x"/> inside declare-styleable: aapt v1 says "already defined"
      s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
      s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
      if (dir.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/"); // aapt v1 cannot forward-reference ids
      if (dir.startsWith("values")) s = dropUnknownStyleableAttrs(s, fw, removed);
      // An unchanged file is copied byte for byte instead of being written back through a String.
      if (!s.equals(o)) Files.writeString(t, s); else Files.copy(f, t);
    }
    return dst;
  }

  /**
   * Keeps each android: attr of a declare-styleable that framework-res knows, removes the others
   * and notes them under the styleable's name for patchStyleables. Only self-closing <attr
   * name="android:x"/> entries are examined. For example, if fw lacks attr/foo, <attr
   * name="android:foo"/> in styleable Bar is dropped and removed gains Bar -> {foo=android}.
   */
  static String dropUnknownStyleableAttrs(String s, Set<String> fw, Map<String, Map<String, String>> removed) {
    Matcher ds = Pattern.compile("<declare-styleable name=\"([^\"]+)\">(.*?)</declare-styleable>", Pattern.DOTALL).matcher(s);
    StringBuilder sb = new StringBuilder();
    while (ds.find()) {
      String name = ds.group(1), body = ds.group(2);
      Matcher at = Pattern.compile("\\s*<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>").matcher(body);
      StringBuilder nb = new StringBuilder();
      while (at.find()) {
        // A known attr is put back as its exact matched text, quoted so that a $ or \ in it is not
        // read as a group reference.
        if (fw.contains("attr/" + at.group(1))) { at.appendReplacement(nb, Matcher.quoteReplacement(at.group())); continue; }
        removed.computeIfAbsent(name, k -> new TreeMap<>()).put(at.group(1), "android");
        at.appendReplacement(nb, "");
      }
      at.appendTail(nb);
      ds.appendReplacement(sb, Matcher.quoteReplacement("<declare-styleable name=\"" + name + "\">" + nb + "</declare-styleable>"));
    }
    ds.appendTail(sb);
    return sb.toString();
  }

  /** Re-insert android attrs (ids from android-all's android.R$attr) into styleable arrays + index constants. */
  static void patchStyleables(Path gen, Map<String, Map<String, String>> removed) throws Exception {
    Class<?> rAttr;
    // The null parent means android.R$attr is loaded only from the android-all jar, not from this
    // tool's own classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(a.get("androidAll")).toUri().toURL()}, null)) {
      rAttr = Class.forName("android.R$attr", true, cl);
      Map<String, Integer> ids = new HashMap<>();
      for (Map<String, String> m : removed.values()) for (String attr : m.keySet()) {
        // Each removed attr must be a public field of android.R$attr in that jar; otherwise
        // getField throws and the build stops.
        Field f = rAttr.getField(attr); ids.put(attr, f.getInt(null));
      }
      List<Path> rs;
      try (Stream<Path> st = Files.walk(gen)) { rs = st.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
      for (Path r : rs) {
        String src = Files.readString(r);
        // Every styleable is tried in every R.java, since each package gets its own copy of the
        // arrays; patchOne returns a file unchanged when the array is absent.
        for (Map.Entry<String, Map<String, String>> e : removed.entrySet()) src = patchOne(src, e.getKey(), e.getValue().keySet(), ids);
        Files.writeString(r, src);
      }
    }
  }

  /**
   * Adds the given attrs' ids to one styleable's int[] in sorted order, renumbers its existing
   * index constants and adds one _android_ constant per new attr. For example, {0x01010000,
   * 0x7f010001} plus attr id 0x010100f0 becomes {0x01010000, 0x010100f0, 0x7f010001}: the constant
   * that held 0 keeps 0, the one that held 1 becomes 2, and the new constant gets 1.
   */
  static String patchOne(String src, String styleable, Set<String> attrs, Map<String, Integer> ids) {
    Matcher arr = Pattern.compile("public static final int\\[\\] " + Pattern.quote(styleable) + " = \\{([^}]*)\\};").matcher(src);
    if (!arr.find()) return src;
    List<Long> old = new ArrayList<>();
    for (String v : arr.group(1).split(",")) if (!v.isBlank()) old.add(Long.decode(v.trim()));
    List<Long> now = new ArrayList<>(old);
    // Ids are held as unsigned longs, so the sort order matches the hex text even for ids at or
    // above 0x80000000.
    for (String at : attrs) now.add((long) ids.get(at) & 0xffffffffL);
    Collections.sort(now);
    String body = now.stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(", "));
    // Only the text between the braces is replaced, padded with one space on each side.
    src = src.substring(0, arr.start(1)) + " " + body + " " + src.substring(arr.end(1));
    // shift existing index constants
    Matcher idx = Pattern.compile("(public static final int " + Pattern.quote(styleable) + "_[A-Za-z0-9_]+ = )(\\d+);").matcher(src);
    // from starts past the rewritten body and its two padding spaces. to stops at the next array
    // or class, so that the constants of another styleable whose name begins with this one plus
    // '_' are not renumbered.
    int from = arr.start(1) + body.length() + 2, to = src.length();
    for (String end : List.of("public static final int[] ", "public static final class ")) { int i = src.indexOf(end, from); if (i >= 0) to = Math.min(to, i); }
    idx.region(from, to); // only this styleable's own index constants, which follow its array
    StringBuilder sb = new StringBuilder();
    while (idx.find()) idx.appendReplacement(sb, Matcher.quoteReplacement(idx.group(1) + now.indexOf(old.get(Integer.parseInt(idx.group(2)))) + ";"));
    idx.appendTail(sb);
    src = sb.toString();
    StringBuilder add = new StringBuilder();
    // Each new constant's value is the attr's position in the sorted array.
    for (String at : attrs)
      add.append("        public static final int ").append(styleable).append("_android_").append(at).append(" = ")
         .append(now.indexOf((long) ids.get(at) & 0xffffffffL)).append(";\n");
    // The new constants go right after the styleable class's opening line; the order of fields
    // does not matter to Java.
    int cls = src.indexOf("public static final class styleable {");
    int brace = src.indexOf('\n', cls) + 1;
    return src.substring(0, brace) + add + src.substring(brace);
  }

  /**
   * Entries whose normalized path would leave dst are skipped; an existing file is overwritten.
   */
  static void unzip(Path zip, Path dst, java.util.function.Predicate<String> want) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || !want.test(e.getName())) continue;
        Path t = dst.resolve(e.getName()).normalize();
        if (!t.startsWith(dst)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Merges src into dst and overwrites files with the same relative path, so the tree copied last
   * wins.
   */
  static void copyTree(Path src, Path dst) throws IOException {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path t = dst.resolve(src.relativize(f)); Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Reverse path order lists every entry before the directory holding it, so each directory is
   * empty by the time it is deleted; a missing d is left as it is.
   */
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
  }
}
