/*
 * Shared singleton Cancellable whose cancel does nothing; the private constructor keeps it single.
 */
package ui.lazy;

final class NoOpCancellable implements ProviderHolder.Cancellable {
  public static final NoOpCancellable instance = new NoOpCancellable();

  @Override
  public void cancel() {}

  private NoOpCancellable() {}
}
