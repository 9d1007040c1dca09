/*
 * Passes hybrid-layer info and error messages to one Logger tagged "Hybrid", which is created on
 * the first call of either method.
 */
package cc.prinoza.starcrowd.hybrid;

import hybridprovider.HybridLog;

import logging.Logger;

public class HybridLogger implements HybridLog {

    /**
     * Static and public, so every instance writes through the same logger object.
     */
    public static Logger logger;

    @Override
    public void info(String message) {
        if (logger == null){
            logger = new Logger("Hybrid", false);
        }
        logger.info("HybridLoggerImpl", message);
    }

    @Override
    public void error(String message) {
        if (logger == null){
            logger = new Logger("Hybrid", false);
        }
        logger.error("HybridLoggerImpl", message);
    }

}
