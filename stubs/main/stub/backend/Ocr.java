// Part of the stand-in of the app's own backend (see BackendServer): text recognition by Debian's
// tesseract CLI (apt-get install tesseract-ocr tesseract-ocr-eng tesseract-ocr-chi-sim
// tesseract-ocr-jpn tesseract-ocr-kor), read from its TSV output as blocks of lines with boxes.
// The engines' stand-in and the on-device OCR stand-ins (ML Kit, HMS) use it too.
package stub.backend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class Ocr {
    /** A recognised line: its text and box in image pixels. */
    public static final class Line {
        public final String text;
        public final int left, top, width, height;

        Line(String text, int left, int top, int width, int height) {
            this.text = text;
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }

    /** The image could not be read (code 1007). */
    public static final class Unreadable extends Exception {
        Unreadable(String message) {
            super(message);
        }
    }

    /** Tesseract languages for the app's LanguageType index; AUTO (199) tries all four. */
    static String languages(long ocrLang) {
        switch ((int) ocrLang) {
            case 0:
            case 24:
                return "chi_sim+eng";
            case 2:
                return "jpn+eng";
            case 9:
                return "kor+eng";
            case 199:
                return "eng+chi_sim+jpn+kor";
            default:
                return "eng";
        }
    }

    /** Blocks of lines, in reading order; empty lines and empty blocks are left out. */
    public static List<List<Line>> recognise(byte[] image, long ocrLang) throws Unreadable, IOException {
        File file = File.createTempFile("ocr", ".img");
        try {
            Files.write(file.toPath(), image);
            ProcessBuilder builder = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", languages(ocrLang), "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: tesseract's OpenMP threads spin and slow it down many times on a busy machine.
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = builder.start();
            String tsv = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                throw new Unreadable("图片无法识别");
            }
            return parse(tsv);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            file.delete();
        }
    }

    // TSV columns: level page block par line word left top width height conf text; words are level 5.
    private static List<List<Line>> parse(String tsv) {
        Map<String, List<String[]>> lines = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] c = row.split("\t", -1);
            if (c.length < 12 || !"5".equals(c[0]) || c[11].trim().isEmpty()) {
                continue;
            }
            lines.computeIfAbsent(c[2] + "/" + c[3] + "/" + c[4], k -> new ArrayList<>()).add(c);
        }
        Map<String, List<Line>> blocks = new LinkedHashMap<>();
        for (List<String[]> words : lines.values()) {
            StringBuilder text = new StringBuilder();
            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
            for (String[] w : words) {
                String word = w[11].trim();
                    if (text.length() > 0 && !(isCjk(text.charAt(text.length() - 1)) && isCjk(word.charAt(0)))) {
                    text.append(' ');
                }
                text.append(word);
                int x = Integer.parseInt(w[6]), y = Integer.parseInt(w[7]);
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x + Integer.parseInt(w[8]));
                bottom = Math.max(bottom, y + Integer.parseInt(w[9]));
            }
            blocks.computeIfAbsent(words.get(0)[2], k -> new ArrayList<>())
                    .add(new Line(text.toString(), left, top, right - left, bottom - top));
        }
        return new ArrayList<>(blocks.values());
    }

    // Chinese and Japanese are written without spaces; Korean keeps its spaces.
    public static boolean isCjk(char c) {
        Character.UnicodeScript script = Character.UnicodeScript.of(c);
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA;
    }

    /** The LanguageType index of the text's script: Chinese 0, English 1, Japanese 2, Korean 9. */
    public static int detect(String text) {
        int han = 0;
        for (char c : text.toCharArray()) {
            Character.UnicodeScript script = Character.UnicodeScript.of(c);
            if (script == Character.UnicodeScript.HIRAGANA || script == Character.UnicodeScript.KATAKANA) {
                return 2;
            }
            if (script == Character.UnicodeScript.HANGUL) {
                return 9;
            }
            if (script == Character.UnicodeScript.HAN) {
                han++;
            }
        }
        return han > 0 ? 0 : 1;
    }
}
