/*
 * Base for the recognizers: subclasses implement start, stop and close and forward their events to
 * the listener set here.
 */
package app.speech;

import java.util.concurrent.Future;

public abstract class RecognizerBase
{
    protected Future<Void> task;
    RecognitionListener listener;

    public abstract void start();
    public abstract void stop();
    public abstract void close();

    public void setListener(RecognitionListener listener)
    {
        this.listener = listener;
    }
}
