package unnamed;

/**
 * Follows one task of the {@link TaskRegistry}: its length, status, codes, message, range and
 * progress.
 */
public interface TaskListener {

    long getLength();

    String getStatusText();

    String getDetailText();

    void setStatusCode(int code);

    void setErrorCode(int code);

    void setMessage(String msg);

    void setRange(int start, int end);

    void onProgress(float perc);
}
