package me.kareluo.ui;

/**
 * Stand-in for kareluo's menu item as passed to OnOptionMenuClickListener.
 */
public class OptionMenu {
}
