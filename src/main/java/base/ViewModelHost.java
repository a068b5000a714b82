package base;

/**
 * The screen lifecycle a view model follows; the activity hands its own on.
 */
public interface ViewModelHost {

    void start();

    void onStart();

    void onResume();

    void onStop();
}
