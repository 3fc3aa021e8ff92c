/*
 * A single completion hook with no arguments, for practice flows.
 */
package app.practice.contract.alt;

public interface PracticeCallback {

    void onComplete();
}
