/*
 * Only keeps the view it was given; MainFragment reads it back in its FAB handler.
 */
package app.main;

public class MainPresenter {

    public final MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
    }
}
