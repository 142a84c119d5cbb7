/*
 * Declares three in-app network calls, each taking its payload or flag and returning a v_2 of its
 * response model; InAppWebService implements them.
 */
package com.ixlera.sdk.injector.inapp.net.service;

import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;

import io.reactivex.rxjava3.core.v_2;

public interface IInAppWebService {

    v_2<CheckAbxAndSegment> checkAbxAndSegments(CheckAbxAndSegmentPayload payload);

    v_2<DefinitionSegments> getDefinitions();

    /**
     * forceCheck is passed to the API unchanged, together with the payload.
     */
    v_2<RenderJinja> renderJinjaOrForceCheckSegment(Boolean forceCheck, RenderJinjaOrCheckSegmentPayload payload);
}
