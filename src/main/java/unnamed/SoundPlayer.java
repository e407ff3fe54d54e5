/*
 * Plays raw sound resources through MediaPlayer, one at a time. A process-wide instance is created
 * lazily. playInBackground hands each request to a cached thread pool. play(int) then locks the
 * instance, plays the resource via an android.resource URI and blocks until a latch is released.
 * The latch opens on completion or on a setup failure, and the player is always released
 * afterwards.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoundPlayer {
    public Context context;
    public ExecutorService executor;
    /**
     * Volatile, so a thread skipping the lock in getInstance sees a fully built object.
     */
    public static volatile SoundPlayer instance;

    public SoundPlayer(Context context) {
        this.context = context;
        executor = Executors.newCachedThreadPool();
    }

    public static SoundPlayer getInstance(Context context) {
        // Double-checked locking: the lock is taken only while no instance exists yet. Later calls
        // ignore their context argument and keep the first one.
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer(context);
                }
            }
        }
        return instance;
    }

    public void playInBackground(int resId) {
        // Each request runs on a pool thread. Because play locks the instance, overlapping
        // requests wait and play one after another.
        executor.execute(() -> playSync(resId));
    }

    public void play(String path) {
        playInternal(path, false);
    }

    public void playInternal(String path, boolean loop) {

    }

    private void playSync(int resId) {
        play(resId);
    }

    // blocks the calling thread until playback completes or setup fails
    public final void play(int resId) {
        synchronized (this) {
            MediaPlayer player = new MediaPlayer();
            CountDownLatch latch = new CountDownLatch(1);
            try {
                // This call can throw, for example for an unknown resource; the catch below then
                // opens the latch so the thread does not wait.
                player.setDataSource(context, buildResourceUri(context,resId));
                player.prepareAsync();
                player.setOnPreparedListener(mp -> startPlayback(player, mp));
                player.setOnCompletionListener(mp -> handleCompletion(latch, mp));
            } catch (Exception e) {
                e.printStackTrace();
                // Counting down here lets await return at once, so the finally block still
                // releases the player.
                latch.countDown();
            }
            try {
                latch.await();
                // notifyAll is legal only because this thread holds the monitor of this, taken by
                // the synchronized block.
                notifyAll();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Runs on normal completion, on setup failure and on interruption alike.
                player.release();
            }
        }
    }

    public static void startPlayback(MediaPlayer player, MediaPlayer mp) {
        player.start();
    }

    public static void handleCompletion(CountDownLatch latch, MediaPlayer mp) {
        // The player is reset before the latch opens, so it is idle by the time the waiting thread
        // releases it.
        mp.reset();
        latch.countDown();
    }

    public final Uri buildResourceUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + context.getPackageName() +
                "/" + resId);
    }

}
