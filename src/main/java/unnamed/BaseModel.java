package unnamed;

/**
 * A model or presenter that drops what it holds when its screen is destroyed.
 */
public interface BaseModel {
    void onDestroy();
}
