package mediator;

import handler.ScarAdHandler;

/**
 * The adapter's mediator: it shares the adapter's ad handler.
 */
public class ScarAdMediator {
    private final ScarAdHandler adHandler;

    public ScarAdMediator(ScarAdHandler adHandler) {
        this.adHandler = adHandler;
    }
}
