/*
 * Declares three callbacks: one taking a flag, one taking nothing, and one taking two aspect
 * values.
 */
package app.pip;

public interface PipListener {

    void onModeChanged(boolean inPip);

    void onDismissed();

    void onAspectChanged(float pipAspectRatio, int playerAspectRatio);
}
