/*
 * Wraps an Android TextToSpeech engine: the constructor starts it and forwards its start-up result
 * and each utterance's progress to the TtsListener. speak reads only once start-up has succeeded,
 * and release stops the engine and shuts it down.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Reads text aloud with the platform's speech engine and reports its progress to a listener.
 */
public class TtsUtil {
    public final TtsListener listener;
    public TextToSpeech textToSpeech;
    public boolean ready;

    public TtsUtil(Context context, TtsListener listener) {
        this.listener = listener;
        textToSpeech = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                // The language is set before ready turns true, so speak cannot run before this
                // language call has been made.
                textToSpeech.setLanguage(Locale.CHINESE);
                ready = true;
                listener.onInitSuccess();
            } else {
                listener.onInitFailure();
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                listener.onSpeechStart();
            }

            @Override
            public void onDone(String utteranceId) {
                listener.onSpeechDone();
            }

            @Override
            public void onError(String utteranceId) {
                listener.onSpeechError(utteranceId);
            }
        });
    }

    /** Reads the text, dropping whatever is still being read. */
    public void speak(String text) {
        // Before a successful start, or after a failed one, the call is reported as an error and
        // the text is dropped rather than queued.
        if (!ready) {
            listener.onSpeechError("TTS not ready");
            return;
        }
        // The utterance id is the current time in milliseconds, and onError hands that id back as
        // errorMsg.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(System.currentTimeMillis()));
    }

    public void stop() {
        textToSpeech.stop();
    }

    public void release() {
        textToSpeech.stop();
        // After shutdown the engine cannot speak again, so a new TtsUtil is needed.
        textToSpeech.shutdown();
    }

    /** The engine's start-up and each reading's progress. */
    public interface TtsListener {
        void onSpeechError(String errorMsg);

        void onSpeechStart();

        void onInitFailure();

        void onSpeechDone();

        void onInitSuccess();
    }
}
