import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Lays out the sources that the build compiles:
 *   java tools/Sources.java LIST OUT SRC...
 * links (or copies) every file of each SRC folder into OUT at the same relative path, except the files
 * and folders that LIST names (one path a line, relative to src/main/java; '#' starts a comment).
 */
public class Sources {
  public static void main(String[] args) throws IOException {
    List<String> left = new ArrayList<>();
    for (String l : Files.readAllLines(Paths.get(args[0]))) {
      l = l.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) left.add(l.endsWith("/") ? l.substring(0, l.length() - 1) : l);
    }
    Path out = Paths.get(args[1]);
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    int n = 0, skipped = 0;
    for (int i = 2; i < args.length; i++) {
      Path src = Paths.get(args[i]);
      if (!Files.isDirectory(src)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        String rel = src.relativize(f).toString();
        if (!rel.endsWith(".java") && !rel.endsWith(".kt")) continue;
        if (left.stream().anyMatch(x -> rel.equals(x) || rel.startsWith(x + "/"))) { skipped++; continue; }
        Path t = out.resolve(rel);
        Files.createDirectories(t.getParent());
        try { Files.createLink(t, f.toAbsolutePath()); } catch (IOException e) { Files.copy(f, t); }
        n++;
      }
    }
    System.out.println("[Sources] " + n + " sources in the build, " + skipped + " left out (" + args[0] + ")");
  }
}
