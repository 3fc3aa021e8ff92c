/*
 * The lifecycle each presenter exposes: start, plus attaching and detaching a view.
 */
package app.mvp;

public interface Presenter<V extends BaseView> {

    void start();

    void attachView(V view);

    void detachView();
}
