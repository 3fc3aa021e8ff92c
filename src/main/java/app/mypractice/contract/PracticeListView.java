/*
 * Declares a list view's two screen hooks for showing and hiding a loading indicator.
 */
package app.mypractice.contract;

public interface PracticeListView {
    void showLoading();
    void hideLoading();
}
