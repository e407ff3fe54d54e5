/*
 * Holds a String.format pattern for sound asset paths; for example, "1" gives sound/new1.mp3.
 */
package unnamed;

public class SoundResources {
    public static final String soundPathFormat = "sound/new%s.mp3";
}
