/*
 * StreamAVOption subclass whose constructor fills in default video settings, plus two static
 * portrait dimensions, 544 by 960, shared by all instances and set once when the class loads.
 */
package unnamed;

import me.lake.librestreaming.ws.StreamAVOption;

public class ResolutionConfig extends StreamAVOption {
    public int scaleFactor;
    public int maxWidth;
    public int maxHeight;
    public int previewWidth;
    public int previewHeight;
    public int pixelCount;
    public int frameRate;
    public int bitrateMode;
    public String tag;
    public static int portraitWidth ;
    public static int portraitHeight;
    static {
        portraitWidth = 544;
        portraitHeight = 960;
    }
    public ResolutionConfig() {
        this.scaleFactor = 1;
        this.maxWidth = 1280;
        this.maxHeight = 720;
        this.previewWidth = 640;
        this.previewHeight = 360;
        this.pixelCount = 614400;
        this.frameRate = 20;
        this.bitrateMode = 2;
        // tag starts as an empty string rather than null.
        this.tag = "";
    }
}
