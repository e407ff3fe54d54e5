package unnamed;

/**
 * What a screen asks of its presenter: it is started once made and destroyed with the screen.
 */
public interface BasePresenter3 {
    void onStart();

    void onDestroy();
}
