// Stand-in for the chapter audio host: makes a PCM WAV tone per chapter.
package stubserver.audio;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the chapter audio host: the audio of a chapter is a plain PCM WAV file (8 kHz,
 * 16-bit, mono), a tone whose pitch tells the chapter, made on request. The reader asks for
 * {@code <biblekingjames.audio.url><book>/<chapter>/} (both one-based); the server serves that
 * setting under {@link #PATH}.
 */
public final class ChapterAudio {
    public static final String PATH = "/audio/";
    static final int RATE = 8000;
    static final int SECONDS = 10;
    private static final Pattern CHAPTER = Pattern.compile("/audio/(\\d{1,2})/(\\d{1,3})/?");

    private ChapterAudio() {
    }

    /** The WAV file for a request path such as "/audio/1/1/", or null when it names no chapter. */
    public static byte[] wav(String path) {
        Matcher m = CHAPTER.matcher(path);
        if (!m.matches()) return null;
        int book = Integer.parseInt(m.group(1));
        int chapter = Integer.parseInt(m.group(2));
        if (book < 1 || book > 66 || chapter < 1 || chapter > 150) return null;
        double hertz = 220 + 4 * book + chapter;
        int samples = RATE * SECONDS;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + 2 * samples);
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        le(out, 36 + 2 * samples, 4);
        out.write('W'); out.write('A'); out.write('V'); out.write('E');
        out.write('f'); out.write('m'); out.write('t'); out.write(' ');
        le(out, 16, 4);
        le(out, 1, 2); // PCM
        le(out, 1, 2); // mono
        le(out, RATE, 4);
        le(out, RATE * 2, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        out.write('d'); out.write('a'); out.write('t'); out.write('a');
        le(out, 2 * samples, 4);
        for (int i = 0; i < samples; i++) {
            le(out, (int) (8000 * Math.sin(2 * Math.PI * hertz * i / RATE)), 2);
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i));
    }
}
