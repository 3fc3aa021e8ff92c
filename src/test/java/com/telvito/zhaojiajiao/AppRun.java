/*
 * Starts the backend and launches MainActivity the way the launcher would. It waits until the home
 * tab shows both of its section titles, then prints every visible text of the window between
 * marker lines.
 */
package com.telvito.zhaojiajiao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's run command (README): starts the stand-in server, then the app as a phone starts it
 * (AppImpl, then the manifest's launcher activity), and prints the texts the screen shows.
 * Not a test: surefire runs it only when named with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws InterruptedException {
        AppTest.startBackend();
        MainActivity main = AppTest.launch(MainActivity.class);
        AppTest.waitFor("the home tab's content", () -> AppTest.shows(main, "优选老师") && AppTest.shows(main, "推荐课程"));
        // Gives replies that arrive after the two titles two more seconds to fill the screen
        // before the texts are collected.
        Thread.sleep(2000);
        System.out.println("\n===== screen: " + main.getClass().getSimpleName() + " =====");
        for (String text : AppTest.onMain(() -> AppTest.texts(main.getWindow().getDecorView()))) {
            System.out.println(text);
        }
        System.out.println("=====");
    }
}
