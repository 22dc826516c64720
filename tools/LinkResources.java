/*
 * Links the app's res/ and assets with the unpacked AARs' resources in one aapt run, then writes R
 * classes. main picks the AAR folders that have a res/ and has copyRes copy each one without its
 * API 31+ folders and with its XML changed by rewrite. It passes the copies to aapt, which writes
 * the package, the app's R.java and an R.txt of every symbol. addFrameworkAttr then patches one
 * styleable in the symbols read from that R.txt. writeR emits an R per AAR package with only that
 * AAR's symbols, each at its id from this link.
 */
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build helper, run by Maven at generate-sources: links the app's res/ with the unpacked AARs'
 * resources by Debian's aapt (API 29 framework) into target/resources.ap_, writes the app's R, and
 * one small R per AAR package holding that AAR's own symbols with the ids aapt gave them.
 *
 * Usage: java LinkResources.java SRC_MAIN TARGET_DIR FRAMEWORK_APK
 */
public class LinkResources {

    /**
     * Finds an API-level qualifier in a folder name, such as 31 in values-v31 or values-night-v31;
     * the lookahead ties the digits to a whole qualifier.
     */
    static final Pattern NEW_API = Pattern.compile("-v(\\d+)(?=-|$)");
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern PERCENT = Pattern.compile("<dimen name=\"([^\"]+)\">([\\d.]+%)</dimen>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr [^>]*name=\"android:[^>]*>");

    public static void main(String[] args) throws Exception {
        Path srcMain = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path framework = Path.of(args[2]);
        Path copies = target.resolve("aar-res");
        List<Path> aars = new ArrayList<>();
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            s.sorted().filter(p -> Files.isDirectory(p.resolve("res"))).forEach(aars::add);
        }
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", srcMain.resolve("AndroidManifest.xml").toString(),
                "-S", srcMain.resolve("res").toString()));
        // The app's assets (error pages) go into the same package, where Robolectric reads them.
        if (Files.isDirectory(srcMain.resolve("assets"))) {
            command.add("-A");
            command.add(srcMain.resolve("assets").toString());
        }
        for (Path aar : aars) {
            Path copy = copies.resolve(aar.getFileName());
            // The marker is written only once copyRes returns, so a copy cut short by an error is
            // redone next run, while a finished one is reused unchanged.
            if (!Files.exists(copy.resolve(".done"))) {
                copyRes(aar.resolve("res"), copy.resolve("res"));
                Files.writeString(copy.resolve(".done"), "");
            }
            command.add("-S");
            command.add(copy.resolve("res").toString());
        }
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-txt");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -J gets the app's R.java, with -m making its package folders; -F gets the linked
        // package; --output-text-symbols gets the R.txt read below.
        command.addAll(List.of("-I", framework.toString(), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", symbols.toString()));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        Map<String, String> ids = readSymbols(symbols.resolve("R.txt"));
        // Runs before the package maps are filled below, since they copy values out of ids and
        // must get the renumbered indices.
        addFrameworkAttr(ids, "ColorStateListItem", "android_lStar", 0x0101054d);
        // One R per library package, with the symbols of that library's own R.txt
        Map<String, Map<String, String>> packages = new TreeMap<>();
        for (Path aar : aars) {
            Path txt = aar.resolve("R.txt");
            if (!Files.exists(txt)) continue;
            String manifest = Files.readString(aar.resolve("AndroidManifest.xml"));
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (!m.find()) continue;
            Map<String, String> own = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String key : readSymbols(txt).keySet()) {
                // A library symbol keeps the id aapt gave it in this link, not the one in its own
                // R.txt; a symbol the link lacks is left out.
                if (ids.containsKey(key)) own.put(key, ids.get(key));
            }
        }
        for (Map.Entry<String, Map<String, String>> e : packages.entrySet()) {
            writeR(gen, e.getKey(), e.getValue());
        }
    }

    /**
     * Puts back a framework attribute whose declaration copyRes had to drop (the API 29 framework
     * lacks it): the library code still reads its index, e.g. core's ColorStateListInflaterCompat
     * reads ColorStateListItem_android_lStar whenever an AppCompat widget inflates a colour state
     * list. The id is added to the styleable in sorted order and every index is renumbered.
     */
    static void addFrameworkAttr(Map<String, String> ids, String styleable, String attrName, int attrId) {
        String array = ids.get("styleable " + styleable);
        // Returns with nothing changed when the styleable isn't linked or already has the index,
        // so a second call leaves the map as it is.
        if (array == null || ids.containsKey("styleable " + styleable + "_" + attrName)) return;
        List<Integer> attrs = new ArrayList<>();
        for (String part : array.replaceAll("[{}\\s]", "").split(",")) {
            if (!part.isEmpty()) attrs.add(Integer.decode(part));
        }
        List<Integer> sorted = new ArrayList<>(attrs);
        sorted.add(attrId);
        // Unsigned order, the order styleable arrays keep their ids in. Example: {0x01010001,
        // 0x01010600, 0x7f010002} plus 0x0101054d sorts to {0x01010001, 0x0101054d, 0x01010600,
        // 0x7f010002}.
        sorted.sort(Integer::compareUnsigned);
        for (Map.Entry<String, String> e : ids.entrySet()) {
            String key = e.getKey();
            // Only index entries are renumbered, and their values are plain ints; array values are
            // skipped.
            if (!key.startsWith("styleable " + styleable + "_") || e.getValue().startsWith("{")) continue;
            int old = Integer.parseInt(e.getValue().trim());
            // Each old index goes to its id, then to that id's new position: in the example 0
            // stays 0, 1 becomes 2 and 2 becomes 3.
            e.setValue(String.valueOf(sorted.indexOf(attrs.get(old))));
        }
        // Put after the loop because adding a key while iterating entrySet would throw
        // ConcurrentModificationException, whereas setValue is allowed. In the example the new
        // index is 1.
        ids.put("styleable " + styleable + "_" + attrName, String.valueOf(sorted.indexOf(attrId)));
        StringBuilder value = new StringBuilder("{ ");
        for (int i = 0; i < sorted.size(); i++) {
            value.append(i == 0 ? "" : ", ").append(String.format("0x%08x", sorted.get(i)));
        }
        ids.put("styleable " + styleable, value.append(" }").toString());
    }

    /** Reads an R.txt into "type name" -> value (an int literal, or an array initializer). */
    static Map<String, String> readSymbols(Path txt) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(txt)) {
            // The limit of 4 keeps an array value's spaces: int[] styleable Foo { 0x1, 0x2 } gives
            // key "styleable Foo" and value "{ 0x1, 0x2 }". Shorter lines are skipped, and a
            // repeated key keeps the last value.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) map.put(parts[1] + " " + parts[2], parts[3]);
        }
        return map;
    }

    static void writeR(Path gen, String pkg, Map<String, String> symbols) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (Map.Entry<String, String> e : symbols.entrySet()) {
            String[] key = e.getKey().split(" ");
            String value = e.getValue();
            String type = value.startsWith("{") ? "int[]" : "int";
            classes.computeIfAbsent(key[0], k -> new StringBuilder())
                    .append("    public static final ").append(type).append(' ').append(key[1])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        classes.forEach((name, body) -> out.append("  public static final class ").append(name)
                .append(" {\n").append(body).append("  }\n"));
        out.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out);
    }

    /** Copies a library's res/ without folders for API 31 and up, in a form aapt v10 reads. */
    static void copyRes(Path from, Path to) throws IOException {
        Map<String, String> macros = new LinkedHashMap<>();
        // Every values file is scanned before any file is rewritten, so a reference is replaced
        // whatever order its definition is met in.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
                String xml = Files.readString(f);
                Matcher m = MACRO.matcher(xml);
                while (m.find()) macros.put("@macro/" + m.group(1), m.group(2));
                // Percent dimens map @dimen/name to @fraction/name, to match the fraction item
                // that rewrite turns the dimen into.
                m = PERCENT.matcher(xml);
                while (m.find()) macros.put("@dimen/" + m.group(1), "@fraction/" + m.group(1));
            }
        }
        try (Stream<Path> dirs = Files.list(from)) {
            for (Path dir : (Iterable<Path>) dirs::iterator) {
                String name = dir.getFileName().toString();
                Matcher v = NEW_API.matcher(name);
                // values-v31 and values-night-v31 are dropped whole; values-v21 and folders with
                // no -v qualifier are kept.
                if (v.find() && Integer.parseInt(v.group(1)) >= 31) continue;
                Path out = to.resolve(name);
                Files.createDirectories(out);
                try (Stream<Path> files = Files.list(dir)) {
                    files.forEach(f -> {
                        try {
                            Path dest = out.resolve(f.getFileName());
                            if (!f.toString().endsWith(".xml")) {
                                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                                return;
                            }
                            Files.writeString(dest, rewrite(name, Files.readString(f), macros));
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                    });
                }
            }
        }
    }

    static String rewrite(String folder, String xml, Map<String, String> macros) {
        if (folder.startsWith("values")) {
            // In values files, macro definitions are removed and each <id/> becomes an id item.
            // The android:lStar attr declaration goes with its line, which addFrameworkAttr makes
            // up for, and percent dimens become fraction items.
            xml = MACRO.matcher(xml).replaceAll("")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("[ \\t]*<attr name=\"android:lStar\"\\s*/>\\s*\\n?", "")
                    .replaceAll(PERCENT.pattern(), "<item name=\"$1\" type=\"fraction\">$2</item>");
            // Strips format from each android: attr tag; quoteReplacement keeps any $ or backslash
            // in the tag as literal text.
            xml = ANDROID_ATTR.matcher(xml).replaceAll(m -> Matcher.quoteReplacement(
                    m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        } else if (folder.startsWith("layout")) {
            // In layouts every @id/ reference becomes @+id/, so aapt creates the id when no file
            // declares it.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        // Three rounds resolve a macro whose value names another macro, up to three levels deep.
        // Matching only before a quote or < stops @macro/a from replacing the start of @macro/ab.
        for (int i = 0; i < 3; i++) {
            for (Map.Entry<String, String> e : macros.entrySet()) {
                xml = xml.replace(e.getKey() + "\"", e.getValue() + "\"")
                        .replace(e.getKey() + "<", e.getValue() + "<");
            }
        }
        return xml;
    }
}
