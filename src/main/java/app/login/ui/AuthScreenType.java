/*
 * Groups the auth screen's orientation choices in a nested enum, which has only FULL_PORT.
 */
package app.login.ui;

/**
 * 一键登录授权页的样式
 */
public class AuthScreenType {

    public enum Orientation {
        FULL_PORT
    }
}
