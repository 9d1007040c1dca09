/*
 * Pairs a loaded ad with the statistics report for its lifecycle.
 */
package cc.prinoza.starcrowd.newads.cache

import app.ads.report.AdsReporter

data class AdCache<AdT>(val ad: AdT, val report: AdsReporter.Report)
