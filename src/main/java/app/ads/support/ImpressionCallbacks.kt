package app.ads.support

/*
 * The collaborators of one impression that ImpressionDependency carries; each is a role that the
 * ad renderer implements.
 */

/** The request that fetched the ad. */
interface AppRequest

/** Sends the ad's click trackers. */
interface ClickTracking

/** Records the impression's events. */
interface EventTracker

/** Told when the impression is shown or fails. */
interface ImpressionCallback

/** Told when the impression is clicked. */
interface ImpressionClickCallback

/** Told of the impression for open measurement. */
interface OpenMeasurementImpressionCallback

/** Told of the impression by the ad unit renderer. */
interface AdUnitRendererImpressionCallback
