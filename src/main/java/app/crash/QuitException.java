/*
 * Thrown on the main thread to end the crash handler's loop.
 */
package app.crash;

public final class QuitException extends RuntimeException {
  public QuitException(String message) {
    super(message);
  }
}
