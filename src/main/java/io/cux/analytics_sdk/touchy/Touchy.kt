/*
 * Starts touch monitoring by wrapping the callback and logger, then calling infiltrate.
 */
package io.cux.analytics_sdk.touchy

import io.cux.analytics_sdk.logger.CuxLog

fun startTouchMonitoring(
    touchyCallback: TouchyCallback,
    logger: CuxLog
) = WindowManagerGlobalInfiltrator(touchyCallback, logger).infiltrate()
