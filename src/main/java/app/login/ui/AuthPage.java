/*
 * Contract for a login page: configure it, react to resume, release it.
 */
package app.login.ui;

public interface AuthPage {
    void setupAuthPage();

    void onResume();

    void release();
}
